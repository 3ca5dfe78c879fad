package com.beltera.mcs.exception;

/**
 * A value that a request needs is missing.
 */
public class OndotBlankValueError extends RuntimeException {

    public OndotBlankValueError(String message) {
        super(message);
    }
}
