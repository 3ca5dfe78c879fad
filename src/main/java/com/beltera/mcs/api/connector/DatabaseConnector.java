package com.beltera.mcs.api.connector;

import android.content.Context;

import java.util.Map;

/**
 * Implementation of the ConnectorOperationInterface for database operations.
 * Delegates the operation to the DatabaseOperationNavigator.
 *
 * @see ConnectorOperationInterface
 * @see DatabaseOperationNavigator
 * @see ConnectorResponseListener
 */
public class DatabaseConnector implements ConnectorOperationInterface {

    private Map<String, Object> data = null;
    private Map<String, Object> dbData = null;
    private String apiId;

    /**
     * Constructs a new DatabaseConnector instance.
     *
     * @param data The operation data to be processed
     * @param dbData The database-specific data for the operation
     * @param callBackId The callback identifier (not stored)
     * @param apiId The API identifier for the operation
     *
     */
    public DatabaseConnector(Map<String, Object> data, Map<String, Object> dbData, String callBackId, String apiId) {
        this.data = data;
        this.dbData = dbData;
        this.apiId = apiId;
    }

    /**
     * Performs the configured database operation by delegating to the
     * DatabaseOperationNavigator.
     *
     * @param activity The context for database operations
     * @param listener The listener to be notified of the operation result or error
     * @see ConnectorOperationInterface#performRequest(Context, ConnectorResponseListener)
     */
    @Override
    public void performRequest(Context activity, ConnectorResponseListener listener) {
        try {
            DatabaseOperationNavigator.getSharedInstance().insertIntoDatabase(activity, data, dbData, apiId, listener);
        } catch (Exception e) {
            listener.onError(0, e.getMessage());
        }
    }
}
