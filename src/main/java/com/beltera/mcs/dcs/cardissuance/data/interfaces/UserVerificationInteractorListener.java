/*
 * Callbacks for verifying the user and resending an OTP, with VerifyUserResponse and
 * ResendOtpResponse on success and an ErrorType plus message on failure.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;

public interface UserVerificationInteractorListener {
    void onVerifyUserSuccess(VerifyUserResponse verifyUserResponse);

    void onVerifyUserFailure(ErrorType errorType, String message);

    void onResendOtpSuccess(ResendOtpResponse resendOtpResponse);

    void onResendOtpFailure(ErrorType errorType, String message);
}
