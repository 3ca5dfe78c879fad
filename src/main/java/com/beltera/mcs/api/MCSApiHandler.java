package com.beltera.mcs.api;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.CbesConnector;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The card server's API as the controllers call it: each call names its API, sends the
 * request through the connectors, stores what the API keeps in the database, and hands the
 * reply to the listener under the caller's action.
 */
public class MCSApiHandler {

    private static MCSApiHandler sharedInstance;

    public static synchronized MCSApiHandler getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MCSApiHandler();
        }
        return sharedInstance;
    }

    /**
     * Sends the request of an API. When storeInDatabase is set, the reply is first written to the
     * database by the operation that the API names, and the listener gets what that operation returns.
     */
    public void request(final String apiId, final String action, final Context activity, final MCSApiResponseListener listener,
                        Map<String, Object> params, final boolean storeInDatabase) {
        Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put(CbesApiConstants.CBES_API_ID, apiId);
        data.put(CbesApiConstants.CBES_API_CALLBACK_ID, action);
        boolean stub = activity.getResources().getBoolean(R.bool.app_isStubData_enabled);
        send(activity, stub ? ConnectorId.STUB : ConnectorId.SERVER, data, null, apiId, action, new ConnectorResponseListener() {
            @Override
            public void onResponse(Map<String, Object> successData, Map<String, Object> dbData) {
                if (storeInDatabase) {
                    send(activity, ConnectorId.DATABASE, successData, params, apiId, action, forward(listener, action));
                } else if (listener != null) {
                    listener.onResponse(successData);
                }
            }

            @Override
            public void onOperationComplete(String callBackId) {
                if (!storeInDatabase && listener != null) {
                    listener.onOperationComplete(action);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onError(errorCode, action);
                }
            }
        });
    }

    private static void send(Context context, ConnectorId connectorId, Map<String, Object> data, Map<String, Object> dbData,
                             String apiId, String action, ConnectorResponseListener listener) {
        ConnectorRequestModel model = new ConnectorRequestModel();
        model.setConnectorId(connectorId);
        model.setData(data);
        model.setDbData(dbData);
        model.setApiId(apiId);
        model.setCallBackId(action);
        CbesConnector.getSharedInstance().performRequest(model, null, context, null, listener);
    }

    private static ConnectorResponseListener forward(final MCSApiResponseListener listener, final String action) {
        return new ConnectorResponseListener() {
            @Override
            public void onResponse(Map<String, Object> successData, Map<String, Object> dbData) {
                if (listener != null) listener.onResponse(successData);
            }

            @Override
            public void onOperationComplete(String callBackId) {
                if (listener != null) listener.onOperationComplete(action);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) listener.onError(errorCode, action);
            }
        };
    }

    // ---- the APIs that the controllers call

    public void getCardList(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_CARD_LIST, action, activity, listener, params, true);
    }

    public void getAccountsList(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_ACT_LIST, action, activity, listener, params, true);
    }

    public void getCustInfo(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_CUST_INFO, action, activity, listener, params, false);
    }

    public void getDeliveryAddress(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_DELIVERY_ADDRESS, action, activity, listener, params, false);
    }

    public void getFraudTransactions(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_FRAUD_TRANSACTIONS, action, activity, listener, params, false);
    }

    public void getFundingAccounts(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_FUNDING_ACCOUNTS, action, activity, listener, params, false);
    }

    public void getLostCardStatus(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_LOST_CARD_STATUS, action, activity, listener, params, false);
    }

    public void getMyMerchant(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_MY_MERCHANTS, action, activity, listener, params, false);
    }

    public void getOffNetworkTransList(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_OFF_NETWORK_TRANSACTION_LIST, action, activity, listener, params, false);
    }

    public void getPaymentProfile(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_PAYMENT_PROFILE, action, activity, listener, params, false);
    }

    public void getSubscriberRefresh(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_SUBSCRIBER_REFRESH, action, activity, listener, params, false);
    }

    public void getSubscriberSummary(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_SUBSCRIBER_SUMMARY, action, activity, listener, params, false);
    }

    public void getSystemMessages(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_SYSTEM_MESSAGES, action, activity, listener, params, false);
    }

    public void getTransactions(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_TRANSACTIONS, action, activity, listener, params, false);
    }

    public void getTransactionDetails(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_TRANSACTION_DETAILS, action, activity, listener, params, false);
    }

    public void getUserChannels(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_USER_CHANNELS, action, activity, listener, params, false);
    }

    public void setUserChannels(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_SET_USER_CHANNELS, action, activity, listener, params, false);
    }

    public void getUserInfo(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_GET_USER_INFO, action, activity, listener, params, false);
    }

    public void setUserInfo(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_SET_USER_INFO, action, activity, listener, params, false);
    }

    public void setUserLocation(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_SET_USER_LOCATION, action, activity, listener, params, false);
    }

    public void logout(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.LOGOUT, action, activity, listener, params, false);
    }

    public void manageSession(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.MANAGE_SESSION, action, activity, listener, params, false);
    }

    public void setCardPolicy(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_SET_CARD_POLICY, action, activity, listener, params, false);
    }

    public void setMessageRead(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_MESSAGE_READ, action, activity, listener, params, false);
    }

    public void delegateCard(String action, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(CbesApiConstants.CBES_DELEGATE_CARD, action, activity, listener, params, false);
    }

    /** Asks the workflow for the state that follows the given one. */
    public void getNextState(String action, String state, Activity activity, MCSApiResponseListener listener, Map<String, Object> params) {
        request(state, action, activity, listener, params, false);
    }

    /** Fetches an image of the card server; the bitmap reaches the listener under the image's URL. */
    public void getImageFromServer(final String action, Context context, final MCSApiResponseListener listener, String imageUrl,
                                   Map<String, Object> params) {
        Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put("url", imageUrl);
        ConnectorRequestModel model = new ConnectorRequestModel();
        model.setConnectorId(ConnectorId.IMAGE);
        model.setData(data);
        model.setCallBackId(action);
        CbesConnector.getSharedInstance().performRequest(model, imageUrl, context, "", forward(listener, action));
    }

    /** Posts the user's feedback on a transaction's enrichment to the cloud API. */
    public void cloudApiRequestFeedback(Activity activity, String payload, CloudApiResponseListener listener) {
        CbesConnector.getSharedInstance().performRequest(activity, CbesApiConstants.ENRICHMENT_FEEDBACK, payload, listener);
    }
}
