package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides when the location onboarding shows after sign-in: while the app has no location
 * permission, at the first sign-in, and then again every few sign-ins after the user chose
 * "later", until he has done so a few times.
 */
public class AppLocationOnBoardingHandler {

    public enum AppOnBoardingEvents {
        LOGIN_LAUNCH_ATTEMPT, LATER_ATTEMPT
    }

    static final int LAUNCHES_BETWEEN_PROMPTS = 5;
    static final int MAX_LATER_ATTEMPTS = 3;
    private static final String PREFS = "app_location_onboarding";

    private static AppLocationOnBoardingHandler instance;
    private final SharedPreferences preferences;

    private AppLocationOnBoardingHandler(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AppLocationOnBoardingHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppLocationOnBoardingHandler(context);
        }
        return instance;
    }

    public void incrementCounter(AppOnBoardingEvents event) {
        preferences.edit().putInt(event.name(), getCount(event) + 1).apply();
    }

    /** Starts counting the sign-ins again; called when the onboarding is shown. */
    public void resetLaunchCounter() {
        preferences.edit().putInt(AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT.name(), 0).apply();
    }

    public boolean canShowOnBoarding() {
        int launches = getCount(AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        int later = getCount(AppOnBoardingEvents.LATER_ATTEMPT);
        if (OnDotAppUtils.isForegroundLocationPermissionAllowed() || later >= MAX_LATER_ATTEMPTS) {
            return false;
        }
        return launches >= (later == 0 ? 1 : LAUNCHES_BETWEEN_PROMPTS);
    }

    private int getCount(AppOnBoardingEvents event) {
        return preferences.getInt(event.name(), 0);
    }
}
