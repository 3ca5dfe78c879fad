package com.beltera.mcs.api.connector;

import java.util.Map;

/**
 * Interface defining the contract for handling responses, errors and
 * operation completion from connector operations.
 */
public interface ConnectorResponseListener {

    /**
     * Called when a connector operation completes.
     *
     * @param callBackId The ID of the operation that completed
     */
    public void onOperationComplete(String callBackId);

    /**
     * Handles the response data from a successful connector operation.
     * Provides both the operation success data and database-specific data.
     *
     * @param sucessData The successful response data from the operation
     * @param dbData The database-specific response data
     */
    public void onResponse(Map<String, Object> sucessData, Map<String, Object> dbData);

    /**
     * Handles errors from connector operations.
     *
     * @param errorCode The error code indicating the type of error
     * @param errorMessage The error message
     */
    public void onError(int errorCode, String errorMessage);

}
