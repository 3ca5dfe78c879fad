package com.beltera.mcs.sdk.exception;

/**
 * A configuration handed to the SDK is not valid.
 */
public class ValidationException extends Exception {

    private ValidationException(String message) {
        super(message);
    }

    public static ValidationException create(String message) {
        return new ValidationException(message);
    }
}
