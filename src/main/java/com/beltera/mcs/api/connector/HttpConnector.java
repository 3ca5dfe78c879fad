package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.http.OndotVolleyHttpHandler;

import java.util.Map;

/**
 * Sends a request to the card server.
 */
public class HttpConnector implements ConnectorOperationInterface {

    private final Map<String, Object> data;
    private final String moduleId;
    private final String imageId;
    private final String callBackId;
    private final String apiId;

    public HttpConnector(Map<String, Object> data, String moduleId, String imageId, String callBackId, String apiId) {
        this.data = data;
        this.moduleId = moduleId;
        this.imageId = imageId;
        this.callBackId = callBackId;
        this.apiId = apiId;
    }

    @Override
    public void performRequest(Context activity, ConnectorResponseListener listener) {
        OndotVolleyHttpHandler.getSharedInstance().httpData(activity, data, moduleId, callBackId, apiId, listener);
    }
}
