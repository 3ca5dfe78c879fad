package com.beltera.mcs.login;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;

/**
 * Reads what a sign-in reply asks for: its message code, or the parameters of the state the
 * multi-step sign-in moved to.
 */
public class LoginUtils {

    /** The message codes of a locked subscriber and of an expired password. */
    static final String MESSAGE_CODE_SUBSCRIBER_LOCKED = "LOGIN_104";
    static final String MESSAGE_CODE_PASSWORD_EXPIRED = "LOGIN_106";

    private LoginUtils() {
    }

    public static boolean isInvalidAuth(McsResponseStatus status) {
        return hasMessageCode(status, CbesApiConstants.CBES_MESSAGE_CODE_INVALID_AUTH);
    }

    public static boolean isSubscriberLocked(McsResponseStatus status) {
        return hasMessageCode(status, MESSAGE_CODE_SUBSCRIBER_LOCKED);
    }

    public static boolean isPasswordExpired(McsResponseStatus status) {
        return hasMessageCode(status, MESSAGE_CODE_PASSWORD_EXPIRED);
    }

    /** The state asks for a one-time code. */
    public static boolean isMFAForLoginNeeded(State state) {
        return hasParameter(state, StateParameterName.OTP) || hasParameter(state, StateParameterName.DIGIT_MFA_OTP);
    }

    /** The state asks for the user name again: the sign-in starts over. */
    public static boolean isLoginMultiStepInitialState(State state) {
        return hasParameter(state, StateParameterName.USER_NAME) || hasParameter(state, StateParameterName.LOGIN_NAME);
    }

    static boolean hasParameter(State state, StateParameterName name) {
        if (state == null || state.getStateParameterList() == null) {
            return false;
        }
        for (StateParameter parameter : state.getStateParameterList()) {
            if (name.name().equalsIgnoreCase(parameter.getStateParamKey())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMessageCode(McsResponseStatus status, String code) {
        return status != null && code.equalsIgnoreCase(status.getMessageCode());
    }
}
