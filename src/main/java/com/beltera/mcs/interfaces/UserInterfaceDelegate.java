package com.beltera.mcs.interfaces;

import java.util.Map;

/**
 * Interface to handle the callbacks from the UI subSystem.
 * The MCS UI Application implement this interface in order to
 * receive the callbacks from the UI.
 */
public interface UserInterfaceDelegate {

    /**
     * Called when the services has been successfully requested.
     *
     * @see UserInterfaceDelegate#onData(Map)
     */
    void onReady();

    /**
     * Called when the data map has been set, and is possible
     * obtaining data by giving the function ID.
     *
     * @param dataMap The DataMap from the UI.
     */
    void onData( Map<String, Object> dataMap );

    /**
     * Callback to make visible the application info screen.
     */
    void updateApplicationInfo();

    /**
     * Called when we terminate the MCS and closes the application.
     */
    void onQuit();

    /**
     * Called when an error occurs and the MCS cannot continue running.
     */
    void onError();

    /**
     * Called when the MCS notice there is no Network.
     */
    void onNetworkError(String errorMsg);

    /**
     * Called when the MCS notice when the configs update is complete.
     */
    void onUpdateComplete(String url);

    /**
     * Called when the MCS notice when the configs update is in progress.
     */
    void onUpdateProgress();

}
