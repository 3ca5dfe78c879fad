package com.q2.app.core.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.q2.app.core.R;

/**
 * The native login screen's part that tells of a system maintenance.
 */
public class LoginFragment extends Fragment {
    public void showDialog(boolean isMaintenance) {
        if (isMaintenance && getContext() != null) {
            new AlertDialog.Builder(requireContext()).setMessage(R.string._t_mob_system_maintenance).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
