/*
 * Callback pair for the closing-page request: success gets a ClosingPageResponse, failure gets an
 * ErrorType with a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;

public interface ClosingPageInteractorListener {
    void closingPageSuccess(ClosingPageResponse closingPageResponse);

    void closingPageFailure(ErrorType errorType, String errorMessage);
}
