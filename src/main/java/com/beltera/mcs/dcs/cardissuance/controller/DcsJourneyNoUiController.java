package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.DcsJourneyNoUiInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.DcsJourneyNoUiInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.DcsJourneyFlowCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.JourneyFlowManagerListener;

/**
 * The journey's steps without a screen (location, risk, duplicates, verification, credit, login
 * creation): each is sent to the server, and when it passes the journey moves on; the user
 * acceptance step opens its screen.
 */
public class DcsJourneyNoUiController extends JourneyBaseController implements DcsJourneyNoUiInteractorListener {
    private final DcsJourneyFlowCallBack callBack;
    private final JourneyFlowManagerListener listener;
    private final DcsJourneyNoUiInteractor interactor = new DcsJourneyNoUiInteractor();

    public DcsJourneyNoUiController(Activity activity, DcsJourneyFlowCallBack callBack, JourneyFlowManagerListener listener) {
        super(activity);
        this.callBack = callBack;
        this.listener = listener;
    }

    public void validateLocationJourney(Activity activity) {
        this.activity = activity;
        interactor.validateLocation(activity, new ValidateLocationRequest(), this);
    }

    public void checkRiskAssessment(Activity activity) {
        this.activity = activity;
        interactor.checkRisk(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    public void duplicateDetection(Activity activity) {
        this.activity = activity;
        interactor.duplicateDetection(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    public void fetchVerificationMethod(Activity activity) {
        this.activity = activity;
        interactor.getVerificationMethod(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    public void creditCheck(Activity activity) {
        this.activity = activity;
        interactor.checkCredit(activity, this);
    }

    public void creditDecisioning(Activity activity) {
        this.activity = activity;
        interactor.decisioningCredit(activity, this);
    }

    public void addCard(Activity activity) {
        this.activity = activity;
        interactor.addCard(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    public void getUserAcceptanceDetails(Activity activity) {
        this.activity = activity;
        interactor.getUserAcceptanceDetails(activity, BuildRequestUtil.getApplicationReferenceIdParams(activity), this);
    }

    /** A passed step moves the journey on; a refused one shows the server's message. */
    private void next(BaseDcsResponse response) {
        if (ResponseStatusHandler.isSuccess(response)) {
            listener.moveToNextJourney(activity, null);
        } else {
            failed(ErrorType.HTTP, ErrorHandler.getUserMessage(response));
        }
    }

    private void failed(ErrorType errorType, String message) {
        callBack.dismissDcsLoadingView();
        callBack.showDcsError(activity, errorType, message, false);
    }

    @Override
    public void verificationMethodSuccess(VerificationMethodTypeResponse response) {
        next(response);
    }

    @Override
    public void verificationMethodFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void validateLocationSuccess(DcsResponse response) {
        next(response);
    }

    @Override
    public void validateLocationFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void checkRiskSuccess(RiskAssessmentResponse response) {
        next(response);
    }

    @Override
    public void checkRiskFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void duplicateDetectionSuccess(DuplicateCardCheckResponse response) {
        next(response);
    }

    @Override
    public void duplicateDetectionFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void decisioningCreditSuccess(CreditDecisioningResponse response) {
        next(response);
    }

    @Override
    public void decisioningCreditFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void addCardSuccess(AddCardResponse response) {
        next(response);
    }

    @Override
    public void addCardFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    @Override
    public void checkCreditSuccess(CreditCheckResponse response) {
        next(response);
    }

    @Override
    public void checkCreditFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }

    /** The product offered is shown for the user to accept (one card). */
    @Override
    public void onUserAcceptanceSuccess(ProductDetailsResponse response) {
        callBack.dismissDcsLoadingView();
        if (ResponseStatusHandler.isSuccess(response)) {
            JourneyScreenNavigator.goToUserAcceptanceScreen(activity, DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE);
        } else {
            failed(ErrorType.HTTP, ErrorHandler.getUserMessage(response));
        }
    }

    @Override
    public void onUserAcceptanceFailure(ErrorType errorType, String message) {
        failed(errorType, message);
    }
}
