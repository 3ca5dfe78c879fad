/*
 * Loads a list of users and submits the selected one, each time passing a caller-built parameter
 * map to DcsApi. Results arrive asynchronously and are forwarded untouched to the matching success
 * or failure callback on one UserIdentificationInteractorListener. The class holds no state, so
 * any link between the chosen user and the fetched list is left to the caller's parameters.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;

import java.util.Map;

public class UserIdentificationInteractor {

    /**
     * The parameters map is passed to getUserList as is. A failure keeps the ErrorType and message
     * produced by DcsApi.
     */
    public void fetchUserList(Context context, Map<String,String> parameters,  final UserIdentificationInteractorListener listener) {
        DcsApi.get(context).getUserList(parameters, new DcsApiResListener.Listener<UserIdentificationResponse>() {
            @Override
            public void onResponse(UserIdentificationResponse response) {
                listener.onGetUserListSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.onGetUserListFailure(errorType, errorMessage);
            }
        });
    }


    /**
     * The selection is sent only through the parameters the caller supplies. This method does not
     * read or check the earlier list result.
     */
    public void submitSelectedUser(Context context, Map<String,String> parameters, final UserIdentificationInteractorListener listener) {
        DcsApi.get(context).submitSelectedUser(parameters, new DcsApiResListener.Listener<UserIdentitySubmitResponse>() {
            @Override
            public void onResponse(UserIdentitySubmitResponse response) {
                listener.onSubmitUserSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.onSubmitUserFailure(errorType, errorMessage);
            }
        });
    }



}
