/*
 * Two requests toward the implementer: one for a month's map transactions, with a filter flag, and
 * one for cluster data from centroid requests under an operation id.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;

import java.util.List;

public interface ClusterListener {
    void onMapTransactionRequested(boolean isFilter, MonthlyInsight monthlyInsight);
    void onClusterDataRequested(boolean shouldRefresh, List<CentroidRequest> request, int operationId);
}
