package com.beltera.mcs.views.clicktocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltera.mcs.R;

import java.util.Map;

/**
 * Click-to-call: the phone numbers the server gives for the card features that are handled by a
 * call, and the call itself once the info screen is confirmed.
 */
public class ClickToCallManager {

    public enum FEATURE_TYPE {
        ACTIVATE_CARD, REPORT_CARD_LOST_STOLEN, SET_PIN
    }

    private static final ClickToCallManager INSTANCE = new ClickToCallManager();

    private Map<String, Object> clickToCallNumbers;
    private Activity callingActivity;
    private FEATURE_TYPE pendingFeature;

    public static ClickToCallManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the numbers still have to be fetched: the feature is on and none were received yet.
     */
    public boolean doFetchClickToCallNumbers(Context context) {
        return context.getResources().getBoolean(R.bool.app_click_to_call_enabled) && clickToCallNumbers == null;
    }

    public void setClickToCallNumbers(Map<String, Object> clickToCallNumbers) {
        this.clickToCallNumbers = clickToCallNumbers;
    }

    /**
     * Remembers the feature and the screen that asked for it, for the call that the info screen
     * confirms.
     */
    public void setPendingCall(Activity activity, FEATURE_TYPE feature) {
        this.callingActivity = activity;
        this.pendingFeature = feature;
    }

    /**
     * Opens the dialer with the number of the pending feature.
     */
    public void initPhoneCallFromInfoScreen() {
        if (callingActivity == null || pendingFeature == null || clickToCallNumbers == null) {
            return;
        }
        Object number = clickToCallNumbers.get(pendingFeature.toString());
        if (number == null) {
            return;
        }
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        callingActivity.startActivity(dial);
        pendingFeature = null;
    }
}
