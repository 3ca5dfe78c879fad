/*
 * Asks the server whether the user has a pending card application, stores the first result in the
 * DcsManager singleton and passes it to the screen callback. cleanUp detaches the screen, and both
 * response handlers then skip the callback.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsServicesUtilsInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsServicesUtilsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsServicesCallBack;

public class DcsServicesUtilsController implements DcsServicesUtilsInteractorListener {

    private Activity activity;
    private DcsServicesCallBack callBack;
    private DcsServicesUtilsInteractor interactor;


    public DcsServicesUtilsController(Activity activity, DcsServicesCallBack callBack) {
        super();
        this.activity = activity;
        this.callBack = callBack;
        this.interactor = new DcsServicesUtilsInteractor();
    }

    public void checkPendingApplications() {
        try {
            // The request parameters are built from the stored activity before the interactor is
            // called.
            interactor.checkPendingApplications(activity, BuildRequestUtil.getCheckPendingApplicationsParams(activity), this);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onCheckPendingApplicationSuccess(CheckPendingApplicationsResponse response) {
        // Stays null when the response is null or has no entries, so "no pending application" and
        // a missing response look the same downstream.
        CheckPendingApplicationsResponse.PendingApplicationInfo responseData = null;
        if (response != null && response.getResponseDataList() != null && !response.getResponseDataList().isEmpty()) {
            responseData = response.getResponseDataList().get(0);
        }
        // Stored even when null, which clears any earlier pending application info.
        DcsManager.getInstance().setPendingApplicationInfo(responseData);
        // callBack is null after cleanUp, so a response arriving after the screen is gone is
        // stored but not delivered.
        if (callBack != null) {
            callBack.onCheckPendingApplicationStatus(responseData);
        }
    }

    @Override
    public void onCheckPendingApplicationFailed(ErrorType errorType, String msg) {
        // The error type and message are dropped; the callback learns only that the check failed.
        if (callBack != null) {
            callBack.onCheckPendingApplicationFailed();
        }
    }

    /**
     * Call when the screen goes away; later responses are then not delivered to it.
     */
    public void cleanUp() {
        try {
            callBack = null;
            activity = null;
        } catch (NullPointerException e) {
        }
    }

}
