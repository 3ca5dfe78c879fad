package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * Update the UI elements in views
 */
public interface DcsViewListener {

    /**
     * Show loading indicator during api calls
     */
    void showLoadingView(Activity dcsActivity);

    /**
     * Dismiss the loading view on api completion
     */
    void dismissLoadingView();

    /**
     * Handle error messages
     *
     * @param errorType error type
     * @param message   to display to user
     */
    void handleDcsError(Activity activity, ErrorType errorType, String message, boolean canGoBack);

    /**
     * Show toast messages to user
     *
     * @param message
     */
    void showToastMessage(String message);

    /**
     * Call to display error dialog message
     *
     * @param title
     * @param message
     */
    void showMessageDialog(Activity dcsMFAActivity, String title, String message);
}
