package com.q2.app.core.events.login;

/**
 * The biometric prompt ended without an authentication.
 */
public class BiometricsAuthenticationErrorEvent {
    private final String message;

    public BiometricsAuthenticationErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
