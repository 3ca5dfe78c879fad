package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MonthlyInsight;

/**
 * Reports a selected trend graph month and whether it is valid, and asks for that month's
 * transaction data.
 */
public interface TrendGraphValueSelectionCallback {
    void onGraphValueSelected(boolean isMonthValid,MonthlyInsight insight);
    void requestTrendTransactionData(MonthlyInsight insight);
}
