/*
 * Contract for requesting the next workflow state, with the result delivered to the listener.
 */
package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

public interface WorkFlowApiClient {
    void getNextState(String nextState,  Map<String, Object> params, WorkFlowApiResponseListener responseHandler);
}
