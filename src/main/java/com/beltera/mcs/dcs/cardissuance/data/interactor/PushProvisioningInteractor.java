/*
 * Drives three push provisioning calls to DcsApi: fetching a card reference ID for a card type,
 * fetching a provisioning payload, and reporting the provisioning result. The first reports to a
 * PushProvisioningViewController passed in directly, while the other two report to a
 * PushProvisioningInteractorListener. Each request uses an anonymous Listener whose onResponse
 * casts the generic result to the expected response type and forwards it, and whose
 * onErrorResponse forwards the ErrorType and message. A
 * PushProvisioningInteractorCallbackException thrown by a callback is caught and dropped, and the
 * class itself imposes no order among the three requests.
 */
package com.beltera.mcs.dcs.cardissuance.data.interactor;

import android.content.Context;

import com.beltera.mcs.dcs.api.DcsApi;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.controller.PushProvisioningViewController;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.PushProvisioningInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;

/**
 * Calls the APIs related to push provisioning.
 *
 */
public class PushProvisioningInteractor {

    /**
     * To get the card reference ID
     */
    public void getGetCardRefId(final Context context, final String cardType, final PushProvisioningViewController pushProvisioningViewController) {

        try {
            // cardType is passed to DcsApi unchanged. Results go straight to the controller's
            // getGetCardRefIdSuccess and getGetCardRefIdFailure methods, so this method is tied to
            // the concrete PushProvisioningViewController type rather than a listener interface.
            DcsApi.get(context).getGetCardRefId(cardType, new DcsApiResListener.Listener() {
                public void onGetCardRefIdSuccess(GetCardRefIdResponse response) {
                    try {
                        // A PushProvisioningInteractorCallbackException from the controller is
                        // dropped here, so it does not reach DcsApi; other exceptions still
                        // propagate.
                        pushProvisioningViewController.getGetCardRefIdSuccess(response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        pushProvisioningViewController.getGetCardRefIdFailure(errorType, errorMessage);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a GetCardRefIdResponse for this request.
                        onGetCardRefIdSuccess((GetCardRefIdResponse) response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (PushProvisioningInteractorCallbackException ignored) {
        }
    }


    /**
     * To get the push provisioning payload
     */
    public void getPushProvisioningPayload(final Context context, PushProvisioningPayloadRequest request, final PushProvisioningInteractorListener listener) {
        try {
            // The PushProvisioningPayloadRequest goes to DcsApi as given. Success delivers a
            // PushProvisioningPayloadResponse to pushProvisioningSuccess, and errors go to
            // pushProvisioningFailure.
            DcsApi.get(context).getPushProvisioningPayload(request, new DcsApiResListener.Listener() {
                public void onPushProvisioningSuccess(PushProvisioningPayloadResponse response) {
                    try {
                        listener.pushProvisioningSuccess(response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        listener.pushProvisioningFailure(errorType, errorMessage);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a PushProvisioningPayloadResponse.
                        onPushProvisioningSuccess((PushProvisioningPayloadResponse) response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (PushProvisioningInteractorCallbackException ignored) {
        }
    }

    /**
     * Sends the success or failure of push provisioning
     */
    public void sendProvisioningResult(final Context context, PushProvisioningSendResultRequest request, final PushProvisioningInteractorListener listener) {
        try {
            // The result request goes to DcsApi as given. Success yields a plain DcsResponse for
            // sendProvisioningResultSuccess, and errors go to sendProvisioningResultFailure, both
            // on the same listener type used for the payload call.
            DcsApi.get(context).sendProvisioningResult(request, new DcsApiResListener.Listener() {
                public void onSendProvisioningResultSuccess(DcsResponse response) {
                    try {
                        listener.sendProvisioningResultSuccess(response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onErrorResponse(ErrorType errorType, String errorMessage) {
                    try {
                        listener.sendProvisioningResultFailure(errorType, errorMessage);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }

                @Override
                public void onResponse(Object response) {
                    try {
                        // Relies on DcsApi delivering a DcsResponse for this request.
                        onSendProvisioningResultSuccess((DcsResponse) response);
                    } catch (PushProvisioningInteractorCallbackException ignored) {
                    }
                }
            });
        } catch (PushProvisioningInteractorCallbackException ignored) {
        }
    }
}
