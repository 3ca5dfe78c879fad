/*
 * Decides from a response's status code whether the call succeeded.
 */
package com.beltera.mcs.dcs.api;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;

public class ResponseStatusHandler {

    /**
     * True only when the response and its status both exist and the response code is exactly 0; a
     * null response or null status counts as failure.
     */
    public static boolean isSuccess(BaseDcsResponse dcsResponse) {
        boolean responseSuccess = false;
        if (dcsResponse != null && dcsResponse.getResponseStatus() != null) {
            responseSuccess = dcsResponse.getResponseStatus().getResponseCode()
                    == 0;
        }
        return responseSuccess;
    }
}
