/*
 * Drives the instant card issuance step of the journey. Public methods ask
 * InstantIssuanceInteractor for issuance details, card acceptance or an issuance update, passing
 * this controller as the listener. The callbacks below turn each outcome into calls on the view
 * listener. The activity in the inherited field is replaced by getInstantIssuanceDetails and
 * reused by every later request and callback, so that call should come first. On a valid details
 * response, the first data item is stored in DcsManager and the user is sent to the instant
 * issuance screen with the chosen policy.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorHandler;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.ResponseStatusHandler;
import com.beltera.mcs.dcs.cardissuance.data.interactor.InstantIssuanceInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BuildRequestUtil;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyScreenNavigator;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.InstantIssuanceViewListener;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class InstantIssuanceViewController extends JourneyBaseController implements InstantIssuanceInteractorListener {
    private InstantIssuanceInteractor interactor;
    private InstantIssuanceViewListener viewListener;

    public InstantIssuanceViewController(Activity activity, InstantIssuanceViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
        this.interactor = new InstantIssuanceInteractor();
    }

    public void getInstantIssuanceDetails(Activity activity) {
        // Replaces the activity given to the constructor; acceptCard, updateInstantIssuance and
        // all callbacks use whichever activity was stored last.
        this.activity = activity;
        this.interactor.getInstantIssuanceDetails(this.activity, BuildRequestUtil.getInstantIssuanceParams(this.activity), this);
    }

    /**
     * The request parameters carry the accept or decline choice, and the interactor reports back
     * through this controller as listener.
     */
    public void acceptCard(boolean cardAccepted) {
        this.interactor.acceptCard(this.activity, BuildRequestUtil.getAcceptCardParams(this.activity, cardAccepted), this);
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onIssuanceDetailsSuccess(InstantCardInfoResponse instantIssuanceResponse) {
        // Stays false unless a policy string is present and recognised; the view receives this
        // value whichever branch runs.
        boolean isSuccess = false;
        // The response counts as valid only when the status check passes and the list has a
        // non-null first item; for example, an empty list goes to the error branch even with a
        // success status.
        if (ResponseStatusHandler.isSuccess(instantIssuanceResponse) && instantIssuanceResponse.getResponseDataList() != null && !instantIssuanceResponse.getResponseDataList().isEmpty() && instantIssuanceResponse.getResponseDataList().get(0) != null) {
            String cardIssuancePolicy = instantIssuanceResponse.getResponseDataList().get(0).getCardIssuancePolicy();
            DcsUiConstants.CARD_ISSUANCE_POLICY policy;
            if (cardIssuancePolicy != null) {
                isSuccess = true;
                // The policy is matched against the strings returned by StringDecryptor, ignoring
                // case; a match on this one selects DUAL, on the next SINGLE.
                if (StringDecryptor.decrypt(61 * 45, "]ozp").equalsIgnoreCase(cardIssuancePolicy)) {
                    policy = DcsUiConstants.CARD_ISSUANCE_POLICY.DUAL;
                } else if (StringDecryptor.decrypt(222, "\r6.&.&").equalsIgnoreCase(cardIssuancePolicy)) {
                    policy = DcsUiConstants.CARD_ISSUANCE_POLICY.SINGLE;
                } else {
                    policy = null;
                }
                // An unrecognised policy still navigates but reports the call as unsuccessful
                if (policy == null) {
                    isSuccess = false;
                }
            } else {
                // A null policy string also leads to navigation, with a null policy and isSuccess
                // left false.
                policy = null;
            }
            // Stored in the DcsManager singleton before navigation, for both recognised and
            // unrecognised policies.
            DcsManager.getInstance().setIssuedCardInfo(instantIssuanceResponse.getResponseDataList().get(0));
            JourneyScreenNavigator.goToInstantIssuanceScreen(this.activity, policy);
        } else {
            // A toast appears only when ErrorHandler yields a message; with a null message nothing
            // is shown, but the completion callback below still fires with false.
            String errorMessage = ErrorHandler.getUserMessage(instantIssuanceResponse);
            if (errorMessage != null) {
                this.viewListener.showToastMessage(errorMessage);
            }
        }
        this.viewListener.onIssuanceDetailsApiCompleted(isSuccess);
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onIssuanceDetailsFailure(ErrorType errorType, String errorMessage) {
        // Completion is reported as false first, then the error goes to the view's generic DCS
        // error handling.
        this.viewListener.onIssuanceDetailsApiCompleted(false);
        this.viewListener.handleDcsError(this.activity, errorType, errorMessage, false);
    }

    public void updateInstantIssuance() {
        // The loading view stays up until a callback below dismisses it or hands control to the
        // view.
        this.viewListener.showLoadingView(this.activity);
        this.interactor.updateInstantIssuance(this.activity, BuildRequestUtil.getApplicationReferenceIdParams(this.activity), this);
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onUpdateInstantIssuanceSuccess(BaseDcsResponse updateInstantIssuanceResponse) {
        if (ResponseStatusHandler.isSuccess(updateInstantIssuanceResponse)) {
            // On success this method does not dismiss the loading view; the view's completion
            // handler takes over.
            this.viewListener.onInstantIssuanceComplete();
            return;
        }
        String errorMessage = ErrorHandler.getUserMessage(updateInstantIssuanceResponse);
        if (errorMessage != null) {
            this.viewListener.showToastMessage(errorMessage);
        }
        this.viewListener.dismissLoadingView();
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onUpdateInstantIssuanceFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.dismissLoadingView();
        this.viewListener.handleDcsError(this.activity, errorType, errorMessage, false);
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onInstantIssuanceSuccess(InstantCardInfoResponse instantCardInfoResponse) {
        // The same validity test as onIssuanceDetailsSuccess, inverted so that any failure returns
        // early after the toast and dismissal.
        if (!ResponseStatusHandler.isSuccess(instantCardInfoResponse) || instantCardInfoResponse.getResponseDataList() == null || instantCardInfoResponse.getResponseDataList().isEmpty() || instantCardInfoResponse.getResponseDataList().get(0) == null) {
            String errorMessage = ErrorHandler.getUserMessage(instantCardInfoResponse);
            if (errorMessage != null) {
                this.viewListener.showToastMessage(errorMessage);
            }
            this.viewListener.dismissLoadingView();
            return;
        }
        // Only the first data item is passed on, and the loading view is left for the view to
        // dismiss.
        this.viewListener.onInstantIssuanceSuccess(instantCardInfoResponse.getResponseDataList().get(0));
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.InstantIssuanceInteractorListener
    public void onInstantIssuanceFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.dismissLoadingView();
        // The view hears of the failure before the generic DCS error handling runs.
        this.viewListener.onInstantIssuanceFailed(errorType, errorMessage);
        this.viewListener.handleDcsError(this.activity, errorType, errorMessage, false);
    }
}
