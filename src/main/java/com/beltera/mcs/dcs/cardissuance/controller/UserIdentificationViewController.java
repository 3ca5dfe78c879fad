/*
 * Handles the step where the user picks their identity from a list. fetchUserList loads the
 * candidate full names and submitUser posts the chosen one. Both go through
 * UserIdentificationInteractor with request parameters that BuildRequestUtil builds from the
 * activity. Each call shows the loading view, and the callbacks decide when it is dismissed: a
 * list reply and every failure dismiss it at once, while a submit that passes the status check
 * does not dismiss it here.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.UserIdentificationInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.UserIdentificationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.UserIdentificationViewListener;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class UserIdentificationViewController extends JourneyBaseController implements UserIdentificationInteractorListener {

    public static final String SUBMIT_API_SUCCESS = "SUCCESS";

    private UserIdentificationViewListener viewListener;
    private UserIdentificationInteractor interactor;

    public UserIdentificationViewController(Activity activity, UserIdentificationViewListener listener) {
        super(activity);
        this.viewListener = listener;
        interactor = new UserIdentificationInteractor();
    }

    public void fetchUserList() {
        viewListener.showLoadingView(activity);
        interactor.fetchUserList(activity, BuildRequestUtil.getUserIdentificationListParams(activity), this);
    }

    public void submitUser(String selectedUser) {
        viewListener.showLoadingView(activity);
        interactor.submitSelectedUser(activity, BuildRequestUtil.submitUserParams(activity, selectedUser), this);
    }

    /**
     * Both failure callbacks share this method, so the loading view is cleared before the error
     * reaches the view.
     */
    private void handleFailure(ErrorType errorType, String errorMessage) {
        viewListener.dismissLoadingView();
        viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    @Override
    public void onGetUserListSuccess(UserIdentificationResponse response) {
        viewListener.dismissLoadingView();
        // Also rejects a null first element, so getUserFullNames is only called on a real entry. A
        // failed check shows the ErrorHandler message when there is one.
        if (ResponseStatusHandler.isSuccess(response)
                && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()
                && response.getResponseDataList().get(0) != null) {
            viewListener.onGetUserListSuccess(response.getResponseDataList().get(0).getUserFullNames());
        } else {
            String message = ErrorHandler.getUserMessage(response);
            if (message != null) {
                viewListener.showToastMessage(message);
            }
        }
    }

    @Override
    public void onGetUserListFailure(ErrorType errorType, String message) {
        handleFailure(errorType, message);
    }

    @Override
    public void onSubmitUserSuccess(UserIdentitySubmitResponse response) {
        // The submission counts as accepted only when the first entry's identification status
        // equals, ignoring case, a value from StringDecryptor. The null check before
        // equalsIgnoreCase keeps a missing status from throwing and sends it to the toast branch
        // instead.
        if (ResponseStatusHandler.isSuccess(response)
                && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()
                && response.getResponseDataList().get(0).getIdentificationStatus() != null
                && response.getResponseDataList().get(0).getIdentificationStatus()
                .equalsIgnoreCase(StringDecryptor.decrypt(3, ""))) {

            viewListener.onSubmitUserSuccess();
        } else {
            String message = ErrorHandler.getUserMessage(response);
            if (message != null) {
                viewListener.showToastMessage(message);
            }
            // Dismissed only on this rejection branch; the accepted branch leaves the loading view
            // showing.
            viewListener.dismissLoadingView();
        }
    }

    @Override
    public void onSubmitUserFailure(ErrorType errorType, String errorMessage) {
        handleFailure(errorType, errorMessage);
    }

}
