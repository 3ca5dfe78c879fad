/*
 * Callbacks for sending a signature, fetching signature data and fetching terms, each reported by
 * a typed success method or a failure method with an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;

public interface SignatureInteractorListener {
    void sendSignatureSuccess(BaseDcsResponse baseDcsResponse);

    void sendSignatureFailure(ErrorType errorType, String errorMessage);

    void fetchDataSuccess(SignatureResponse signatureResponse);

    void fetchDataFailure(ErrorType errorType, String errorMessage);

    /**
     * Identical to TermsAndConditionsInteractorListener's fetchTermsSuccess, so one method
     * satisfies both interfaces.
     */
    void fetchTermsSuccess(TermsResponse termsResponse);

    void fetchTermsFailure(ErrorType errorType, String errorMessage);
}
