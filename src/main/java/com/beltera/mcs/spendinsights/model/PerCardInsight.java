/*
 * Groups one card's monthly insights parsed from JSON with a card reference id, plus a user
 * currency code and a spend limit that carry no JSON annotation. Unknown JSON keys are skipped.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PerCardInsight {
    @JsonProperty("monthlyInsights")
    private List<MonthlyInsight> monthlyInsights = null;

    @JsonProperty("card_reference_id")
    private int cardReferenceId;

    private String userCurrencyCode;

    /**
     * Stays 0 until setSpendLimit is called.
     */
    private float spendLimit;

    public PerCardInsight() {
        // default constructor
    }

    @JsonProperty("cardReferenceId")
    public int getCardReferenceId() {
        return cardReferenceId;
    }

    @JsonProperty("cardReferenceId")
    public void setCardReferenceId(int cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    /**
     * Not created lazily, unlike MonthlyInsight's merchant list, so this returns null when the
     * JSON had no monthlyInsights.
     */
    @JsonProperty("monthlyInsights")
    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    @JsonProperty("monthlyInsights")
    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }

    public String getUserCurrencyCode() {
        return userCurrencyCode;
    }

    public void setUserCurrencyCode(String userCurrencyCode) {
        this.userCurrencyCode = userCurrencyCode;
    }

    public float getSpendLimit() {
        return spendLimit;
    }

    public void setSpendLimit(float spendLimit) {
        this.spendLimit = spendLimit;
    }
}
