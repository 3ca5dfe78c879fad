package com.beltera.mcs.dcs.cardissuance.views.activity.useridentification;

import android.text.TextUtils;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.UserIdentificationViewController;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserIdentificationViewListener;

import java.util.List;

/**
 * The user picks their name among those the server lists; once it identifies them the journey
 * goes on.
 */
public class UserIdentificationActivity extends DcsBaseActivity implements UserIdentificationViewListener {
    private UserIdentificationViewController controller;
    private TextView namesView;
    private List<String> userList;

    @Override
    public void buildUserInterface() {
        controller = new UserIdentificationViewController(this, this);
        namesView = showStepPage(R.string.dcs_user_identification_title, "", R.string.dcs_continue_text, v -> {
            if (userList != null && !userList.isEmpty()) {
                controller.submitUser(userList.get(0));
            }
        });
    }

    @Override
    public void requestData() {
        controller.fetchUserList();
    }

    @Override
    public void onGetUserListSuccess(List<String> userList) {
        this.userList = userList;
        namesView.setText(userList == null ? "" : TextUtils.join("\n", userList));
    }

    @Override
    public void onSubmitUserSuccess() {
        DcsJourneyFlowManager.get().moveToNextJourney(this, null);
    }
}
