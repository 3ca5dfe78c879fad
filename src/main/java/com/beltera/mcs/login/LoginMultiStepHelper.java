package com.beltera.mcs.login;

import android.content.Context;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.data.utils.DataConversionUtils;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.views.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The multi-step sign-in: a reply either completes the sign-in, fails it, or names the next
 * state, whose parameters the user (or the single sign-on data) answers.
 */
public class LoginMultiStepHelper {

    /** The reply's key of the next state, and the state's key of its parameters. */
    public static final String KEY_NEXT_STATE = "nextState";
    public static final String KEY_STATE_PARAMETERS = "stateParameterList";

    public interface LoginMultiStepListener {
        void onLoginMultiProceedToNext(State state, McsResponseStatus responseStatus);

        void onLoginMultiStepCompleted();

        void onLoginMultiStepFailed(McsResponseStatus responseStatus);
    }

    private LoginMultiStepHelper() {
    }

    public static void onLoginAPIResponse(Context context, Map<String, Object> reply, LoginMultiStepListener listener) {
        McsResponseStatus status = getResponseStatus(reply);
        if (status.getResponseCode() != CbesApiConstants.CBES_RESPONSE_SUCCESS
                && status.getResponseCode() != CbesApiConstants.CBES_RESPONSE_NEED_ACTION) {
            listener.onLoginMultiStepFailed(status);
            return;
        }
        State next = getState(reply == null ? null : reply.get(KEY_NEXT_STATE));
        if (next == null || next.isOperationCompleted()) {
            listener.onLoginMultiStepCompleted();
        } else {
            listener.onLoginMultiProceedToNext(next, status);
        }
    }

    /** The state of a reply with its parameters, or null. */
    static State getState(Object value) {
        State state = DataConversionUtils.getState(value);
        if (state != null) {
            List<StateParameter> parameters = new ArrayList<>();
            Object list = ((Map<?, ?>) value).get(KEY_STATE_PARAMETERS);
            if (list instanceof List) {
                for (Object parameter : (List<?>) list) {
                    parameters.add(DataConversionUtils.getStateParameter(parameter));
                }
            }
            state.setStateParameterList(parameters);
        }
        return state;
    }

    static McsResponseStatus getResponseStatus(Map<String, Object> reply) {
        McsResponseStatus status = new McsResponseStatus();
        Object messageCode = BaseActivity.getResponseStatus(reply).get(CbesApiConstants.CBES_MESSAGE_CODE);
        status.setResponseCode(BaseActivity.getStatusCode(reply));
        status.setMessageCode(messageCode == null ? null : messageCode.toString());
        return status;
    }

    /**
     * The answers that the sign-in can give itself to a state's parameters: the session, the
     * single sign-on payload and the authentication token.
     */
    public static HashMap<String, Object> convertStateParametersToMap(Context context, List<StateParameter> parameters,
                                                                      LoginMultiStepRequest request) {
        HashMap<String, Object> values = new HashMap<>();
        if (parameters == null) {
            return values;
        }
        for (StateParameter parameter : parameters) {
            String key = parameter.getStateParamKey();
            if (StateParameterName.LOGIN_NAME.name().equalsIgnoreCase(key) || StateParameterName.USER_NAME.name().equalsIgnoreCase(key)) {
                values.put(key, MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
            } else if (request != null && CbesApiConstants.CBES_SESSIONID.equalsIgnoreCase(key)) {
                values.put(key, request.getOndotSessionId());
            } else if (request != null && CbesApiConstants.CBES_AUTH_TKN.equalsIgnoreCase(key)) {
                values.put(key, request.getAuthToken());
            } else if (request != null) {
                values.put(key, request.getSsoPayload());
            }
        }
        return values;
    }

    /** The request that answers a state: its id and the parameters' values. */
    public static Map<String, Object> getLoginMultiStepFieldData(Context context, State state, LoginMultiStepRequest request) {
        Map<String, Object> data = new HashMap<>();
        data.put(State.KEY_STATE_ID, state == null ? 0 : state.getStateId());
        data.put(CbesApiConstants.INITIAL_LOGIN, convertStateParametersToMap(context, state == null ? null : state.getStateParameterList(), request));
        return data;
    }
}
