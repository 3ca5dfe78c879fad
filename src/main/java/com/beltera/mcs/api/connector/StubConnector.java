package com.beltera.mcs.api.connector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beltera.mcs.api.stub.OndotStubDataHandler;

import java.util.Map;

/**
 * Implementation of the ConnectorOperationInterface that answers requests
 * with stub data from OndotStubDataHandler, after a 200 ms delay on the main thread.
 *
 * @see ConnectorOperationInterface
 * @see OndotStubDataHandler
 * @see ConnectorResponseListener
 */
public class StubConnector implements ConnectorOperationInterface {
    private Map<String, Object> data = null;
    String callBackId = null;
    String apiId;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Performs the configured stubbed request.
     * Posts the loading of the stub data to the main looper with a 200 ms delay.
     *
     * @param activity The Android context in which the request is being made
     * @param listener The listener to be notified of the response or error
     * @see ConnectorOperationInterface#performRequest(Context, ConnectorResponseListener)
     */
    @Override
    public void performRequest(final Context activity, final ConnectorResponseListener listener) {
        try {
            handler.postDelayed(() -> {
                loadStubData(activity, listener);
            }, 200);
        } catch (Exception e) {

        }
    }

    /**
     * Constructs a new StubConnector instance with the specified parameters.
     *
     * @param data The request data containing parameters for the stubbed request
     * @param callBackId The callback ID for operation tracking
     * @param apiId The API ID for the stubbed request
     */
    public StubConnector(Map<String, Object> data, String callBackId, String apiId) {
        this.data = data;
        this.callBackId = callBackId;
        this.apiId = apiId;
    }

    /**
     * Loads stubbed response data from OndotStubDataHandler; exceptions are ignored.
     *
     * @param context The Android context
     * @param listener The listener to handle the response or error
     */
    private void loadStubData(Context context, ConnectorResponseListener listener) {
        try {
                OndotStubDataHandler.getSharedInstance().getJsonData(context, data, null, apiId, callBackId, listener);
        } catch (Exception e) {
        }
    }
}
