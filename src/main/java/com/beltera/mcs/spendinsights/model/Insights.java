/*
 * Spend totals for one insight parsed from JSON: a transaction count, a total spend and a list of
 * transaction ids. Unknown JSON keys are skipped. The two spend getters transform the stored value
 * in different ways, so callers must pick the one they need.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Insights {
    @JsonProperty("numberOfTransactions")
    private int numberOfTransactions;
    @JsonProperty("totalSpend")
    private float totalSpend;
    @JsonProperty("transactionIds")
    private List<Long> transactionReferenceIds;

    /**
     * Local flag with no JSON annotation; MonthlyInsight.copy() carries it across.
     */
    private boolean isEmptyValue = false;

    public Insights() {
    }

    @JsonProperty("numberOfTransactions")
    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    @JsonProperty("numberOfTransactions")
    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }

    @JsonProperty("totalSpend")
    public float getTotalSpend() {
        // Zero reads as 0; any other value comes back negated, e.g. a stored 25.5 reads as -25.5
        // and a stored -40 reads as 40.
        return totalSpend == 0 ? (int) totalSpend : -1 * totalSpend;
    }

    @JsonProperty("totalSpend")
    public void setTotalSpend(float value) {
        // setter for json deserialization
        totalSpend = value;
    }

    public float getTotalSpendNoFormat() {
        // Values of zero or more are cut to whole numbers (25.7 gives 25.0); negative ones are
        // negated with the fraction kept (-40.5 gives 40.5), so the result is not below zero.
        return totalSpend >= 0 ? (int) totalSpend : -1 * totalSpend;
    }

    @JsonProperty("transactionIds")
    public List<Long> getTransactionIds() {
        // Lazily creates an empty list, so callers can read or add without a null check; the
        // stored list itself is returned, not a copy.
        if (transactionReferenceIds == null) {
            transactionReferenceIds = new ArrayList<>();
        }
        return transactionReferenceIds;
    }

    public void setTransactionIds(List<Long> ids) {
        transactionReferenceIds = ids;
    }

    public boolean isEmptyValue() {
        return isEmptyValue;
    }

    public void setEmptyValue(boolean emptyValue) {
        isEmptyValue = emptyValue;
    }
}
