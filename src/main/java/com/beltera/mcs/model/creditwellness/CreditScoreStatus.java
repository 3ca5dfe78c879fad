package com.beltera.mcs.model.creditwellness;

import java.io.Serializable;
import java.util.Map;

/**
 * The user's credit score as the credit-score answer gives it.
 */
public class CreditScoreStatus implements Serializable {

    private int score;
    private String scoreRate;
    private int statusSinceLastRefreshed;
    private String lastRefreshedDate;
    private String nextRefreshDate;
    private String termsNConditionsUrl;

    public static CreditScoreStatus create(Map<String, Object> result) {
        CreditScoreStatus status = new CreditScoreStatus();
        Object score = result.get("score");
        status.score = score instanceof Number ? ((Number) score).intValue() : 0;
        Object change = result.get("statusSinceLastRefreshed");
        status.statusSinceLastRefreshed = change instanceof Number ? ((Number) change).intValue() : 0;
        status.scoreRate = (String) result.get("scoreRate");
        status.lastRefreshedDate = (String) result.get("lastRefreshedDate");
        status.nextRefreshDate = (String) result.get("nextRefreshDate");
        status.termsNConditionsUrl = (String) result.get("termsNConditionsUrl");
        return status;
    }

    public int getScore() {
        return score;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public int getStatusSinceLastRefreshed() {
        return statusSinceLastRefreshed;
    }

    public String getLastRefreshedDate() {
        return lastRefreshedDate;
    }

    public String getNextRefreshDate() {
        return nextRefreshDate;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }
}
