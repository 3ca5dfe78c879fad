package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.beltera.mcs.interfaces.DialogClickListener;

/**
 * The SDK's message dialogs.
 */
public class OnDotDialogUtils {

    /** The button of a dialog that the user pressed. */
    public enum DialogButtonType {
        BUTTON1, BUTTON2, BUTTON3
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message) {
        return showMessageDialog(context, title, message, context.getString(android.R.string.ok));
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, String buttonText) {
        return showBlockingMessage(context, null, title, message, buttonText, null, null);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, DialogClickListener listener) {
        return showBlockingMessage(context, listener, title, message, context.getString(android.R.string.ok), null, null);
    }

    /**
     * Shows a dialog that only its buttons close; a button with no text is left out.
     */
    public static AlertDialog showBlockingMessage(Context context, final DialogClickListener listener, String title, String message,
                                                  String button1, String button2, String button3) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false).setMessage(message);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        if (button1 != null) {
            builder.setPositiveButton(button1, (dialog, which) -> {
                if (listener != null) listener.onButton1Click();
            });
        }
        if (button2 != null) {
            builder.setNegativeButton(button2, (dialog, which) -> {
                if (listener != null) listener.onButton2Click();
            });
        }
        if (button3 != null) {
            builder.setNeutralButton(button3, (dialog, which) -> {
                if (listener != null) listener.onButton3Click();
            });
        }
        return builder.show();
    }

    /**
     * Tells that a permission was denied for good, and offers the app's settings page.
     */
    public static AlertDialog showPermissionSettingDialog(final Activity activity, String title, String message) {
        return showBlockingMessage(activity, new DialogClickListener() {
            @Override
            public void onButton1Click() {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        }, title, message, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), null);
    }
}
