/*
 * Loads terms and conditions text and sends a terms update for a card-issuance journey. Both
 * requests go to TermsAndConditionsInteractor with this controller as listener. The matching
 * success or failure callback then forwards decoded text, an update confirmation, a toast or an
 * error to TermsAndConditionsViewListener.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.util.Base64;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.TermsAndConditionsInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.TermsAndConditionsInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TermsAndConditionsViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;

import java.nio.charset.StandardCharsets;

public class TermsAndConditionsViewController extends JourneyBaseController implements TermsAndConditionsInteractorListener {

    private TermsAndConditionsViewListener viewListener;
    private TermsAndConditionsInteractor interactor;

    public TermsAndConditionsViewController(Activity activity, TermsAndConditionsViewListener listener) {
        super(activity);
        this.viewListener = listener;
        interactor = new TermsAndConditionsInteractor();
    }

    public void fetchTermsAndConditions(int terms_nid) {
        interactor.fetchTermsAndConditions(activity, terms_nid, this);
    }

    /**
     * Dismisses the loading view before the status check, so it is cleared for good and bad
     * responses alike.
     */
    @Override
    public void fetchTermsSuccess(TermsResponse response) {
        viewListener.dismissLoadingView();
        // The four checks run left to right and short-circuit, so get(0) is reached only on a
        // non-null, non-empty list whose first entry has content.
        if (ResponseStatusHandler.isSuccess(response)
                && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()
                && response.getResponseDataList().get(0).getContent() != null) {

            String content = response.getResponseDataList().get(0).getContent();
            String text = null;

            // The content is Base64 text decoded as UTF-8. An exception while decoding is logged
            // at debug level, and onFetchTermsSuccess is not called.
            try {
                byte[] encodedTextData = Base64.decode(content, Base64.DEFAULT);
                text = new String(encodedTextData, StandardCharsets.UTF_8);
                viewListener.onFetchTermsSuccess(text);

            } catch (Exception e) {
                MCSLogger mcsLogger = new MCSLogger();
                mcsLogger.debug(StringDecoder.decode("", 95), e.getMessage());
            }
        } else
            showErrorMessage(response);
    }

    @Override
    public void fetchTermsFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    /**
     * The reply arrives in termsSuccess or termsFailure on this controller.
     */
    public void updateTermsAndConditions(int signatureId) {
        interactor.updateTermsAndConditions(activity, signatureId, this);
    }

    @Override
    public void termsSuccess(TermsUpdateResponse response) {
        if (ResponseStatusHandler.isSuccess(response))
            viewListener.onTermsUpdateSuccess();
        else showErrorMessage(response);
    }

    /**
     * Unlike the fetch failure path, this one dismisses the loading view before the error is
     * handed to the view.
     */
    @Override
    public void termsFailure(ErrorType errorType, String errorMessage) {
        viewListener.dismissLoadingView();
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    private void showErrorMessage(BaseDcsResponse response) {
        String message = ErrorHandler.getUserMessage(response);
        if (message != null) {
            viewListener.showToastMessage(message);
        }
    }
}
