/*
 * Callbacks for getting the user list and submitting a user identity: successes receive
 * UserIdentificationResponse or UserIdentitySubmitResponse, failures an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

public interface UserIdentificationInteractorListener {
    void onGetUserListSuccess(UserIdentificationResponse userIdentificationResponse);

    void onGetUserListFailure(ErrorType errorType, String message);

    void onSubmitUserSuccess(UserIdentitySubmitResponse userIdentitySubmitResponse);

    void onSubmitUserFailure(ErrorType errorType, String message);
}
