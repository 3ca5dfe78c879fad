package com.beltera.mcs.database.operation;

import android.content.Context;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.ArrayList;
import java.util.Map;

/**
 * A database sync operation: it writes an API's reply to the database in the background, then
 * tells its listener that the reply is stored.
 */
public abstract class OndotDatabaseAsync extends OnDotAsyncTask<Context, Void, String> {

    protected Map<String, Object> parameters;
    protected Map<String, Object> accountData;
    protected ConnectorResponseListener responseListener;
    protected String groupId;
    protected ArrayList<String> accountIds = new ArrayList<>();

    @Override
    public String doInBackground(Context... params) {
        return "";
    }

    /** Tells the operation's listener that the reply it was given is stored. */
    @Override
    public void onPostExecute(String result) {
        if (responseListener != null) {
            responseListener.onResponse(accountData, parameters);
            responseListener.onOperationComplete(result);
        }
    }
}
