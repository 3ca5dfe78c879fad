/*
 * Callbacks for two requests: fetching a dynamic form, answered with a DynamicFormResponse, and
 * sending the customer-info payload, answered with a BaseDcsResponse; either failure supplies an
 * ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

public interface DynamicFormInteractorListener {
    void fetchDynamicFormSuccess(DynamicFormResponse dynamicFormResponse);

    void fetchDynamicFormFailure(ErrorType errorType, String errorMessage);

    void sendCustomerInfoPayloadSuccess(BaseDcsResponse baseDcsResponse);

    void sendCustomerInfoPayloadFailure(ErrorType errorType, String message);
}
