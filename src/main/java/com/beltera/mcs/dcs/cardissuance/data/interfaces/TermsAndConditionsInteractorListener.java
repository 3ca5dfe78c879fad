/*
 * Callbacks for fetching terms and submitting a terms update, answered with TermsResponse and
 * TermsUpdateResponse on success or an ErrorType and message on failure.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;

public interface TermsAndConditionsInteractorListener {
    void fetchTermsSuccess(TermsResponse termsResponse);

    void fetchTermsFailure(ErrorType errorType, String errorMessage);

    void termsSuccess(TermsUpdateResponse termsUpdateResponse);

    void termsFailure(ErrorType errorType, String errorMessage);
}
