/*
 * Fetches terms and conditions for a view id and sends an acceptance for an acceptance id, both
 * through DcsApi. Each asynchronous result is passed unchanged to the matching pair of callbacks
 * on one TermsAndConditionsInteractorListener. No state is kept, and nothing here makes updating
 * depend on a prior fetch.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;

public class TermsAndConditionsInteractor {

    /**
     * The DcsApi call is the same one SignatureInteractor uses for terms. Only the listener
     * interface that receives the result differs.
     */
    public void fetchTermsAndConditions(Context context, int viewId, final TermsAndConditionsInteractorListener listener) {
        DcsApi.get(context).getTermsConditions(viewId, new DcsApiResListener.Listener<TermsResponse>() {
            @Override
            public void onResponse(TermsResponse response) {
                listener.fetchTermsSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.fetchTermsFailure(errorType, errorMessage);
            }
        });


    }

    /**
     * Only the acceptanceId int is sent. Results come back through termsSuccess and termsFailure,
     * not through the fetchTerms callbacks.
     */
    public void updateTermsAndConditions(Context context, int acceptanceId, final TermsAndConditionsInteractorListener listener) {

        DcsApi.get(context).updateTermsConditions(acceptanceId, new DcsApiResListener.Listener<TermsUpdateResponse>() {
            @Override
            public void onResponse(TermsUpdateResponse response) {
                listener.termsSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.termsFailure(errorType, errorMessage);
            }
        });
    }

}
