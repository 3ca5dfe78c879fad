package com.beltera.mcs.http;

/**
 * How the connection to the card server is secured.
 */
public enum HttpAuthModeEnum {
    AUTH_NO_SSL, AUTH_SSL, AUTH_PUBLIC_KEY_PINNING
}
