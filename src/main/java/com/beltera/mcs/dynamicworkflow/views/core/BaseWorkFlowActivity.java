package com.beltera.mcs.dynamicworkflow.views.core;

import android.os.Bundle;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.WorkFlowUiBuildEngine;
import com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow.DynamicFieldsFlowFragment;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.views.BaseActivity;

import java.util.Map;

/**
 * A page of a workflow: it takes the state WorkFlowRouter sent it, and moves the flow on (submit)
 * or ends it (cancel). Used as it is, it shows the state as a form (DynamicFieldsFlowFragment);
 * the workflow screens that extend it build their own views.
 */
public class BaseWorkFlowActivity extends BaseActivity implements WorkFlowUpdateListener,
        DynamicFieldsFlowFragment.DynamicFieldsFlowEventListener {
    protected StateModel stateModel;
    protected Form form;
    protected WorkFlowUiBuildEngine workFlowUiBuildEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void buildUserInterface() {
        if (getClass() == BaseWorkFlowActivity.class && getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, DynamicFieldsFlowFragment.createInstance(stateModel))
                    .commit();
        }
    }

    protected void initUiBuildEngine() {
        if (workFlowUiBuildEngine == null) {
            workFlowUiBuildEngine = new WorkFlowUiBuildEngine(this);
        }
    }

    /** The flow is given up: it is cleared and this page closes. */
    public void onFlowCanceled() {
        WorkFlowInteractor.clearCurrentWorkFlow();
        finish();
    }

    /** The server gave the user a new FI token; a screen that depends on it refreshes here. */
    public void onFiTokenChanged(Map<String, Object> response) {
    }

    public void showBlockingLoadingDialog() {
        showLoadingDialog(this);
    }

    public void hideBlockingLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onSubmitAction(StateModel stateModel) {
        WorkFlowInteractor interactor = WorkFlowInteractor.getInstance(this, this);
        if (interactor != null) {
            showBlockingLoadingDialog();
            interactor.getNextState(stateModel);
        }
    }

    @Override
    public void onCancelAction() {
        onFlowCanceled();
    }

    @Override
    public void setTitle(String title) {
        setTitleBar(true, true, false, title);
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
