/*
 * Holds, once per process, the screen parameters for a push-notification deep link and passes
 * deep-link requests on to a registered callback. A caller stores the parameters, directly or
 * through the one-argument deepLinkForNotification, and the callback can then read them back
 * through getDeepLinkDefaultCardDetailsParams. The callback has to be set before a deep link is
 * requested, or the request is dropped. Stored parameters stay until they are replaced.
 */
package com.beltera.mcs.sdk.internal.helper;

import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.CardAppLauncher;

public class CardAppPushNotificationHelper {
    private static CardAppPushNotificationHelper instance = null;
    private CardAppScreenParams deepLinkDefaultCardDetailsParams;
    private CardAppLauncher.PushNotificationDeepLinkCallBack pushNotificationDeepLinkCallback;

    private CardAppPushNotificationHelper() {
    }

    /**
     * Synchronized so that two threads making the first call at once cannot create two instances.
     * The instance is built on the first call.
     */
    public static synchronized CardAppPushNotificationHelper getInstance() {
        if (instance == null) {
            instance = new CardAppPushNotificationHelper();
        }
        return instance;
    }

    /**
     * The parameters are stored before the callback fires, so the callback reads the new values
     * rather than the previous ones.
     */
    public void deepLinkForNotification(CardAppScreenParams cardAppScreenParams) {
        setDeepLinkDefaultCardDetailsParams(cardAppScreenParams);
        deepLinkForNotification();
    }

    /**
     * With no callback registered, this does nothing.
     */
    public void deepLinkForNotification() {
        if (pushNotificationDeepLinkCallback != null) {
            pushNotificationDeepLinkCallback.deepLinkForNotification();
        }
    }

    public CardAppScreenParams getDeepLinkDefaultCardDetailsParams() {
        return deepLinkDefaultCardDetailsParams;
    }

    public void setDeepLinkDefaultCardDetailsParams(CardAppScreenParams cardAppScreenParams) {
        this.deepLinkDefaultCardDetailsParams = cardAppScreenParams;
    }

    public void setPushNotificationDeepLinkCallback(CardAppLauncher.PushNotificationDeepLinkCallBack callback) {
        this.pushNotificationDeepLinkCallback = callback;
    }
}
