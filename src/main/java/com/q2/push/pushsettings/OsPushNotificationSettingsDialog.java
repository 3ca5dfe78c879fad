/*
 * Shows a themed alert that sends the user to this app's notification settings in the system, and
 * reports the choice to an optional PushSettingsDialogListener given through setListener. The
 * positive button opens settings and then calls onSettingsClicked. The negative button, and any
 * cancel by back press or outside touch, call onCancelClicked.
 */
package com.q2.push.pushsettings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.q2.push.R;
import com.q2.q2_ui_components.theme.AppColors;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.q2_ui_components.utils.ColorParser;

public class OsPushNotificationSettingsDialog extends DialogFragment {

    /**
     * May stay null; every call site checks it before notifying. It is kept only in this field,
     * not in the fragment arguments, so it must be set before show.
     */
    public PushSettingsDialogListener listener;

    public void setListener(PushSettingsDialogListener listener) {
        this.listener = listener;
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        // The "app_package" and "app_uid" extras serve the notification settings screen on Android
        // 5 to 7, and EXTRA_APP_PACKAGE serves Android 8 and later. getActivity() must be
        // non-null, so this only works while the dialog is attached.
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", getActivity().getPackageName());
        intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        startActivity(intent);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelClicked();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppColors appColors = Theme.getThemeColors(requireContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(ColorParser.getThemedHtmlString(requireContext(),
                                                         R.string._t_mob_push_warning,
                                                         appColors.contentTextColor));
        builder.setMessage(
            ColorParser.getThemedHtmlString(requireContext(),
                                            R.string._t_mob_push_alert_message,
                                            appColors.contentTextColor));

        builder.setPositiveButton(ColorParser.getThemedHtmlString(requireContext(),
                                                                  R.string._t_mob_gotosettings,
                                                                  appColors.uuxColorPrimary),
                                  new DialogInterface.OnClickListener() {
                                      // AlertDialog dismisses itself after a button click, so
                                      // settings open while the dialog closes, and the listener is
                                      // told afterwards.
                                      public void onClick(DialogInterface dialog, int id) {
                                          openAppSettings();
                                          if (listener != null) {
                                              listener.onSettingsClicked();
                                          }
                                      }
                                  });
        builder.setNegativeButton(ColorParser.getThemedHtmlString(requireContext(),
                                                                  R.string._t_cancel,
                                                                  appColors.uuxColorPrimary),
                                  new DialogInterface.OnClickListener() {
                                      public void onClick(DialogInterface dialog, int id) {
                                          // dismiss() does not pass through onCancel, so a Cancel
                                          // tap notifies the listener once, from this handler
                                          // only.
                                          dismiss();
                                          if (listener != null) {
                                              listener.onCancelClicked();
                                          }
                                      }
                                  });

        Dialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(ColorParser.getDrawableFromColorString(appColors.uuxColorGray14));
        }

        return dialog;
    }

    public interface PushSettingsDialogListener {
        public void onSettingsClicked( );

        public void onCancelClicked( );
    }
}
