/*
 * Dynamic form success callbacks: one receives the content sections to render, the other the
 * response after the customer info payload is sent.
 */
package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;

/**
 * Update the UI elements for dynamic forms
 */
public interface DynamicFormViewListener extends DcsViewListener {

    void onDynamicFormSuccess(DynamicFormResponse.Content[] contents);

    void onSendCustomerInfoPayloadSuccess(BaseDcsResponse baseDcsResponse);
}
