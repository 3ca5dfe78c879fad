package com.beltera.mcs.login;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.views.PassExpiredInfoActivity;

/**
 * The page of a sign-in step that the user answers: the sign-in's work flow form, which sends
 * the answers back through the sign-in controller.
 */
public class LoginMultiStepNavHelper {

    private LoginMultiStepNavHelper() {
    }

    /** The page for the state, or null when the state asks the user nothing. */
    public static Intent getNavigationIntent(Context context, State state, LoginMultiStepRequest request) {
        if (state == null || state.isOperationCompleted() || state.getStateParameterList() == null
                || state.getStateParameterList().isEmpty()) {
            return null;
        }
        return WorkFlowIntent.getCallerScreenIntent(context, state, PassExpiredInfoActivity.class, null, null, false);
    }

    public static boolean hasTermsOrPrivacy(State state) {
        return LoginUtils.hasParameter(state, StateParameterName.TERMS_AND_CONDITIONS);
    }
}
