/*
 * Asks DcsApi to discard an application and reports the outcome to a
 * DiscardApplicationInteractorListener. The caller supplies no payload: the request parameters
 * come from BuildRequestUtil.getDiscardApplicationParams using only the Context, and a success
 * arrives as a BaseDcsResponse.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DiscardApplicationInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;

/**
 * Class to interact with the discardApplication service.
 *
 */
public class DiscardApplicationInteractor {

    public void discardApplication(final Context context, final DiscardApplicationInteractorListener listener) {

        try {
            // The parameters are built from the Context on every call, before the request starts,
            // so the request reflects what BuildRequestUtil derives at that moment.
            DcsApi.get(context).discardApplication(BuildRequestUtil.getDiscardApplicationParams(context), new DcsApiResListener.Listener() {
                public void onDiscardApplicationSuccess(BaseDcsResponse response) {
                    try {
                        listener.onDiscardApplicationSuccess(response);
                    } catch (DiscardApplicationInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        // Errors skip the cast and go straight to onDiscardApplicationFailed with
                        // the ErrorType and message.
                        listener.onDiscardApplicationFailed(errorType, errorMessage);
                    } catch (DiscardApplicationInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a BaseDcsResponse for this request.
                        onDiscardApplicationSuccess((BaseDcsResponse) response);
                    } catch (DiscardApplicationInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (DiscardApplicationInteractorCallbackException ignored) {
        }
    }
}
