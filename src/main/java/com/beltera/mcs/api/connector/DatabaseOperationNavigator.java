package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.database.operation.AccountListOpertation;
import com.beltera.mcs.database.operation.CardListOperation;

import java.util.Map;

/**
 * Writes an API's reply to the database with the sync operation that the API names; the listener
 * hears the reply once it is stored. A reply that no operation keeps goes straight back.
 */
public class DatabaseOperationNavigator {

    private static DatabaseOperationNavigator sharedInstance;

    public static synchronized DatabaseOperationNavigator getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DatabaseOperationNavigator();
        }
        return sharedInstance;
    }

    public void insertIntoDatabase(Context context, final Map<String, Object> data, final Map<String, Object> dbData, final String apiId,
                                   final ConnectorResponseListener listener) {
        if (CbesApiConstants.CBES_GET_CARD_LIST.equals(apiId)) {
            new CardListOperation(apiId, data, dbData, listener).execute(context);
        } else if (CbesApiConstants.CBES_GET_ACT_LIST.equals(apiId)) {
            new AccountListOpertation(null, dbData, data, listener).execute(context);
        } else {
            listener.onResponse(data, dbData);
            listener.onOperationComplete(apiId);
        }
    }
}
