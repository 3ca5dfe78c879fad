package com.q2.app.core.models;

/**
 * A push message of the page, read by Gson: the action and its JSON data.
 */
public class PushExtensionItem {
    private String action;
    private String data;

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}
