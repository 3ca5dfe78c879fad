package com.beltera.mcs.controller;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The statements screen's controller: an operation is the name of the card server's API that
 * serves it, and the paperless-statement enrolment runs as a workflow.
 */
public class StatementViewController extends BaseViewController implements WorkFlowUpdateListener {

    public StatementViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String action) {
        super(activity, userInterfaceDelegate, action);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }

    /**
     * Starts the paperless-statement enrolment workflow for the statements of the given key.
     */
    public void continueWorkFlow(FragmentActivity fragmentActivity, String statementKey) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        Map<String, Object> additionalParams = new HashMap<>();
        additionalParams.put(CbesApiConstants.STATEMENTS_LIST, statementKey);
        WorkFlowConfig config = WorkFlowConfig.builder(fragmentActivity)
                .moduleId(CbesApiConstants.CBES_ENROLL_PAPERLESS_STATEMENT)
                .opId(CbesApiConstants.CBES_ENROLL_PAPERLESS_STATEMENT)
                .groupId(fragmentActivity.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(fragmentActivity.getClass())
                .additionalParam(additionalParams)
                .build();
        WorkFlowInteractor.init(fragmentActivity.getApplication(), fragmentActivity, config,
                new WorkFlowApiClientHandler(fragmentActivity, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(fragmentActivity, AssetsSingleton.getSharedInstance()), this).getNextState(null);
    }

    @Override
    public void progressedToNextState(String screenName) {
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        userInterfaceDelegate.onError();
    }
}
