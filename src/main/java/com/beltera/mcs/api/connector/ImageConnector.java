package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

/**
 * Implementation of the ConnectorOperationInterface for image-related HTTP requests.
 * Executes the request through the OndotVolleyHttpHandler and logs any
 * exception raised while issuing it.
 *
 * @see ConnectorOperationInterface
 * @see OndotVolleyHttpHandler
 * @see ConnectorResponseListener
 */
public class ImageConnector implements ConnectorOperationInterface {

    String imageId;
    MCSLogger logger = new MCSLogger();
    private String moduleId;
    String callBackId = null;
    String apiId;
    private Map<String, Object> data = null;

    /**
     * Constructs a new ImageConnector instance with the specified parameters.
     *
     * @param data The request data containing image-specific parameters
     * @param moduleId The ID of the module making the request
     * @param imageId The ID of the image to be processed
     * @param callBackId The callback ID for operation tracking
     * @param apiId The API ID for the image operation
     *
     */
    public ImageConnector(Map<String, Object> data, String moduleId, String imageId, String callBackId, String apiId) {
        this.data = data;
        this.moduleId = moduleId;
        this.callBackId = callBackId;
        this.apiId = apiId;
        this.imageId = imageId;
    }

    /**
     * Performs the configured image request.
     * Checks the module ID and executes the HTTP request through the OndotVolleyHttpHandler,
     * logging any exception raised.
     *
     * @param activity The Android context in which the request is being made
     * @param listener The listener to be notified of the response or error
     * @see ConnectorOperationInterface#performRequest(Context, ConnectorResponseListener)
     */
    @Override
    public void performRequest(Context activity, ConnectorResponseListener listener) {
        if (moduleId != null && moduleId.equals(StringDecryptor.equals(115, ""))) {
            try {
                OndotVolleyHttpHandler.getSharedInstance().httpImageData(activity, data, imageId, callBackId, listener);
            } catch (Exception e) {
                logger.error(StringDecryptor.equals(6, ""), StringDecryptor.equals(1653, "") + e.getMessage(), e);
            }
        }
    }
}
