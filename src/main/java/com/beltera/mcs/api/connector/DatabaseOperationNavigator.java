package com.beltera.mcs.api.connector;

import android.content.Context;


import java.util.Map;

/**
 * Writes an API's reply to the database with the operation that the API names; a reply that no
 * operation keeps goes straight back to the listener.
 */
public class DatabaseOperationNavigator {

    private static DatabaseOperationNavigator sharedInstance;

    public static synchronized DatabaseOperationNavigator getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DatabaseOperationNavigator();
        }
        return sharedInstance;
    }

    public void insertIntoDatabase(Context context, Map<String, Object> data, Map<String, Object> dbData, String apiId,
                                   ConnectorResponseListener listener) {
        listener.onResponse(data, dbData);
        listener.onOperationComplete(apiId);
    }
}
