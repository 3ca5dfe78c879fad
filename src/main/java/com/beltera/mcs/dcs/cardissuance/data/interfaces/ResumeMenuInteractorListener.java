/*
 * Callback pair for fetching an application reference id: success carries an
 * AppReferenceIdResponse, failure an ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;

public interface ResumeMenuInteractorListener {
    void getApplicationReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse);

    void getApplicationReferenceFailure(ErrorType errorType, String message);
}
