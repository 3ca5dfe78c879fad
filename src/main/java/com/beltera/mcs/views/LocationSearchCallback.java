/*
 * Forwards the outcome of a location lookup to the detail activity's override request, with the
 * reference id and reason fixed when the callback is built. A failed lookup still sends the
 * override, just without a location.
 */
package com.beltera.mcs.views;

import android.location.Location;

import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;

class LocationSearchCallback implements ActionablePushLocationSearchTask.LocationResultListener {


    final TransactionDetailActivity detailActivity;
    final String referenceId;
    final String overrideReason;


    /**
     * The activity, reference id and reason are held unchanged, so a single lookup triggers one
     * override for that transaction.
     */
    public LocationSearchCallback(TransactionDetailActivity detailActivity, String referenceId, String reason) {
        this.detailActivity = detailActivity;
        this.referenceId = referenceId;
        this.overrideReason = reason;
    }


    @Override
    public void onFailed() {
        // A null location lets the override go ahead when no position could be found.
        detailActivity.requestOverrideTransaction(referenceId, overrideReason, null);
    }

    @Override
    public void onResult(Location location) {
        detailActivity.requestOverrideTransaction(referenceId, overrideReason, location);
    }
}
