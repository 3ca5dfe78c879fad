/*
 * Callbacks for three requests: getting the push-provisioning payload, sending the provisioning
 * result and getting a card reference id, each with a typed success method and an
 * ErrorType-plus-message failure.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningPayloadResponse;

public interface PushProvisioningInteractorListener {
    void pushProvisioningSuccess(PushProvisioningPayloadResponse pushProvisioningPayloadResponse);

    void pushProvisioningFailure(ErrorType errorType, String message);

    /**
     * Sending the result is answered with a general DcsResponse, not a dedicated model.
     */
    void sendProvisioningResultSuccess(DcsResponse dcsResponse);

    void sendProvisioningResultFailure(ErrorType errorType, String message);

    void getGetCardRefIdSuccess(GetCardRefIdResponse getCardRefIdResponse);

    void getGetCardRefIdFailure(ErrorType errorType, String message);
}
