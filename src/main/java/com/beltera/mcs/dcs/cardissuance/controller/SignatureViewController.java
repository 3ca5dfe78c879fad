/*
 * Drives the signature step of a card-issuance journey: it asks SignatureInteractor for the
 * signature screen data, the terms text and the signature upload, then turns each reply into calls
 * on SignatureViewListener. Every request passes this controller as the listener, so replies come
 * back through the success and failure callbacks below. A reply that arrives but fails the status
 * check is shown as a toast through showErrorMessage. A failed request goes to handleDcsError
 * instead.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;
import android.util.Base64;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.interactor.SignatureInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.SignatureInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureItem;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsUtil;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.SignatureViewListener;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureViewController extends JourneyBaseController implements SignatureInteractorListener {
    private SignatureInteractor interactor;
    private SignatureViewListener viewListener;

    public SignatureViewController(Activity activity, SignatureViewListener listener) {
        super(activity);
        this.viewListener = listener;
        this.interactor = new SignatureInteractor();
    }

    /**
     * Shows the loading view first; fetchDataSuccess dismisses it whatever status the response
     * carries.
     */
    public void fetchSignatureData(int journeyID) {
        viewListener.showLoadingView(activity);
        interactor.fetchSignatureData(activity, journeyID, this);
    }

    @Override
    public void fetchDataSuccess(SignatureResponse response) {
        viewListener.dismissLoadingView();

        // Only the first element of the response data list is used. The null and empty checks
        // guard the get(0) calls below, and an empty list falls through to the error toast.
        if (ResponseStatusHandler.isSuccess(response)
                && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()) {

            // Stays null when the first entry has no items, and is then passed to
            // updateSignatureUi as null, so the view receives a null list in that case.
            ArrayList<SignatureItem> signatureItemList = null;

            if (response.getResponseDataList().get(0).getItems() != null) {
                signatureItemList = (ArrayList<SignatureItem>) response.getResponseDataList().get(0).getItems();
            }
            viewListener.updateSignatureUi(response.getResponseDataList().get(0).getTitle(), response.getResponseDataList().get(0).getMessage(),
                    signatureItemList);
        } else {
            showErrorMessage(response);
        }
    }

    @Override
    public void fetchDataFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    /**
     * Does not show the loading view itself, yet fetchTermsSuccess dismisses one on every
     * response.
     */
    public void fetchTermsAndConditions(int journeyId) {
        interactor.fetchTermsAndConditions(activity, journeyId, this);
    }

    @Override
    public void fetchTermsSuccess(TermsResponse response) {
        viewListener.dismissLoadingView();

        if (ResponseStatusHandler.isSuccess(response)
                && response.getResponseDataList() != null
                && !response.getResponseDataList().isEmpty()
                && response.getResponseDataList().get(0).getContent() != null) {

            String text = null;

            // The content arrives Base64-encoded and is decoded with the default flags, then read
            // as UTF-8; for example "SGk=" decodes to the bytes of "Hi". If decoding throws, for
            // instance with IllegalArgumentException on malformed Base64, the message is logged at
            // debug level and the view is not told.
            try {
                byte[] encodedTextData = Base64.decode(response.getResponseDataList().get(0).getContent(), Base64.DEFAULT);
                text = new String(encodedTextData, StandardCharsets.UTF_8);
                this.viewListener.onFetchTermsSuccess(text);

            } catch (Exception e) {
                MCSLogger mcsLogger = new MCSLogger();
                mcsLogger.debug(StringDecoder.decode("", 195), e.getMessage());
            }
        } else showErrorMessage(response);
    }

    @Override
    public void fetchTermsFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    /**
     * DcsUtil turns selectedResponseIds into a query string under a parameter name taken from
     * StringDecryptor. The body is a list holding one map, whose single entry wraps the raw
     * signature bytes in a DataPart together with two more strings from StringDecryptor.
     */
    public void sendSignature(List<Integer> selectedResponseIds, String actionCode, String signedBy, byte[] signature) {
        viewListener.showLoadingView(activity);
        String queryString = DcsUtil.getContentIdListQueryString(StringDecryptor.decrypt(147, ""), selectedResponseIds);
        List<Map<String, DcsMultipartRequest.DataPart>> parts = new ArrayList<>();
        Map<String, DcsMultipartRequest.DataPart> multipartParams = new HashMap<>();
        multipartParams.put(StringDecryptor.decrypt(6, ""),
                new DcsMultipartRequest.DataPart(StringDecryptor.decrypt(-13, ""), signature, StringDecryptor.decrypt(72, "")));
        parts.add(multipartParams);
        // The interactor reports back through sendSignatureSuccess or sendSignatureFailure on this
        // controller.
        interactor.sendSignature(activity, queryString, actionCode, signedBy, parts, SignatureViewController.this);
    }

    @Override
    public void sendSignatureSuccess(BaseDcsResponse response) {
        // Success is judged by the response status alone; any data in the response is not read.
        if (ResponseStatusHandler.isSuccess(response))
            viewListener.sendSignatureSuccess();
        else showErrorMessage(response);
    }

    @Override
    public void sendSignatureFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    /**
     * Shared by all three success callbacks for responses that fail the status check; when
     * ErrorHandler yields no user message, nothing is shown.
     */
    private void showErrorMessage(BaseDcsResponse response) {
        String message = ErrorHandler.getUserMessage(response);
        if (message != null) {
            viewListener.showToastMessage(message);
        }
    }
}
