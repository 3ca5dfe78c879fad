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
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.ResetPassStatusActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in screens' controller: the multi-step sign-in and its later steps, and the
 * work flows that start from the sign-in page (forgotten password or user name, expired
 * password, registration).
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the multi-step sign-in. The reply reaches the screen's onData.
 */
public class LoginViewController extends BaseViewController implements WorkFlowUpdateListener {

    public LoginViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_USER_LOGIN_FLOW_MODULE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation.isEmpty() ? CbesApiConstants.CBES_MULTTSTEP_LOGIN_FLOW : operation, operation,
                activity, new OperationListener(this, operation), params, false);
    }

    /** Sends the one-time code step of the sign-in for the state the server is waiting in. */
    public void startOTPFlow(String stateId, Map<String, Object> params) {
        Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put(State.KEY_STATE_ID, stateId);
        requestData(CbesApiConstants.CBES_MULTTSTEP_LOGIN_FLOW, data);
    }

    /** The password expired at sign-in: the change-password work flow starts for the user. */
    public void startPasswordExpired(String loginName, Map<String, Object> params) {
        Map<String, Object> data = params == null ? new HashMap<>() : new HashMap<>(params);
        data.put(CbesApiConstants.LOGIN_NAME, loginName);
        startWorkFlow(CbesApiConstants.CBES_CHANGE_PASS_MODULE, CbesApiConstants.CBES_CHANGE_PASS, data);
    }

    public void startForgotPassword() {
        startWorkFlow(CbesApiConstants.CBES_FORGOT_PASS_MODULE, CbesApiConstants.CBES_FORGOT_PASS, new HashMap<>());
    }

    public void startForgotUserName() {
        startWorkFlow(CbesApiConstants.CBES_FORGOT_USERNAME_MODULE, CbesApiConstants.CBES_FORGOT_USERNAME, new HashMap<>());
    }

    /** Sends a work flow page's answers and moves the flow to its next page. */
    public void continueWorkFlow(StateModel stateModel) {
        WorkFlowInteractor.getInstance((FragmentActivity) activity, this).getNextState(stateModel);
    }

    /** Starts a work flow of the card server; its pages open as the server names them. */
    public void startWorkFlow(String moduleId, String opId, Map<String, Object> params) {
        WorkFlowConfig config = WorkFlowConfig.builder(activity)
                .moduleId(moduleId)
                .opId(opId)
                .groupId(activity.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(ResetPassStatusActivity.class)
                .additionalParam(params)
                .build();
        WorkFlowInteractor.init(activity.getApplication(), (FragmentActivity) activity, config,
                new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()),
                new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), this).getNextState(null);
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        userInterfaceDelegate.onError();
    }

    @Override
    public void progressedToNextState(String nextState) {
        controllerState.setCurrentState((short) 0);
        userInterfaceDelegate.onUpdateComplete(nextState);
    }
}
