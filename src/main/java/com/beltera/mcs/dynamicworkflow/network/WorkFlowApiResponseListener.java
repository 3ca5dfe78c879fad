/*
 * Callback that receives either the response map or an error code with a message.
 */
package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

public interface WorkFlowApiResponseListener {
    void onResponse(Map<String, Object> response);
    void onError(int errorCode, String errorMessage);
}
