package com.beltera.mcs;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.beltera.mcs.sdk.internal.CardAppSessionHelper;

/**
 * Follows the app process: when the app comes back to the front, the card app's session is
 * reported active to the card server.
 */
public class CardAppLifeCycleOwner implements DefaultLifecycleObserver {

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (MCSApplicationInstance.getInstance() != null && MCSApplicationInstance.getCurrentActivity() != null) {
            CardAppSessionHelper.getInstance().setUserActive(MCSApplicationInstance.getInstance());
        }
    }
}
