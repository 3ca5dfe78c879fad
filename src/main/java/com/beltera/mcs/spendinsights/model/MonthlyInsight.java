/*
 * Holds one month of spend data parsed from JSON: month name and number, year, card id, category,
 * overall Insights, pending-transaction insights and per-merchant-type breakdowns. The
 * default-value and future-month flags carry no JSON annotation. copy() builds a record with its
 * own Insights and id list while sharing the other nested parts, and compareTo orders months by
 * the value Insights.getTotalSpend() reports.
 */
package com.beltera.mcs.spendinsights.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MonthlyInsight implements Comparable<MonthlyInsight> {
    @JsonProperty("month")
    private String month;
    @JsonProperty("pendingTransactionInsights")
    private PendingTransactionInsights pendingTransactionInsights;
    @JsonProperty("insights")
    private Insights insights;
    @JsonProperty("merchantTypeInsights")
    private List<MerchantTypeInsight> merchantTypeInsights = null;
    /**
     * Starts non-null so getInsightsId() has a value when the JSON omits insightsId.
     */
    @JsonProperty("insightsId")
    @NonNull
    private String insightsId = "";
    @JsonProperty("monthNumber")
    private int monthNumber;
    @JsonProperty("year")
    private Integer year;
    @JsonProperty("perCardId")
    private Integer perCardId;
    @JsonProperty("category")
    private String category;

    private boolean isDefaultValue = false;
    private boolean isFutureMonth = false;

    public MonthlyInsight() {
        // default constructor for json serialization
    }

    @JsonProperty("month")
    public String getMonth() {
        return month;
    }

    @JsonProperty("month")
    public void setMonth(String month) {
        this.month = month;
    }

    @JsonProperty("pendingTransactionInsights")
    public PendingTransactionInsights getPendingTransactionInsights() {
        return pendingTransactionInsights;
    }

    /**
     * Private but annotated, so Jackson can still fill it from JSON while outside code cannot;
     * copy() can reach it from inside this class.
     */
    @JsonProperty("pendingTransactionInsights")
    private void setPendingTransactionInsights(PendingTransactionInsights pendingTransactionInsights) {
        this.pendingTransactionInsights = pendingTransactionInsights;
    }

    @JsonProperty("insights")
    public Insights getInsights() {
        return insights;
    }

    @JsonProperty("insights")
    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    @NonNull
    @JsonProperty("insightsId")
    public String getInsightsId() {
        return insightsId;
    }

    @JsonProperty("insightsId")
    public void setInsightsId(@NonNull String insightsId) {
        this.insightsId = insightsId;
    }

    @JsonProperty("merchantTypeInsights")
    public List<MerchantTypeInsight> getMerchantTypeInsights() {
        // Created lazily, so this getter never returns null and callers may add to the returned
        // list.
        if (merchantTypeInsights == null) {
            merchantTypeInsights = new ArrayList<>();
        }
        return merchantTypeInsights;
    }

    @JsonProperty("merchantTypeInsights")
    public void setMerchantTypeInsights(List<MerchantTypeInsight> merchantTypeInsights) {
        this.merchantTypeInsights = merchantTypeInsights;
    }

    @JsonProperty("monthNumber")
    public int getMonthNumber() {
        return monthNumber;
    }

    @JsonProperty("monthNumber")
    public void setMonthNumber(int monthNumber) {
        this.monthNumber = monthNumber;
    }

    @JsonProperty("year")
    public Integer getYear() {
        return year;
    }

    @JsonProperty("year")
    public void setYear(Integer year) {
        this.year = year;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("perCardId")
    public Integer getPerCardId() {
        return perCardId;
    }

    @JsonProperty("perCardId")
    public void setPerCardId(Integer perCardId) {
        this.perCardId = perCardId;
    }

    /**
     * Requires insights to be set; otherwise getInsights() below throws NullPointerException.
     */
    public MonthlyInsight copy() {
        MonthlyInsight monthlyInsight = new MonthlyInsight();
        monthlyInsight.setYear(getYear());
        monthlyInsight.setInsightsId(getInsightsId());
        monthlyInsight.setMonth(getMonth());
        monthlyInsight.setMonthNumber(getMonthNumber());
        // Pending insights and the merchant list are passed by reference, so changes to them show
        // in both objects; getMerchantTypeInsights() first creates an empty list if none exists,
        // and that list is then shared.
        monthlyInsight.setPendingTransactionInsights(getPendingTransactionInsights());
        monthlyInsight.setMerchantTypeInsights(getMerchantTypeInsights());
        monthlyInsight.setDefaultValue(isDefaultValue);
        monthlyInsight.setCategory(getCategory());
        monthlyInsight.setPerCardId(getPerCardId());
        monthlyInsight.setFutureMonth(isFutureMonth());

        // negating only the spend insight
        monthlyInsight.setInsights(new Insights());
        // Only the Insights object and its id list are fresh, so edits to the copy's ids leave the
        // source untouched.
        monthlyInsight.getInsights().setTransactionIds(new ArrayList<>(getInsights().getTransactionIds())); // new list
        monthlyInsight.getInsights().setNumberOfTransactions(getInsights().getNumberOfTransactions());
        // getTotalSpend() already negates a non-zero stored value, so multiplying by -1 stores the
        // original: stored 120 reads as -120, becomes 120 here, and the copy's getter again
        // returns -120; zero stays 0.
        monthlyInsight.getInsights().setTotalSpend(getInsights().getTotalSpend() * -1); // negative of trend spend
        monthlyInsight.getInsights().setEmptyValue(getInsights().isEmptyValue());

        return monthlyInsight;
    }

    public boolean isDefaultValue() {
        return isDefaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        isDefaultValue = defaultValue;
    }

    public boolean isFutureMonth() {
        return isFutureMonth;
    }

    public void setFutureMonth(boolean futureMonth) {
        isFutureMonth = futureMonth;
    }

    /**
     * Passes the other object's spend first, so sorting puts larger getTotalSpend() values first;
     * because that getter negates, stored 10 (read as -10) comes before stored 30 (read as -30).
     * Both objects need non-null insights.
     */
    @Override
    public int compareTo(@NonNull MonthlyInsight monthlyInsight) {
        return Float.compare(monthlyInsight.getInsights().getTotalSpend(), getInsights().getTotalSpend());
    }
}
