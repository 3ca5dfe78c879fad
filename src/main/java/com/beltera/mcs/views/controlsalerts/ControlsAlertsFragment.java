package com.beltera.mcs.views.controlsalerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;

/**
 * One tab of a card's controls and alerts: which of them are on.
 */
public class ControlsAlertsFragment extends Fragment {

    public enum Type {
        CONTROLS, ALERTS
    }

    private static final String ARG_TYPE = "type";
    private static final String ARG_TAG = "tag";
    private static final String ARG_DATA = "data";

    private ControlAlertData data;

    public static ControlsAlertsFragment newInstance(Type type, String tag, ControlAlertData data) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putString(ARG_TAG, tag);
        args.putSerializable(ARG_DATA, data);
        ControlsAlertsFragment fragment = new ControlsAlertsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean controls = requireArguments().getSerializable(ARG_TYPE) == Type.CONTROLS;
        View view = inflater.inflate(controls ? R.layout.fragment_card_controls : R.layout.fragment_card_alerts, container, false);
        data = (ControlAlertData) requireArguments().getSerializable(ARG_DATA);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind();
    }

    public void onDataChanged(ControlAlertData data) {
        this.data = data;
        if (getView() != null) {
            bind();
        }
    }

    private void bind() {
        View view = getView();
        if (data == null || view == null) {
            return;
        }
        if (requireArguments().getSerializable(ARG_TYPE) == Type.CONTROLS) {
            ((CheckBox) view.findViewById(R.id.control_follow_me)).setChecked(data.isFollowMeEnabled());
            ((CheckBox) view.findViewById(R.id.control_dependent_card)).setChecked(data.isDependentCardEnabled());
            ((CheckBox) view.findViewById(R.id.control_one_time_allowance)).setChecked(data.isOneTimeAllowanceEnabled());
            ((CheckBox) view.findViewById(R.id.control_auth_override)).setChecked(data.isAuthOverrideEnabled());
        } else {
            ((CheckBox) view.findViewById(R.id.alert_always)).setChecked(data.isAlertAlways());
            ((CheckBox) view.findViewById(R.id.alert_none)).setChecked(data.isAlertNone());
        }
    }
}
