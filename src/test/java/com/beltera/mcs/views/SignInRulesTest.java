package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginUtils;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    static Map<String, Object> reply(int code, String messageCode, Map<String, Object> nextState) {
        Map<String, Object> status = new HashMap<>();
        status.put(CbesApiConstants.CBES_RESPONSE_CODE, code);
        status.put(CbesApiConstants.CBES_MESSAGE_CODE, messageCode);
        Map<String, Object> reply = new HashMap<>();
        reply.put(CbesApiConstants.CBES_RESPONSE_STATUS, status);
        if (nextState != null) {
            reply.put(LoginMultiStepHelper.KEY_NEXT_STATE, nextState);
        }
        return reply;
    }

    static Map<String, Object> state(String parameterKey) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put(StateParameter.KEY_STATE_PARAM_KEY, parameterKey);
        Map<String, Object> state = new HashMap<>();
        state.put(State.KEY_STATE_ID, 7);
        state.put(LoginMultiStepHelper.KEY_STATE_PARAMETERS, Collections.singletonList(parameter));
        return state;
    }

    private static String outcome(Map<String, Object> reply) {
        List<String> seen = new ArrayList<>();
        LoginMultiStepHelper.onLoginAPIResponse(RuntimeEnvironment.getApplication(), reply, new LoginMultiStepHelper.LoginMultiStepListener() {
            public void onLoginMultiProceedToNext(State state, McsResponseStatus status) {
                seen.add("next " + state.getStateId() + (LoginUtils.isMFAForLoginNeeded(state) ? " mfa" : ""));
            }

            public void onLoginMultiStepCompleted() {
                seen.add("completed");
            }

            public void onLoginMultiStepFailed(McsResponseStatus status) {
                seen.add("failed" + (LoginUtils.isInvalidAuth(status) ? " invalid" : "") + (LoginUtils.isSubscriberLocked(status) ? " locked" : ""));
            }
        });
        return String.join(",", seen);
    }

    @Test
    public void aSignInReplyCompletesFailsOrLeadsToTheNextStep() {
        assertEquals("completed", outcome(reply(0, "LOGIN_100", null)));
        assertEquals("failed invalid", outcome(reply(1, CbesApiConstants.CBES_MESSAGE_CODE_INVALID_AUTH, null)));
        assertEquals("failed locked", outcome(reply(3, "LOGIN_104", null)));
        assertEquals("failed", outcome(new HashMap<>()));
        assertEquals("next 7 mfa", outcome(reply(2, "", state("OTP"))));
        assertEquals("next 7", outcome(reply(2, "", state("TERMS_AND_CONDITIONS"))));
    }

    @Test
    public void theLocationOnboardingShowsAtTheFirstSignInThenAfterEveryFewUntilRefusedThreeTimes() {
        AppLocationOnBoardingHandler handler = AppLocationOnBoardingHandler.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(handler.canShowOnBoarding());
        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        assertTrue(handler.canShowOnBoarding());

        handler.resetLaunchCounter();
        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
        for (int i = 1; i < 5; i++) {
            handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
            assertFalse(handler.canShowOnBoarding());
        }
        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);
        assertTrue(handler.canShowOnBoarding());

        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
        handler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER_ATTEMPT);
        assertFalse(handler.canShowOnBoarding());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(handler.canShowOnBoarding());
    }
}
