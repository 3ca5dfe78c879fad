/*
 * Callback for a selection on a category graph: either a merchant-type insight, or a month
 * together with whether a filter is on.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

public interface CategoryGraphValueSelectionCallback {
    void onCategoryGraphValueSelected(MerchantTypeInsight insight);
    void onCategoryGraphMonthValueSelected(boolean isFilterSelected, MonthlyInsight insight);
}
