package com.q2.q2_ui_components.biometrics;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.q2.q2_ui_components.R;

/**
 * Tells the user that no biometric is enrolled on the device and offers the system's enrollment.
 * The choice goes back as a fragment result.
 */
public class SystemBiometricsEnrollmentDialog extends DialogFragment {
    public static final String REQUEST_KEY = "com.q2.q2_utils.biometrics.system_enrollment_dialog";
    public static final String IS_POSITIVE_BTN_CLICK = "com.q2.q2_utils.biometrics.is_positive_btn_click";

    public static SystemBiometricsEnrollmentDialog newInstance() {
        return new SystemBiometricsEnrollmentDialog();
    }

    /**
     * The system screen that enrolls a strong biometric.
     */
    public static Intent getBiometricEnrollIntent() {
        return new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string._t_mob_biometrics_system_enrollment_title)
                .setMessage(R.string._t_mob_biometrics_system_enrollment_message)
                .setPositiveButton(R.string._t_mob_gotosettings, (dialog, which) -> answer(true))
                .setNegativeButton(R.string._t_cancel, (dialog, which) -> answer(false))
                .create();
    }

    private void answer(boolean positive) {
        Bundle result = new Bundle();
        result.putBoolean(IS_POSITIVE_BTN_CLICK, positive);
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }
}
