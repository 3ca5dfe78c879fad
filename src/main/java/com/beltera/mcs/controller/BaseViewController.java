package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The base of the screens' controllers: a screen asks for an operation with requestData, the
 * controller calls the API handler with itself as the listener, and hands the reply to the
 * screen's delegate. The controller's name goes with each request as its action.
 */
public abstract class BaseViewController implements MCSApiResponseListener {

    /** The state the controller is in: 0 idle, 1 waiting for a reply. */
    public static class ControllerState {
        private short currentState;

        public short getCurrentState() {
            return currentState;
        }

        public void setCurrentState(short currentState) {
            this.currentState = currentState;
        }
    }

    protected Activity activity;
    protected UserInterfaceDelegate userInterfaceDelegate;
    protected MCSApiHandler mcsApiHandler = MCSApiHandler.getSharedInstance();
    protected ControllerState controllerState = new ControllerState();
    private final String controllerName;
    private boolean destroyed;

    public BaseViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String controllerName) {
        this.activity = activity;
        this.userInterfaceDelegate = userInterfaceDelegate;
        this.controllerName = controllerName;
    }

    /** @return the action that the controller's requests carry */
    public String getIntentActionDataReceived() {
        return controllerName;
    }

    public ControllerState getControllerState() {
        return controllerState;
    }

    public abstract void requestData(String action, Map<String, Object> data);

    /** The screen is gone: the replies still on their way are not handed to it. */
    public void destroy() {
        destroyed = true;
    }

    /** The screen is back: replies reach it again. */
    public void onResume() {
        destroyed = false;
    }

    /** Tells the delegate that the data it asked for has arrived. */
    public void dataReceivedNotification() {
        userInterfaceDelegate.onReady();
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        controllerState.setCurrentState((short) 0);
        if (!destroyed) userInterfaceDelegate.onData(response);
    }

    @Override
    public void onOperationComplete(String operation) {
        controllerState.setCurrentState((short) 0);
        if (!destroyed) dataReceivedNotification();
    }

    @Override
    public void onError(int errorCode, String operation) {
        controllerState.setCurrentState((short) 0);
        if (!destroyed) userInterfaceDelegate.onError();
    }
}
