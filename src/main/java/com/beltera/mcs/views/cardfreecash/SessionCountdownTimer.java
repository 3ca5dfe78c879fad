/*
 * Runs the access-code screen's expiry countdown. Each tick refreshes the remaining-time text and
 * advances the activity's shared tick counter. Finishing sends the activity back to card detail.
 */
package com.beltera.mcs.views.cardfreecash;

import android.os.CountDownTimer;

import com.beltera.mcs.R;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;

class SessionCountdownTimer extends CountDownTimer {
    final ShowAccessCodeActivity activity;

    public SessionCountdownTimer(ShowAccessCodeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ShowAccessCodeActivity.finishExpiredSession(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ShowAccessCodeActivity.tickExpiry(activity, millisUntilFinished);
        // Sends a session extend event once every configured number of ticks.
        if (ShowAccessCodeActivity.getTickCounter(activity).get() == activity.getResources().getInteger(R.integer.app_update_host_app_time_interval)) {
            if (OnDotAppUtils.isSDKMode())
                CardAppSessionHelper.getInstance().sendSessionExtendEvent();
            ShowAccessCodeActivity.getTickCounter(activity).set(0);
        } else {
            ShowAccessCodeActivity.getTickCounter(activity).incrementAndGet();
        }
    }
}
