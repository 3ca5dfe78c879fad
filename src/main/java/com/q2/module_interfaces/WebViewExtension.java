package com.q2.module_interfaces;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Hashtable;

/**
 * A native extension that the page reaches through the JavaScript interface named after it. The
 * page calls sendMessage(message, callback): the callback is JavaScript that reads the reply as
 * {@code data}, and postMessage runs it with the extension's reply.
 */
public abstract class WebViewExtension {
    protected Hashtable<Integer, String> callbacks = new Hashtable<>();
    private final String name;
    private final WebView mWebView;
    private int nextCallbackId = 1;

    public WebViewExtension(String name, WebView webView) {
        this.name = name;
        this.mWebView = webView;
    }

    public abstract void onMessage(int callbackId, String message);

    public String getName() {
        return name;
    }

    public WebView getMWebView() {
        return mWebView;
    }

    @JavascriptInterface
    public void sendMessage(String message, String callback) {
        onMessage(addCallback(callback), message);
    }

    public synchronized int addCallback(String callback) {
        int id = nextCallbackId++;
        addCallback(id, callback);
        return id;
    }

    public void addCallback(int callbackId, String callback) {
        callbacks.put(callbackId, callback);
    }

    public void postMessage(int callbackId, String data) {
        postMessage(callbackId, data, false);
    }

    public void postMessage(int callbackId, boolean data) {
        postMessage(callbackId, String.valueOf(data), false);
    }

    /**
     * Runs the callback with the reply as {@code data}: parsed when it is JSON, else the text.
     * The callback is kept for later replies when keepCallback is true.
     */
    public void postMessage(int callbackId, String data, boolean keepCallback) {
        String callback = keepCallback ? callbacks.get(callbackId) : callbacks.remove(callbackId);
        if (callback == null) {
            return;
        }
        String value = JSONObject.quote(data == null ? "" : data);
        String script = "(function(){var data=" + value + ";try{data=JSON.parse(data);}catch(e){}" + callback + "})();";
        mWebView.post(() -> mWebView.evaluateJavascript(script, null));
    }
}
