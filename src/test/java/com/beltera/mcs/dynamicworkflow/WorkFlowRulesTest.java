package com.beltera.mcs.dynamicworkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.dynamicworkflow.core.WorkFlowCompletionListener;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowResponseHandler;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowRouter;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.AssetsInstance;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.data.model.parameterValues.ValueItem;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateMachineResponseData;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.dynamicworkflow.views.core.BaseWorkFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkFlowRulesTest {

    /** The flow's setup: state 8 orders its parameters 3, 1; parameter 3 is a choice whose value goes to 1. */
    private static final AssetsInstance SETUP = new AssetsInstance() {
        public Map<String, Object> getStates(String key) {
            return JsonUtils.toMap("{\"8\": {\"stateId\": 8, \"title\": \"Travel\", \"layoutType\": \"NOWHERE\", \"parameterOrder\": \"3,1\"}}");
        }

        public Map<String, Object> getStateParameters(String key) {
            return JsonUtils.toMap("{\"1\": {\"stateParamId\": 1, \"stateParamKey\": \"PLAN_START_DATE\", \"paramType\": \"DATE\"},"
                    + "\"3\": {\"stateParamId\": \"3\", \"stateParamKey\": \"TRAVEL_EXCLUSION_LIST\", \"paramType\": \"SPINNER\"}}");
        }

        public Object getCrdSummary(String cardId, String key) {
            return null;
        }

        public Map<String, Object> getAssetsByCategory(String category, String key) {
            return null;
        }
    };

    @SuppressWarnings("unchecked")
    private static McsApiResponse<StateMachineResponseData> response(String data) {
        return (McsApiResponse<StateMachineResponseData>) JsonUtils.parseResponse(JsonUtils.toMap(
                "{\"opId\": \"\", \"responseStatus\": {\"responseCode\": 0}, \"responseDataList\": [" + data + "]}"),
                McsApiResponse.class, StateMachineResponseData.class);
    }

    @Test
    public void statesOrderTheirParametersTakeChoicesAndRouteByPageOrToTheCaller() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkFlowConfig config = WorkFlowConfig.builder(activity).moduleId("").opId("").groupId("g").appToken("a").fiToken("f")
                .resultPage(FragmentActivity.class).cardReferenceId("1001").bringBackToPage(true).build();
        WorkFlowResponseHandler handler = new WorkFlowResponseHandler(SETUP, config);

        State state = handler.convertToStateModel(response("{\"nextStateId\": 8, \"nextStateParams\": {\"1\": null, \"3\":"
                + " \"{\\\"type\\\": \\\"dynamic\\\", \\\"targetParamId\\\": 1, \\\"options\\\": [{\\\"key\\\": \\\"US\\\", \\\"displayLabel\\\": \\\"United States\\\"}]}\"}}")
                .getResponseDataList(), config.getFiToken(), config.getGroupId());
        List<StateParameter> parameters = state.getStateParameterList();
        assertEquals(3, parameters.get(0).getStateParamId());
        assertEquals(1, parameters.get(1).getStateParamId());
        assertTrue(parameters.get(0).isAssignValueToTarget());
        assertEquals(1, parameters.get(0).getTargetParamId());
        assertEquals("United States", ((List<ValueItem>) parameters.get(0).getValidPossibleValues()).get(0).getDisplayLabel());

        boolean[] completed = {false};
        WorkFlowRouter router = new WorkFlowRouter(activity, config, new WorkFlowCompletionListener() {
            public void onWorkFlowCompleted() { completed[0] = true; }
            public void onWorkFlowCanceled() { }
        });
        // a page the mapping does not know opens nothing
        assertFalse(router.route(activity, state, config, null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a finished flow brought back to its caller returns there, on top, with the final state
        State done = handler.convertToStateModel(response("{\"operationCompleted\": true, \"finalStatus\": \"SUCCESS\"}")
                .getResponseDataList(), config.getFiToken(), config.getGroupId());
        assertTrue(router.route(activity, done, config, null));
        Intent caller = shadowOf(activity).getNextStartedActivity();
        assertTrue((caller.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("SUCCESS", WorkFlowIntent.getStateFromIntent(caller).getFinalStatus());
        assertTrue(completed[0]);
    }

    @Test
    public void aSuccessWithoutStatesEndsTheFlowAndStillReachesItsListener() {
        BaseWorkFlowActivity page = Robolectric.buildActivity(BaseWorkFlowActivity.class).get();
        WorkFlowConfig config = WorkFlowConfig.builder(page).moduleId("").opId("").groupId("g").appToken("a").fiToken("f")
                .resultPage(FragmentActivity.class).build();
        List<Map<String, Object>> heard = new java.util.ArrayList<>();
        WorkFlowInteractor.clearInstance();
        WorkFlowInteractor flow = WorkFlowInteractor.init(RuntimeEnvironment.getApplication(), page, config, null, SETUP, new WorkFlowUpdateListener() {
            public void onResponse(Map<String, Object> response) { heard.add(response); }
            public void onError(McsApiResponse<?> response) { }
            public void onError(int errorCode, String errorMessage) { }
            public void progressedToNextState(String nextState) { }
        });

        flow.onResponse(JsonUtils.toMap("{\"opId\": \"\", \"responseStatus\": {\"responseCode\": 0}, \"responseDataList\": []}"));
        assertEquals(1, heard.size());
        assertFalse(WorkFlowInteractor.hasWorkFlowStarted());
    }
}
