/*
 * Callbacks for an API call: a response map, an error code with the operation name, and
 * completion.
 */
package com.beltera.mcs.interfaces;

import java.util.Map;

public interface MCSApiResponseListener {

    void onResponse(Map<String, Object> response);

    void onError(int errorCode, String operation);

    void onOperationComplete(String operation);

}
