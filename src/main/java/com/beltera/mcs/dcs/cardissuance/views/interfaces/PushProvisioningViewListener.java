package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Update the UI elements for push provisioning
 */
public interface PushProvisioningViewListener extends DcsViewListener {

    /**
     * Covers getting the card reference id, provisioning, and sending the provisioning result.
     */
    void onGetCardRefIdSuccess(String cardRefId);

    void onPushProvisioningSuccess(String dscMessage);

    void onSendProvisioningResultSuccess();
}
