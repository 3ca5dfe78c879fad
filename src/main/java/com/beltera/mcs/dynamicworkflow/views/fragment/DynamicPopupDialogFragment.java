package com.beltera.mcs.dynamicworkflow.views.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;

/**
 * A workflow page shown as a pop-up: the state's title and description, and a button that ends the
 * flow through the listener WorkFlowRouter sets.
 */
public class DynamicPopupDialogFragment extends DialogFragment {
    private PopupActionListener popupActionListener;

    public interface PopupActionListener {
        void onPopupAction();
    }

    public void setPopupActionListener(PopupActionListener popupActionListener) {
        this.popupActionListener = popupActionListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        State state = getArguments() == null ? null : (State) getArguments().getSerializable(WorkFlowIntent.EXTRA_STATE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(state == null ? null : state.getPageTitle())
                .setMessage(state == null ? null : state.getDescription())
                .setPositiveButton(R.string.app_global_ok_text, (dialog, which) -> {
                    if (popupActionListener != null) {
                        popupActionListener.onPopupAction();
                    }
                })
                .create();
    }
}
