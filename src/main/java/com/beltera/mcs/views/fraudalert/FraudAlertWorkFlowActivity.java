/*
 * Starts a server-driven workflow when the activity is created, and closes the activity once that
 * workflow moves to its next state. onCreate hands the launching intent to routeToPushLandingPage
 * and then calls startWorkFlow. startWorkFlow builds a WorkFlowConfig from decoded ids, deployment
 * tokens and intent extras, sets FraudAlertStatusActivity as the result page, and requests the
 * first state while a loading dialog shows. The interactor answers through the listener callbacks
 * here, and each callback dismisses that dialog.
 */
package com.beltera.mcs.views.fraudalert;

import android.content.Intent;
import android.os.Bundle;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class FraudAlertWorkFlowActivity extends BaseActivity implements WorkFlowUpdateListener {

    @Override
    public void buildUserInterface() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsed "0" equals 0, so the launching intent itself is always what gets passed on.
        routeToPushLandingPage(Integer.parseInt("0") == 0 ? getIntent() : null);
        startWorkFlow();
    }

    @Override
    public void onError(McsApiResponse<?> response) {
        onError();
    }

    @Override
    public void onError(int errorCode, String description) {
        // The dialog opened in startWorkFlow is dismissed before the base error handling runs, so
        // it does not stay on screen.
        try {
            dismissLoadingDialog();
            super.onError();
        } catch (FraudAlertWorkFlowActivityException e) {
        }
    }

    @Override
    public void requestData() {

    }

    private void startWorkFlow() {
        // WorkFlowInteractor keeps one shared instance, so a workflow left from an earlier launch
        // is cleared before init sets up a new one.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        // Keys and ids are stored encoded and decoded at runtime
        HashMap<String, Object> additionalParams = new HashMap<>();
        int paramSeed = StringDecoder.seed();
        String paramKey = StringDecoder.decode(paramSeed * 4 % paramSeed != 0 ? StringDecryptor.decrypt(61, "") : "", 1849);
        Intent intent = getIntent();
        int extraSeed = StringDecoder.seed();
        // If the launching intent lacks this extra, getStringExtra returns null and the map stores
        // null under paramKey.
        additionalParams.put(paramKey, intent.getStringExtra(StringDecoder.decode(extraSeed * 3 % extraSeed == 0 ? "" : StringDecryptor.decrypt(37, ""), 6)));

        int moduleSeed = StringDecoder.seed();
        String moduleId = StringDecoder.decode(moduleSeed * 3 % moduleSeed != 0 ? StringDecoder.decode("", 60) : "", 507);
        int opSeed = StringDecoder.seed();
        String opId = StringDecoder.decode(opSeed * 3 % opSeed == 0 ? "" : StringDecoder.decode("", 13), 166);
        int cardSeed = StringDecoder.seed();
        String cardReferenceKey = StringDecoder.decode(cardSeed * 4 % cardSeed == 0 ? "" : StringDecryptor.decrypt(116, ""), 1127);

        // The app and FI tokens come from the deployment configuration, and the group id comes
        // from app resources.
        WorkFlowConfig.Build builder = WorkFlowConfig.builder(this)
                .moduleId(moduleId)
                .opId(opId)
                .groupId(this.getString(R.string.app_default_group_id))
                .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                .resultPage(FraudAlertStatusActivity.class)
                .cardReferenceId(getIntent().getStringExtra(cardReferenceKey))
                .additionalParam(additionalParams);

        WorkFlowConfig config = builder.build();

        WorkFlowInteractor workFlowInteractor = WorkFlowInteractor.init(getApplication(), this, config, new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()), new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()), this);

        if (Integer.parseInt("0") == 0) {
            // A null argument asks for the first state. The answer arrives through
            // progressedToNextState, onResponse or onError.
            workFlowInteractor.getNextState (null);
        }
        showLoadingDialog(this);
    }

    @Override
    public void progressedToNextState(String nextState) {
        // Reaching the next state only closes this activity, and no other screen is started here.
        try {
            dismissLoadingDialog();
            finish();
        } catch (FraudAlertWorkFlowActivityException e) {
        }
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        dismissLoadingDialog();
    }

}
