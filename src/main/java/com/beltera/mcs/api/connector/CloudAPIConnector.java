package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;

/**
 * Implementation of the CloudConnectorOperation interface for cloud API requests.
 * Executes the request through the OndotVolleyHttpHandler and logs any
 * exception raised while issuing it.
 *
 * @see CloudConnectorOperation
 * @see OndotVolleyHttpHandler
 * @see CloudApiResponseListener
 */
public class CloudAPIConnector implements CloudConnectorOperation {
    String endpoint;
    MCSLogger logger = new MCSLogger();
    private String payload = null;

    public CloudAPIConnector(String url, String data) {
        payload = data;
        endpoint = url;
    }

    /**
     * Executes the cloud API request using the configured endpoint and payload.
     * Exceptions raised while issuing the request are logged.
     *
     * @param activity The Android context in which the request is being made
     * @param listener The listener to be notified of the response or error
     * @see CloudConnectorOperation#performRequest(Context, CloudApiResponseListener)
     */
    @Override
    public void performRequest(Context activity, CloudApiResponseListener listener) {
        try {
            OndotVolleyHttpHandler.getSharedInstance().httpCloudApiCall(activity, endpoint, payload, listener);
        } catch (Exception e) {
            logger.error(StringDecoder.split("", 23), e.getMessage());
        }
    }

}
