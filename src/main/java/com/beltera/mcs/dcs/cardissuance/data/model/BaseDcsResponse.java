package com.beltera.mcs.dcs.cardissuance.data.model;

import lombok.Getter;

/**
 * What every card-issuance response carries: its status (0 is success) and the message for the
 * user.
 */
@Getter
public class BaseDcsResponse {
    private ResponseStatus responseStatus;

    @Getter
    public static class ResponseStatus {
        private int responseCode;
        private String userMessage;
    }
}
