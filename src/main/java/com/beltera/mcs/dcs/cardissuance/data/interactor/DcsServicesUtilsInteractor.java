/*
 * Asks DcsApi about pending applications for one application ID and relays the answer to a
 * DcsServicesUtilsInteractorListener. onResponse casts the result to
 * CheckPendingApplicationsResponse and forwards it through a local success step, while errors go
 * to onCheckPendingApplicationFailed.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsServicesUtilsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

/**
 * Checks for pending applications.
 *
 */
public class DcsServicesUtilsInteractor {

    /**
     *  Checks for pending applications and reports the result to the listener.
     */
    public void checkPendingApplications(final Context context, final String applicationId,
                                         final DcsServicesUtilsInteractorListener listener) {
        try {
            // applicationId goes to DcsApi.checkPendingApplication as given; this method does no
            // null or empty check of its own.
            DcsApi.get(context).checkPendingApplication(applicationId, new DcsApiResListener.Listener() {
                public void onCheckPendingApplicationsSuccess(CheckPendingApplicationsResponse response) {
                    try {
                        // A DcsServicesUtilsInteractorCallbackException thrown by the listener is
                        // dropped here, so it does not propagate back into DcsApi.
                        listener.onCheckPendingApplicationSuccess(response);
                    } catch (DcsServicesUtilsInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        listener.onCheckPendingApplicationFailed(errorType, errorMessage);
                    } catch (DcsServicesUtilsInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a CheckPendingApplicationsResponse for this
                        // request.
                        onCheckPendingApplicationsSuccess((CheckPendingApplicationsResponse) response);
                    } catch (DcsServicesUtilsInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (DcsServicesUtilsInteractorCallbackException ignored) {

        }
    }




}
