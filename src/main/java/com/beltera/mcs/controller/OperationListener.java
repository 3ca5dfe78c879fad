package com.beltera.mcs.controller;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a controller the reply of one operation with the operation's name under opId, so the
 * screen can tell which of its requests the reply answers.
 */
class OperationListener implements MCSApiResponseListener {

    private final MCSApiResponseListener controller;
    private final String operation;

    OperationListener(MCSApiResponseListener controller, String operation) {
        this.controller = controller;
        this.operation = operation;
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        Map<String, Object> reply = response == null ? new HashMap<>() : new HashMap<>(response);
        reply.put(CbesApiConstants.CBES_OPID, operation);
        controller.onResponse(reply);
    }

    @Override
    public void onError(int errorCode, String operation) {
        controller.onError(errorCode, operation);
    }

    @Override
    public void onOperationComplete(String operation) {
        controller.onOperationComplete(operation);
    }
}
