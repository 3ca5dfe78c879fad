package com.q2.app.core.events.login;

/**
 * A login that failed, with the message for the user.
 */
public class PinLoginFailureEvent {
    private final String errorMessage;

    public PinLoginFailureEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
