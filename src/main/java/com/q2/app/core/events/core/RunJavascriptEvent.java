package com.q2.app.core.events.core;

import android.webkit.ValueCallback;

/**
 * Asks the main screen to run the script in the page; the callback, if any, gets its value.
 */
public class RunJavascriptEvent {
    private final String javascript;
    private final ValueCallback<String> callback;

    public RunJavascriptEvent(String javascript) {
        this(javascript, null);
    }

    public RunJavascriptEvent(String javascript, ValueCallback<String> callback) {
        this.javascript = javascript;
        this.callback = callback;
    }

    public String getJavascript() {
        return javascript;
    }

    public ValueCallback<String> getCallback() {
        return callback;
    }
}
