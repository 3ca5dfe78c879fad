/*
 * Delivers a loaded location cluster, the operation id it answers and an error code string.
 */
package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.spendinsights.model.LocationCluster;

public interface CentroidLoaderCallback {
    void onCentroidDataReceived(LocationCluster locationCluster,int operationId, String errorCode);
}
