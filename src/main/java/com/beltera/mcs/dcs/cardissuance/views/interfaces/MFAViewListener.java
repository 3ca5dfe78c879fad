package com.beltera.mcs.dcs.cardissuance.views.interfaces;

import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;

/**
 * Update the UI elements for Multi factor authentication
 */
public interface MFAViewListener extends DcsViewListener {

    /**
     * The request and verify steps both hand back the whole DcsResponse.
     */
    void onRequestMfaSuccess(DcsResponse dcsResponse);

    void onVerifyMfaSuccess(DcsResponse dcsResponse);
}
