/*
 * Wraps two DcsApi requests: fetching a dynamic form by name, and sending a list of
 * ApplicationForm entries as the customer info payload. Both pass an anonymous Listener whose
 * onResponse casts the result, a DynamicFormResponse or a BaseDcsResponse, and forwards it to the
 * matching DynamicFormInteractorListener success callback. Errors go to the matching failure
 * callback. The two calls share only the listener type, and each success or failure callback
 * belongs to one request.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DynamicFormInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;

import java.util.List;

/**
 * Fetches dynamic form data and sends the customer info payload.
 *
 */
public class DynamicFormInteractor {

    /**
     * Fetches the dynamic form with the given name.
     */
    public void fetchDynamicFormData(final Context context, String formName, final DynamicFormInteractorListener listener) {
        try {
            // formName is passed to DcsApi.getDynamicForm unchanged; the fetched form reaches the
            // listener only through fetchDynamicFormSuccess.
            DcsApi.get(context).getDynamicForm(formName, new DcsApiResListener.Listener() {
                public void onFetchDynamicFormSuccess(DynamicFormResponse response) {
                    try {
                        // A DynamicFormInteractorCallbackException from the listener is dropped
                        // here, so it does not travel back into DcsApi.
                        listener.fetchDynamicFormSuccess(response);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        listener.fetchDynamicFormFailure(errorType, errorMessage);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a DynamicFormResponse for a form fetch.
                        onFetchDynamicFormSuccess((DynamicFormResponse) response);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (DynamicFormInteractorCallbackException ignored) {
        }
    }

    /**
     * Sends the ApplicationForm list to DcsApi.sendCustomerInfoPayload as given, with no copying
     * or checks in this method. Success yields a BaseDcsResponse for
     * sendCustomerInfoPayloadSuccess, and errors go to sendCustomerInfoPayloadFailure.
     */
    public void sendCustomerInfoPayload(final Context context, List<ApplicationForm> applicationFormList, final DynamicFormInteractorListener listener) {
        try {

            DcsApi.get(context).sendCustomerInfoPayload(applicationFormList, new DcsApiResListener.Listener() {
                public void onSendCustomerInfoPayloadSuccess(BaseDcsResponse response) {
                    try {
                        listener.sendCustomerInfoPayloadSuccess(response);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        listener.sendCustomerInfoPayloadFailure(errorType, errorMessage);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a BaseDcsResponse for this request.
                        onSendCustomerInfoPayloadSuccess((BaseDcsResponse) response);
                    } catch (DynamicFormInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (DynamicFormInteractorCallbackException ignored) {
        }
    }
}
