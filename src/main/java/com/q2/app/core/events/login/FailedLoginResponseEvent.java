package com.q2.app.core.events.login;

/**
 * A login that failed, with the message for the user.
 */
public class FailedLoginResponseEvent {
    private final String errorMessage;

    public FailedLoginResponseEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
