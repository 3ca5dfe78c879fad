package com.q2.app.core.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class Alerts {
    /**
     * Shows the message in a dialog with an OK button.
     */
    public static void alert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
