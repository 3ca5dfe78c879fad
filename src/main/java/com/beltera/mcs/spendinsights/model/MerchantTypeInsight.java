/*
 * Holds one merchant-type slice of a month's spend parsed from JSON: its Insights totals, the id
 * of the owning monthly insight, its own insights id, a category and a typeCode. Unknown JSON keys
 * are skipped. merchantName, merchantColor and merchantSecondaryColor carry no JSON annotation and
 * are set through their setters.
 */
package com.beltera.mcs.spendinsights.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantTypeInsight {
    @JsonProperty("insights")
    private Insights insights;
    @JsonProperty("monthlyInsightId")
    private String monthlyInsightId;
    /**
     * Starts non-null so the NonNull getter has a value before any JSON or setter call.
     */
    @JsonProperty("insightsId")
    @NonNull
    private String insightsId = "";
    @JsonProperty("category")
    private String category;
    @JsonProperty("typeCode")
    private String typeCode;
    /**
     * These three fields carry no JSON annotation.
     */
    private String merchantName;
    private int merchantColor;
    private int merchantSecondaryColor;

    public MerchantTypeInsight() {
        // default constructor for json deserialization
    }

    /**
     * May be null when the JSON had no insights object; nothing here creates one lazily.
     */
    @JsonProperty("insights")
    public Insights getInsights() {
        return insights;
    }

    @JsonProperty("insights")
    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    public String getMonthlyInsightId() {
        return monthlyInsightId;
    }

    public void setMonthlyInsightId(String id) {
        monthlyInsightId = id;
    }

    @NonNull
    public String getInsightsId() {
        return insightsId;
    }

    /**
     * The NonNull mark is not checked at runtime, so a null passed here reaches the getter
     * unchanged.
     */
    public void setInsightsId(@NonNull String insightsId) {
        this.insightsId = insightsId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("typeCode")
    public String getTypeCode() {
        return typeCode;
    }

    @JsonProperty("typeCode")
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getMerchantColor() {
        return merchantColor;
    }

    public void setMerchantColor(int merchantColor) {
        this.merchantColor = merchantColor;
    }

    public int getMerchantSecondaryColor() {
        return merchantSecondaryColor;
    }

    public void setMerchantSecondaryColor(int merchantSecondaryColor) {
        this.merchantSecondaryColor = merchantSecondaryColor;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
