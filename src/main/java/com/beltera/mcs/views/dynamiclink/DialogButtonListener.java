/*
 * Handles the three buttons of a popup built by NativeEventListener.showPopup. Each press builds
 * an alert response from NativeComponentLauncher using the stored identifier, label and that
 * button's data map. The response is sent back through the activity held by the
 * NativeEventListener.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.interfaces.DialogClickListener;

import java.util.HashMap;

class DialogButtonListener extends DialogClickListener {

    /**
     * Used only to reach its cardHubActivity, which receives every response.
     */
    final NativeEventListener nativeEventListener;
    final String identifier, label;
    final HashMap button1Data, button2Data, button3Data;

    public DialogButtonListener(NativeEventListener nativeEventListener, String identifier, String label, HashMap button1Data, HashMap button2Data, HashMap button3Data) {
        this.nativeEventListener = nativeEventListener;
        this.identifier = identifier;
        this.label = label;
        this.button1Data = button1Data;
        this.button2Data = button2Data;
        this.button3Data = button3Data;


    }

    @Override
    public void onButton1Click() {
        nativeEventListener.cardHubActivity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(identifier, label, button1Data));

    }

    @Override
    public void onButton2Click() {
        nativeEventListener.cardHubActivity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(identifier, label, button2Data));

    }

    @Override
    public void onButton3Click() {
        try {
            nativeEventListener.cardHubActivity.sendBackNativeComponentResponse(NativeComponentLauncher.getInstance().getAlertResponse(identifier, label, button3Data));
            // The superclass handler runs only after the response was sent; an exception from
            // either call is caught here.
            super.onButton3Click();
        } catch (CardHubWebViewActivityIOException e) {
        }
    }


}
