package com.q2.app.core.models;

/**
 * A "keychain" message, read by Gson: the action on the service's credentials.
 */
public class KeychainItem {
    private String action;
    private String service;
    private String pin;
    private String value;

    public String getAction() {
        return action;
    }

    public String getService() {
        return service;
    }

    public String getPin() {
        return pin;
    }

    public String getValue() {
        return value;
    }
}
