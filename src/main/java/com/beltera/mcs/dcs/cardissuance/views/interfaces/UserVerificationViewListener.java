package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Update the UI elements for user verification
 */
public interface UserVerificationViewListener extends DcsViewListener {

    void onResendOtpSuccess();

    void onVerifyUserSuccess();

    /**
     * Failure carries a retry count together with a message for the user.
     */
    void onVerifyFailed(int numRetries, String message);
}
