/*
 * Turns a press on one of up to three alert buttons into a reply to the web page. Each handler
 * passes the stored title, the stored message and that button's own parameter map to
 * NativeComponentLauncher.getAlertResponse. It then sends the result through the web view held by
 * the callbacks object.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.interfaces.DialogClickListener;

import java.util.HashMap;

class AlertButtonListener extends DialogClickListener {
    /**
     * Its webView field is the one channel through which every button reply leaves this listener.
     */
    NativeComponentCallbacks callbacks;
    String message;
    String title;
    /**
     * Each map is handed as it is to getAlertResponse when its own button is pressed.
     */
    HashMap buttonOneParams;
    HashMap buttonTwoParams;
    HashMap buttonThreeParams;
    public AlertButtonListener(NativeComponentCallbacks callbacks, String title, String message, HashMap<String, Object> buttonOneParams, HashMap<String, Object> buttonTwoParams, HashMap<String, Object> buttonThreeParams) {
        this.callbacks = callbacks;
        this.title = title;
        this.message = message;
        this.buttonOneParams = buttonOneParams;
        this.buttonTwoParams = buttonTwoParams;
        this.buttonThreeParams = buttonThreeParams;
    }
    @Override
    public void onButton1Click() {
        callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(title, message, buttonOneParams));
    }
    @Override
    public void onButton2Click() {
        callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(title, message, buttonTwoParams));
    }
    @Override
    public void onButton3Click() {
        callbacks.webView.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(title, message, buttonThreeParams));
        // Only the third button also runs the superclass handler, after the reply is sent; the
        // first two handlers return without it.
        super.onButton3Click();
    }
}
