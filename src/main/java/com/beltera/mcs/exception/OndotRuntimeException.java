package com.beltera.mcs.exception;

/**
 * The Class OndotRuntimeException. Runtime Exception thrown under certain circumstances by the Framework.
 */
public class OndotRuntimeException extends RuntimeException {

    /**
     * Instantiates a new ondot runtime exception.
     *
     * @param ex the ex
     */
    public OndotRuntimeException( Exception ex ) {
        // The cause is kept, and RuntimeException derives the message from the cause's toString,
        // or null when the cause is null.
        super( ex );
    }

    /**
     * Instantiates a new ondot runtime exception.
     *
     * @param message the message
     */
    public OndotRuntimeException( String message ) {
        super( message );
    }

    /**
     * Instantiates a new ondot runtime exception.
     *
     * @param message the message
     * @param cause   the cause
     */
    public OndotRuntimeException( String message, Throwable cause ) {
        // Unchecked, so callers need not declare it in throws clauses.
        super( message, cause );
    }
}
