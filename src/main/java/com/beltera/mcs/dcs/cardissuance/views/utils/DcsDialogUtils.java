package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.beltera.mcs.R;

/**
 * The card-issuance screens' message dialogs.
 */
public final class DcsDialogUtils {

    private DcsDialogUtils() {
    }

    public static AlertDialog showMessageDialog(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.app_global_ok_text, null)
                .show();
    }
}
