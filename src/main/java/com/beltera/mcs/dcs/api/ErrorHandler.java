/*
 * Reads the user-facing message from a response's status, when there is one.
 */
package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public class ErrorHandler {

    /**
     * Returns null when the response or its status is null, or when reading the message throws
     * ErrorHandlerException.
     */
    public static String getUserMessage(BaseDcsResponse dcsResponse) {
        String userMessage = null;
        try {
            if (dcsResponse != null && dcsResponse.getResponseStatus() != null) {
                userMessage = dcsResponse.getResponseStatus().getUserMessage();
            }
        } catch (ErrorHandlerException exception) {
            // no user message available
        }
        return userMessage;
    }
}
