/*
 * Fetches a closing page by its int page number through DcsApi. It reports the outcome to a
 * ClosingPageInteractorListener: closingPageSuccess receives the response cast to
 * ClosingPageResponse, and closingPageFailure receives the error type and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ClosingPageInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

public class ClosingPageInteractor {

    public void getClosingPage(Context context, int page, ClosingPageInteractorListener listener){
        DcsApi.get(context).getClosingPage(page, new DcsApiResListener.Listener(){
            public void handleClosingPage(ClosingPageResponse response) {
                listener.closingPageSuccess(response);
            }

            @Override
            public void onErrorResponse(ErrorType errorType, String message){
                listener.closingPageFailure(errorType, message);
            }

            @Override
            public void onResponse(Object response) {
                // A response of any other type throws ClassCastException here, and the listener is
                // never called.
                handleClosingPage((ClosingPageResponse)response);
            }
        });
    }

}
