/*
 * Callbacks for four requests, the next journey type, location validation, risk check and
 * duplicate detection, each with a typed success method and a failure method taking an ErrorType
 * and message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;

public interface JourneyInteractorListener {
    void nextJourneyTypeSuccess(JourneyTypeResponse journeyTypeResponse);
    void nextJourneyTypeFailure(ErrorType errorType, String message);
    void validateLocationSuccess(DcsResponse dcsResponse);
    void validateLocationFailure(ErrorType errorType, String message);
    /**
     * Risk success here gets a plain DcsResponse, unlike the RiskAssessmentResponse in
     * DcsJourneyNoUiInteractorListener.
     */
    void checkRiskSuccess(DcsResponse dcsResponse);
    void checkRiskFailure(ErrorType errorType, String message);
    void duplicateDetectionSuccess(DuplicateCardCheckResponse duplicateCardCheckResponse);
    void duplicateDetectionFailure(ErrorType errorType, String message);
}
