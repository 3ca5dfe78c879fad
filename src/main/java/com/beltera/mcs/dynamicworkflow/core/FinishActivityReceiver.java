/*
 * Finishes the work flow's current activity half a second after a broadcast arrives. onReceive
 * posts the work to the main looper with a 500 ms delay, so the activity calls run on the main
 * thread. When the work runs, the receiver reads the current activity through the interactor's
 * weak reference, unregisters itself from that activity and then finishes it.
 */
package com.beltera.mcs.dynamicworkflow.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * Finishes the current work flow activity shortly after the finish broadcast is received
 */

class FinishActivityReceiver extends BroadcastReceiver {

    final WorkFlowInteractor interactor;

    public FinishActivityReceiver(WorkFlowInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> finishWorkFlowActivity(), 500);
        } catch (NullPointerException e) {
        }
    }

    private void finishWorkFlowActivity() {
        // Both the reference and its referent are checked because the weak reference may already
        // have been cleared, and in that case nothing is unregistered or finished.
        if (WorkFlowInteractor.getCurrentActivityRef(interactor) != null && WorkFlowInteractor.getCurrentActivityRef(interactor).get() != null) {
            ((FragmentActivity) WorkFlowInteractor.getCurrentActivityRef(interactor).get()).unregisterReceiver(this);
            ((FragmentActivity) WorkFlowInteractor.getCurrentActivityRef(interactor).get()).finish();
        }
    }

}
