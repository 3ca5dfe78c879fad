package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppSDK;

/**
 * This is a singleton class to hold session specific callbacks
 * and helper methods associate to events from Card App.
 */
public class CardAppSessionHelper {

    private static CardAppSessionHelper instance;
    private CardAppSDK.CardAppSessionListener sessionListener;
    private CardAppLauncher.RenewSdkSessionCallBack renewSdkSessionCallback;

    private CardAppSessionHelper() {
    }

    /**
     * Useful to get singleton instance of this class
     *
     * @return An instance of Singleton class
     */
    public static synchronized CardAppSessionHelper getInstance() {
        if (instance == null) {
            instance = new CardAppSessionHelper();
        }
        return instance;
    }

    /**
     * Resets the stored user values and the non-persistent preferences,
     * required when user re-login or switch to different instance of a user account.
     */
    public void clearSession() {
        try {
            MCSUserModel userObj = MCSUserModel.getSharedInstance(MCSApplicationInstance.getInstance());
            userObj.resetValues();
            MCSApplicationInstance.clearOndotNonPersistentPref();
        } catch (CardAppSessionHelperException ignore) {

        }
    }

    /**
     * API to show the loading progress indicator on any calls into Card App.
     *
     * @param showLoading whether the indicator is shown
     */
    public void loadingIndicator(boolean showLoading) {
        if (sessionListener != null) {
            sessionListener.loadingIndicator(showLoading);
        }
    }

    public void logout(Context context) {
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(context).getOndotSessionId())) {
            CardAppSDKAPIManager.getInstance(context).logout(null, null);
        }
    }

    /**
     * Use to renew the Card App session when session is expired
     *
     * @param context application context
     */
    public void renewAppSessionOnExpiry(Context context) {
        MCSUserModel userModel = MCSUserModel.getSharedInstance(context);
        userModel.resetValues();
        MCSApplicationInstance.clearOndotNonPersistentPref();
        if (renewSdkSessionCallback != null) {
            renewSdkSessionCallback.onRenewSdkSession();
        }
    }

    /**
     * Notifies the host app that the session with the card app has expired.
     */
    public void sendSessionExpiredEvent() {
        if (sessionListener != null) {
            sessionListener.onSessionTimeout();
        }
    }

    /**
     * This method is used to inform host app that the session with
     * the Card App was extended, so the host app session can be updated.
     */
    public void sendSessionExtendEvent() {
        if (sessionListener != null) {
            sessionListener.updateHostAppSessionTime();
        }
    }

    /**
     * API to update the renew session callback after the session expiry.
     *
     * @param renewSdkSessionCallback new call back for the app
     */
    public void setRenewSdkSessionCallback(CardAppLauncher.RenewSdkSessionCallBack
                                                      renewSdkSessionCallback) {
        try {
            this.renewSdkSessionCallback = renewSdkSessionCallback;
        } catch (CardAppSessionHelperException ignore) {

        }
    }

    /**
     * Set a listener that will be notified for newly available Card App events
     *
     * @param sessionListener the listener to notify
     */
    public void setSessionListener(CardAppSDK.CardAppSessionListener sessionListener) {
        try {
            this.sessionListener = sessionListener;
        } catch (CardAppSessionHelperException ignore) {

        }
    }

    /**
     * Use to inform the Card App about user activity on the Card App
     *
     * @param context application context
     */
    public void setUserActive(Context context) {
        try {
            CardAppSDKAPIManager.getInstance(context).setUserActive();
        } catch (CardAppSessionHelperException ignore) {
        }
    }
}
