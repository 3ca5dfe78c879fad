package com.beltera.mcs.exception;

/**
 * A connector request names no connector.
 */
public class OndotConnectorIdNullException extends RuntimeException {
}
