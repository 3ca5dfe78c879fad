/*
 * Callbacks for eight requests: verification method, location validation, risk check, duplicate
 * detection, credit decisioning, adding a card, credit check and user acceptance. Each request has
 * a success method typed to its own response model and a failure method taking an ErrorType and
 * message.
 */
package com.beltera.mcs.dcs.cardissuance.data.interfaces;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;

public interface DcsJourneyNoUiInteractorListener {
    void verificationMethodSuccess(VerificationMethodTypeResponse verificationMethodResponse);
    void verificationMethodFailure(ErrorType errorType, String message);
    /**
     * The location and duplicate-detection methods, and checkRiskFailure, have exactly the same
     * signatures as in JourneyInteractorListener, so a class implementing both interfaces
     * satisfies each with a single method.
     */
    void validateLocationSuccess(DcsResponse dcsResponse);
    void validateLocationFailure(ErrorType errorType, String message);
    /**
     * Takes a RiskAssessmentResponse, whereas JourneyInteractorListener's checkRiskSuccess takes a
     * DcsResponse, so a class implementing both must provide two overloads.
     */
    void checkRiskSuccess(RiskAssessmentResponse dcsResponse);
    void checkRiskFailure(ErrorType errorType, String message);
    void duplicateDetectionSuccess(DuplicateCardCheckResponse duplicateCardCheckResponse);
    void duplicateDetectionFailure(ErrorType errorType, String message);
    void decisioningCreditSuccess(CreditDecisioningResponse creditDecisioningResponse);
    void decisioningCreditFailure(ErrorType errorType, String message);
    void addCardSuccess(AddCardResponse addCardResponse);
    void addCardFailure(ErrorType errorType, String message);
    void checkCreditSuccess(CreditCheckResponse creditCheckResponse);
    void checkCreditFailure(ErrorType errorType, String message);
    /**
     * User acceptance is answered with a ProductDetailsResponse rather than a general DcsResponse.
     */
    void onUserAcceptanceSuccess(ProductDetailsResponse productDetailsResponse);
    void onUserAcceptanceFailure(ErrorType errorType, String message);
}
