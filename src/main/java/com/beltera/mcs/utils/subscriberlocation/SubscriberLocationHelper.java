package com.beltera.mcs.utils.subscriberlocation;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;

import java.util.Map;

/**
 * Decides, after sign-in, whether the subscriber is first asked about location monitoring (the
 * location onboarding screen) or goes on to the next screen.
 */
public class SubscriberLocationHelper {

    public interface SubscriberLocationDecisionCallback {
        void onError(Map<String, Object> map);

        void proceedToNextScreen();

        void showSubscriberLocationScreen();
    }

    private static SubscriberLocationHelper instance;
    private final MCSApiHandler apiHandler;

    private SubscriberLocationHelper(MCSApiHandler apiHandler) {
        this.apiHandler = apiHandler;
    }

    public static synchronized SubscriberLocationHelper getInstance(MCSApiHandler apiHandler) {
        if (instance == null || instance.apiHandler != apiHandler) {
            instance = new SubscriberLocationHelper(apiHandler);
        }
        return instance;
    }

    public void decideOnSubscriberLocation(Activity activity, SubscriberLocationDecisionCallback callback) {
        Context context = activity.getApplicationContext();
        if (AppLocationOnBoardingHandler.getInstance(context).canShowOnBoarding()) {
            callback.showSubscriberLocationScreen();
        } else {
            callback.proceedToNextScreen();
        }
    }
}
