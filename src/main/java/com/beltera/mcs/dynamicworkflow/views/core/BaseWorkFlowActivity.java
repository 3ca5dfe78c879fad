package com.beltera.mcs.dynamicworkflow.views.core;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;

import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.UserInputFormField;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.CreditWellnessViewController;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPayoffViewController;

import java.util.List;
import java.util.Map;

/**
 * A page of a workflow: it takes the state WorkFlowRouter sent it, builds its form with the build
 * engine, and goes on with the flow (the controller) or gives it up. The form's fields are cleared
 * when the page stops, unless the page asked to keep them (canClearFieldOnStop) for that once.
 */
public class BaseWorkFlowActivity extends BaseActivity implements WorkFlowUpdateListener, View.OnClickListener {
    protected StateModel stateModel;
    protected Form form;
    protected WorkFlowUiBuildEngine workFlowUiBuildEngine;
    protected PaymentPayoffViewController paymentPayoffController;
    protected CreditWellnessViewController creditWellnessViewController;
    protected boolean canClearFieldOnStop = true;
    /** Set once an OTP read from an SMS was put in the page's OTP field. */
    protected boolean isOTPUpdated;
    /** The currency of the page's card, as its card summary gives it. */
    protected String currencySymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        if (canClearFieldOnStop) {
            WorkFlowUiBuildEngine.clearFormFields(form);
        }
        canClearFieldOnStop = true;
        super.onStop();
    }

    /** Takes the currency of the page's card from its card summary. */
    public void handleCardSummery() {
        if (stateModel != null) {
            Object summary = new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance())
                    .getCrdSummary(stateModel.getCardReferenceId(), stateModel.getGroupId());
            if (summary instanceof CardSummaryModel) {
                currencySymbol = ((CardSummaryModel) summary).getCurrencySymbol();
            }
        }
    }

    /** The keyboard of the page's last input field finishes the form. */
    public void setImeOptionDoneForLastTextField(List<BaseDynamicView> views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i) instanceof UserInputFormField) {
                ((UserInputFormField) views.get(i)).setSoftKeyboardImeOptions(EditorInfo.IME_ACTION_DONE);
                return;
            }
        }
    }

    public void showServerNotReachableToast() {
        showToast(getString(R.string.app_global_serverUnreachable_text), false);
    }

    /** The flow is given up: it is cleared and this page closes. */
    public void onFlowCanceled() {
        WorkFlowInteractor.clearCurrentWorkFlow();
        finish();
    }

    /** The server gave the user a new FI token; a page that depends on it refreshes here. */
    public void onFiTokenChanged(Map<String, Object> response) {
    }

    public void showBlockingLoadingDialog() {
        showLoadingDialog(this);
    }

    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        hideBlockingLoadingDialog();
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        hideBlockingLoadingDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        hideBlockingLoadingDialog();
        onNetworkError(errorMessage);
    }

    @Override
    public void progressedToNextState(String nextState) {
        hideBlockingLoadingDialog();
    }
}
