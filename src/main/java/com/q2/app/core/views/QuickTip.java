package com.q2.app.core.views;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The notice that the host's system notification shows over the app, one at a time.
 */
public class QuickTip {
    private static final QuickTip instance = new QuickTip();
    private AlertDialog notice;

    public static QuickTip getInstance() {
        return instance;
    }

    public void showAppRate(Activity activity, String message) {
        activity.runOnUiThread(() -> {
            notice = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        });
    }

    public void dismissSystemNotification() {
        if (notice != null) {
            notice.dismiss();
            notice = null;
        }
    }
}
