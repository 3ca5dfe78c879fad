package com.beltera.mcs.dynamicworkflow;

import static com.beltera.mcs.sdk.CardAppSDKTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowCompletionListener;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowResponseHandler;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowRouter;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineRequest;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.dynamicworkflow.views.FormToStateModelConverter;
import com.beltera.mcs.dynamicworkflow.views.creator.textfields.DynamicBoxedTextFieldsCreator;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.BaseDynamicView;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.Form;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.CardAppError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.CardServer;

@RunWith(RobolectricTestRunner.class)
public class WorkFlowTest {
    private CardServer server;
    private FragmentActivity activity;
    private WorkFlowConfig config;

    @Before
    public void start() throws Exception {
        server = new CardServer(CardServer.PORT);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardAppSDK.initialize(activity.getApplication(), CardAppConfiguration.builder(activity.getApplication())
                .deploymentConfiguration(CardAppDeploymentConfiguration.builder().appToken("app").fiToken("fi").deploymentToken("dep").build())
                .serverConfiguration(CardAppServerConfiguration.builder().endPoint("http://127.0.0.1:" + CardServer.PORT).disableSSL(true).publicKeys(new String[0]).build())
                .deviceConfiguration(CardAppDeviceConfiguration.builder().deviceUniqueId("device-1").pushNotificationToken("push-1").build())
                .build(), new CardAppSDK.CardAppInitializationListener() {
            public void onCardAppInitialized(CardAppSDK cardAppSDK) { }
            public void onCardAppInitializationFailed(CardAppError error) { }
        });
        // the fraud-alert flow: state 5 asks for the card's CVV (parameter 11)
        String group = activity.getString(R.string.app_default_group_id);
        Map<String, Object> state = new HashMap<>();
        state.put("5", map("stateId", 5, "stateName", "VERIFY", "title", "Confirm it's you", "layoutType", "FraudAlertListActivity", "parameterOrder", "11"));
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("11", map("stateParamId", 11, "stateParamKey", "CVV2", "paramType", "BOXED_TEXT", "displayLabel", "CVV",
                "minLength", 3, "maxLength", 3));
        Map<String, Object> assets = new HashMap<>();
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE_LABEL, map(AssetsSingleton.DEFAULT_GROUP, map(group, state)));
        assets.put(AssetsCategoryConstants.ASSET_CATEGORY_STATE_MACHINE, map(AssetsSingleton.DEFAULT_GROUP, map(group, parameters)));
        AssetsSingleton.getSharedInstance().setAssets(assets);
        server.stored.put("GET_WORKFLOW", new JSONObject().put("stateId", 5).put("params", new JSONObject().put("11", JSONObject.NULL)));
        config = WorkFlowConfig.builder(activity).moduleId("").opId("").groupId(group).appToken("app").fiToken("fi")
                .resultPage(FragmentActivity.class).cardReferenceId("1001").build();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    /** Asks the state machine for the next state and routes its answer as the workflow does. */
    @SuppressWarnings("unchecked")
    private State nextState(StateModel current, WorkFlowRouter router) throws InterruptedException {
        AtomicReference<Map<String, Object>> reply = new AtomicReference<>();
        new WorkFlowApiClientHandler(activity, MCSApiHandler.getSharedInstance()).getNextState(config.getOpId(),
                StateMachineRequest.create(current, config.getCardReferenceId(), config.getAdditionalParam()), new WorkFlowApiResponseListener() {
                    public void onResponse(Map<String, Object> response) { reply.set(response); }
                    public void onError(int errorCode, String errorMessage) { reply.set(new HashMap<>()); }
                });
        await(() -> reply.get() != null);
        WorkFlowResponseHandler handler = new WorkFlowResponseHandler(new AssetsInstanceImpl(activity, AssetsSingleton.getSharedInstance()), config);
        McsApiResponse<StateMachineResponseData> response = (McsApiResponse<StateMachineResponseData>)
                handler.parseApiResponse(reply.get(), McsApiResponse.class, StateMachineResponseData.class);
        assertEquals(0, response.getResponseStatus().getResponseCode());
        State state = handler.convertToStateModel(response.getResponseDataList(), config.getFiToken(), config.getGroupId());
        assertTrue(router.route(activity, state, config, null));
        return state;
    }

    @Test
    public void fraudAlertFlowShowsItsFormValidatesAndCompletes() throws Exception {
        List<String> outcome = new ArrayList<>();
        WorkFlowRouter router = new WorkFlowRouter(activity, config, new WorkFlowCompletionListener() {
            public void onWorkFlowCompleted() { outcome.add("completed"); }
            public void onWorkFlowCanceled() { outcome.add("canceled"); }
        });

        nextState(null, router);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.beltera.mcs.views.fraudalert.FraudAlertListActivity", page.getComponent().getClassName());
        StateModel stateModel = WorkFlowIntent.getStateFromIntent(page);
        assertEquals("Confirm it's you", stateModel.getPageTitle());
        StateParameterModel cvv = stateModel.getStateParameterList().get(0);
        assertEquals("CVV2", cvv.getStateParamKey());

        CustomTextInputEditText field = new DynamicBoxedTextFieldsCreator(activity).create(cvv);
        Form form = new Form();
        List<BaseDynamicView> components = new ArrayList<>();
        components.add(field);
        form.setComponents(components);
        form.validateFields();
        assertFalse(form.areFieldsValid());

        field.setText("123");
        form.validateFields();
        assertTrue(form.areFieldsValid());
        FormToStateModelConverter.assignValuesToStateModel(form, stateModel);
        nextState(stateModel, router);

        JSONObject sent = server.stored.get("GET_WORKFLOW_RESULT");
        assertNotNull(sent);
        assertEquals("123", sent.getJSONObject("requestParams").getString("11"));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(WorkFlowIntent.hasFlowCompleted(result));
        assertEquals("[completed]", outcome.toString());
    }
}
