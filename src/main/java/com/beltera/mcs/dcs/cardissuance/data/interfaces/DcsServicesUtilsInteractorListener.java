/*
 * Callback pair for checking pending applications: success carries the
 * CheckPendingApplicationsResponse, and failure, named with Failed rather than Failure, carries an
 * ErrorType and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;

public interface DcsServicesUtilsInteractorListener {
    void onCheckPendingApplicationSuccess(CheckPendingApplicationsResponse checkPendingApplicationsResponse);

    void onCheckPendingApplicationFailed(ErrorType errorType, String message);
}
