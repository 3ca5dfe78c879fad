package com.beltera.mcs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The SDK's hold on the running app: its context, the activity in front and the PayPal screen's
 * state, as the activity lifecycle callback reports them.
 */
public class MCSApplicationInstance {

    public enum PayPalActivityState {
        ACTIVITY_IN_STACK, ACTIIVTY_NOT_PRESENT
    }

    static final String NON_PERSISTENT_PREFS = "ondot_non_persistent_pref";
    private static Context instance;
    private static Activity currentActivity;
    private static PayPalActivityState payPalActivityState = PayPalActivityState.ACTIIVTY_NOT_PRESENT;

    public static Context getInstance() {
        return instance;
    }

    public static void setInstance(Context context) {
        instance = context.getApplicationContext();
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        setInstance(activity);
    }

    public static boolean isAppRunning() {
        return currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed();
    }

    /**
     * @return the last visible fragment of the activity in front, or null
     */
    public static Fragment getCurrentFragment() {
        if (!(currentActivity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public static void clearOndotNonPersistentPref() {
        if (instance != null) {
            instance.getSharedPreferences(NON_PERSISTENT_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static PayPalActivityState getPayPalActivityState() {
        return payPalActivityState;
    }

    public static void setPayPalActivityState(PayPalActivityState state) {
        payPalActivityState = state;
    }
}
