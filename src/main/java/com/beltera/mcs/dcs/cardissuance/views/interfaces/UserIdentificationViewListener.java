package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import java.util.List;

/**
 * Update the UI elements for user identification
 */
public interface UserIdentificationViewListener extends DcsViewListener {

    /**
     * The user list arrives as plain strings. Submission is acknowledged without any data.
     */
    void onGetUserListSuccess(List<String> userList);

    void onSubmitUserSuccess();
}
