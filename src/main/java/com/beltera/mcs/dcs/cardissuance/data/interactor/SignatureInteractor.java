/*
 * Three stateless wrappers hand signature-related requests to DcsApi and pass each asynchronous
 * result to the matching success or failure callback of one SignatureInteractorListener. They
 * fetch signature check items, fetch terms and conditions, and upload a signature with its files.
 * No state is shared between them, so callers decide the order. Responses are forwarded untouched,
 * with none of the null or content checks that ResumeMenuInteractor applies.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.SignatureInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;

import java.util.List;
import java.util.Map;

public class SignatureInteractor {

    /**
     * The signatureView int goes to getSignatureCheckItem as given. Success and failure are
     * reported through fetchDataSuccess and fetchDataFailure.
     */
    public void fetchSignatureData(Context context, int signatureView, final SignatureInteractorListener listener) {
        DcsApi.get(context).getSignatureCheckItem(signatureView, new DcsApiResListener.Listener<SignatureResponse>() {
            @Override
            public void onResponse(SignatureResponse response) {
                listener.fetchDataSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.fetchDataFailure(errorType, errorMessage);
            }
        });
    }

    /**
     * This is the same DcsApi call as TermsAndConditionsInteractor.fetchTermsAndConditions. Here
     * the result goes to the fetchTerms callbacks, which keeps it apart from the signature data on
     * the shared listener.
     */
    public void fetchTermsAndConditions(Context context, int termsView, final SignatureInteractorListener listener) {
        DcsApi.get(context).getTermsConditions(termsView, new DcsApiResListener.Listener<TermsResponse>() {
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
     * The id, label, snapshot id and the list of String-keyed DataPart maps all reach
     * DcsApi.sendSignature unchanged. Nothing here validates them or checks for an empty list.
     */
    public void sendSignature(final Context context,
                              String applicationReferenceId,
                              String digitalSignatureLabel,
                              String snapshotId,
                              List<Map<String, DcsMultipartRequest.DataPart>> files,
                              final SignatureInteractorListener listener) {
        DcsApi.get(context).sendSignature(applicationReferenceId, digitalSignatureLabel, snapshotId, files, new DcsApiResListener.Listener<BaseDcsResponse>() {
            @Override
            public void onResponse(BaseDcsResponse response) {
                // A response whose body reports a failure still arrives at sendSignatureSuccess,
                // because the response is not inspected here.
                listener.sendSignatureSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String errorMessage) {
                listener.sendSignatureFailure(errorType, errorMessage);
            }
        });


    }
}
