/*
 * Follows activity lifecycle events for the whole application. Creating or resuming an activity
 * records it as the current activity in MCSApplicationInstance. Creating or destroying a
 * PaypalPushProvisioningActivity switches the shared PayPal state between in-stack and
 * not-present.
 */
package com.beltera.mcs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltera.mcs.views.PaypalPushProvisioningActivity;

public class CardAppActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        MCSApplicationInstance.setCurrentActivity(activity);

        if(activity instanceof PaypalPushProvisioningActivity){
            MCSApplicationInstance.setPayPalActivityState(MCSApplicationInstance.PayPalActivityState.ACTIVITY_IN_STACK);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Resuming also updates the current activity, so going back to an activity already in the
        // stack makes it current again.
        MCSApplicationInstance.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the PayPal state is reset here; the current-activity reference is left as it was
        // until another activity is created or resumed.
        if(activity instanceof PaypalPushProvisioningActivity){
            MCSApplicationInstance.setPayPalActivityState(MCSApplicationInstance.PayPalActivityState.ACTIIVTY_NOT_PRESENT);
        }
    }
}
