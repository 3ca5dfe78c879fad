package com.beltera.mcs.api;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;

import java.util.Map;

/**
 * Implementation of {@link WorkFlowApiClient} that delegates workflow API calls
 * to the underlying {@link MCSApiHandler} and forwards its results to the
 * workflow listener.
 *
 * @see WorkFlowApiClient
 * @see MCSApiHandler
 */
public class WorkFlowApiClientHandler implements WorkFlowApiClient, MCSApiResponseListener {
    private Activity activity;
    private MCSApiHandler apiHandler;
    private WorkFlowApiResponseListener listener;

    /**
     * Constructs a new WorkFlowApiClientHandler with the specified activity context
     * and API handler.
     *
     * @param activity    The activity that will be using this API client
     * @param apiHandler  The API handler that will perform the actual network requests
     */
    public WorkFlowApiClientHandler(Activity activity, MCSApiHandler apiHandler) {
        this.activity = activity;
        this.apiHandler = apiHandler;
    }

    /**
     * Requests the next workflow state based on the current state and provided data.
     * This method delegates the actual API call to the underlying MCSApiHandler.
     *
     * @param state    The current workflow state name
     * @param data     The data collected so far in the workflow
     * @param listener The callback to receive the API response
     * @see WorkFlowApiClient#getNextState(String, Map, WorkFlowApiResponseListener)
     */
    @Override
    public void getNextState(String state, Map<String, Object> data, WorkFlowApiResponseListener listener) {
        this.listener = listener;
        apiHandler.getNextState("", state, activity, this, data);
    }

    /**
     * Handles successful API responses for workflow state requests.
     * Delegates the response to the workflow-specific listener.
     *
     * @param data The response data from the API
     * @see WorkFlowApiClient#getNextState(String, Map, WorkFlowApiResponseListener)
     */
    @Override
    public void onResponse(Map<String, Object> data) {
        if (listener != null) {
            listener.onResponse(data);
        }
    }

    /**
     * Handles API operation completion events.
     * Not implemented but required by the MCSApiResponseListener interface.
     *
     * @param mcsApiApi The API operation that completed
     */
    @Override
    public void onOperationComplete(String mcsApiApi) {

    }

    /**
     * Handles API errors during workflow state requests.
     * Delegates the error to the workflow-specific listener.
     *
     * @param errorCode The error code indicating the type of error
     * @param errorMessage The error message
     * @see WorkFlowApiClient#getNextState(String, Map, WorkFlowApiResponseListener)
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }
}
