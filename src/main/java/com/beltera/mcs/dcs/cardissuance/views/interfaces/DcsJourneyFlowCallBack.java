package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;

/**
 * Interface to handle callbacks from DCS journeys
 *
 */
public interface DcsJourneyFlowCallBack {


    /**
     * Show loading indicator during api calls
     * @param dcsActivity
     */
    void showDcsLoadingView(Activity dcsActivity);

    /**
     * Dismiss the loading view on api completion
     */
    void dismissDcsLoadingView();

    /**
     * Show error messages to user
     *
     * @param activity
     * @param errorType
     * @param message
     * @param canGoBack
     */
    void showDcsError(final Activity activity, final ErrorType errorType, String message, final boolean canGoBack);

    /**
     * Request phone permissions on DCS journeys
     */
    void requestPhoneStatePermissions();

    /**
     * Show a Dcs Toast Message
     *
     * @param activity
     * @param messageId
     * @param isLongToast
     */
    void showDcsToast(final Activity activity, final String messageId, final boolean isLongToast);
}
