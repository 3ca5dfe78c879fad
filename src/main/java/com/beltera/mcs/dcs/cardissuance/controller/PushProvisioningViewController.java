/*
 * Runs the push provisioning exchange for a wallet. It fetches a card reference id, fetches an
 * encrypted payment instrument payload, and reports the wallet's provisioning result back. Each of
 * these goes through PushProvisioningInteractor with this controller as listener. Every request
 * shows the loading view before the call. Most callbacks dismiss it and forward results or errors
 * to the view listener.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.PushProvisioningInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.PushProvisioningInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PushProvisioningViewListener;

public class PushProvisioningViewController extends JourneyBaseController implements PushProvisioningInteractorListener {

    private PushProvisioningInteractor interactor;
    private PushProvisioningViewListener viewListener;

    public PushProvisioningViewController(Activity activity,
            PushProvisioningViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
        this.interactor = new PushProvisioningInteractor();
    }

    public void getPushProvisioningPayload(PushProvisioningPayloadRequest pushPayloadObj) {
        this.viewListener.showLoadingView(activity);
        interactor.getPushProvisioningPayload(activity, pushPayloadObj, this);
    }

    @Override
    public void pushProvisioningSuccess(PushProvisioningPayloadResponse pushProvisioningPayloadResponse) {
        // The loading view is dismissed first; after that, only a non-null JWE string is
        // forwarded, so a response missing its content or JWE produces no view callback.
        viewListener.dismissLoadingView();
        if (pushProvisioningPayloadResponse != null && pushProvisioningPayloadResponse.getContent() != null
                && pushProvisioningPayloadResponse.getContent().getEncryptedPaymentInstrumentJWE() != null) {
            viewListener.onPushProvisioningSuccess(pushProvisioningPayloadResponse.getContent().getEncryptedPaymentInstrumentJWE());
        }
    }

    @Override
    public void pushProvisioningFailure(ErrorType errorType, String errorMessage) {
        // Only the error handler is called here; this callback makes no dismissLoadingView call.
        viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    public void getGetCardRefId(String accountId) {
        this.viewListener.showLoadingView(activity);
        interactor.getGetCardRefId(activity, accountId, this);
    }

    @Override
    public void getGetCardRefIdSuccess(GetCardRefIdResponse response) {
        // Reads the first item's card reference id. A null response or list, an empty list or a
        // null item throws, and the catch turns that into a null id for the view.
        try {
            viewListener.dismissLoadingView();
            viewListener.onGetCardRefIdSuccess(response.getResponseDataList().get(0).getCardReferenceId());
        } catch (Exception ignored) {
            viewListener.onGetCardRefIdSuccess(null);
        }
    }

    @Override
    public void getGetCardRefIdFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.dismissLoadingView();
        this.viewListener.handleDcsError(activity, errorType, errorMessage, false);
    }

    /**
     * The wallet's outcome values are set on the request unchanged, except that the token is
     * optional.
     */
    public void sendProvisioningResult(String resultCode,
            String results, String userWalletId,
            String walletType, String provisioningToken,
            String paymentNetworkType) {
        this.viewListener.showLoadingView(activity);

        PushProvisioningSendResultRequest request = new PushProvisioningSendResultRequest();
        request.setPaymentNetworkType(paymentNetworkType);
        request.setWalletType(walletType);
        request.setUserWalletId(userWalletId);
        request.setResults(results);
        request.setResultCode(resultCode);
        // The token is set only when present; otherwise the request keeps whatever value it starts
        // with.
        if (provisioningToken != null) {
            request.setProvisioningToken(provisioningToken);
        }

        interactor.sendProvisioningResult(activity, request, this);
    }

    @Override
    public void sendProvisioningResultSuccess(DcsResponse sendProvisioningResultResponse) {
        viewListener.dismissLoadingView();
        viewListener.onSendProvisioningResultSuccess();
    }

    @Override
    public void sendProvisioningResultFailure(ErrorType errorType, String errorMessage) {
        viewListener.dismissLoadingView();
        // Both outcomes end the same way for the view: the loading view is dismissed and
        // onSendProvisioningResultSuccess is called, so the flow continues whether the report
        // succeeded or failed.
        viewListener.onSendProvisioningResultSuccess();
    }
}
