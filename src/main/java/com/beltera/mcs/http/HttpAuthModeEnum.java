package com.beltera.mcs.http;

/**
 * How the connection to the card server is secured.
 */
public enum HttpAuthModeEnum {
    AUTH_NO_SSL(0), AUTH_SSL(1), AUTH_PUBLIC_KEY_PINNING(2);

    private final int value;

    HttpAuthModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
