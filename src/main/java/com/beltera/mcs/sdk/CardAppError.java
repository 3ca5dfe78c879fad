package com.beltera.mcs.sdk;

import android.content.Context;

import com.beltera.mcs.assets.AssetsSingleton;

/**
 * An error that the card app reports to the host app: a code and its message.
 * Codes: 1 not initialized, 2 invalid configuration, 3 network, 4 launch failed,
 * 5 invalid authentication, 6 subscriber locked, 7 server error (with the server's message).
 */
public class CardAppError {

    private static final String[] MESSAGES = {"", "The card app is not initialized.", "The configuration is not valid.",
            "The card server could not be reached.", "The card app could not be launched.", "The authentication is not valid.",
            "The subscriber is locked.", "The card server refused the request."};
    private final int errorCode;
    private final String message;

    private CardAppError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static CardAppError create(int errorCode) {
        return create(errorCode, null);
    }

    public static CardAppError create(int errorCode, String message) {
        return new CardAppError(errorCode, message != null ? message
                : errorCode > 0 && errorCode < MESSAGES.length ? MESSAGES[errorCode] : "");
    }

    /** @return the server error of the message code, with the FI's message for it */
    public static CardAppError createAPIError(Context context, String messageCode) {
        return create(7, AssetsSingleton.getSharedInstance().getDisaplaybleMessage(context, messageCode, MESSAGES[7]));
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
