/*
 * Reacts to each step of a multi-step login state machine as a LoginMultiStepHelper listener,
 * driving the shared LoginActivity. onLoginMultiProceedToNext records the state id as the pending
 * token, then either restarts login for an expired password, hands off to MFA handling, or walks
 * the state's parameters. Matching parameters are tagged onto the username, password and
 * remember-me views or written into the activity's requestParams map. The walk decides whether to
 * post the login request at once or open the next screen through a navigation intent. A completed
 * flow refreshes the activity's screen.
 */
package com.beltera.mcs.views;

import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.StateParameter;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.login.LoginUtils;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

class LoginMultiStepHandler implements LoginMultiStepHelper.LoginMultiStepListener {
    /**
     * Activity whose views, requestParams map and fingerprint key field every callback reads or
     * writes; the handler keeps no state of its own.
     */
    final LoginActivity loginActivity;
    /**
     * Raw map handed unchanged to startLogin and handleResponse, so those calls see the same
     * parameters the handler was built with.
     */
    final Map params;
    public LoginMultiStepHandler(LoginActivity loginActivity, Map params) {
        this.loginActivity = loginActivity;
        this.params = params;
    }

    @Override
    public void onLoginMultiProceedToNext(State state, McsResponseStatus status) {
        LoginActivity activity = this.loginActivity;
        int flag = Integer.parseInt("0");
        String noValue = null;
        // The pending token is set before any branch, so the expired-password, MFA and parameter
        // paths all see the current state's id.
        LoginActivity.setPendingToken(activity, flag != 0 ? null : String.valueOf(state.getStateId()));
        if (LoginUtils.isPasswordExpired(status)) {
            // An expired password takes priority over MFA and parameter handling: login restarts
            // with the state id and the original params.
            LoginActivity.startLogin(this.loginActivity, Integer.parseInt("0") == 0 ? String.valueOf(state.getStateId()) : noValue, this.params);
        } else if (LoginUtils.isMFAForLoginNeeded(state)) {
            LoginActivity.handleResponse(this.loginActivity, this.params);
        } else {
            // Set when a parameter calls for sending the login request right away.
            boolean loginParamFound = false;
            // Each parameter is tested against a fixed series of keys, compared case-insensitively
            // with getStateParamKey; the first match handles it and continue skips the rest, so a
            // parameter fills at most one slot.
            for (Object item : state.getStateParameterList()) {
                StateParameter stateParam;
                int seed;
                int step;
                if (Integer.parseInt("0") != 0) {
                    stateParam = null;
                    seed = 1;
                    step = 6;
                } else {
                    stateParam = (StateParameter) item;
                    seed = stateParam.getStateParamId();
                    step = 10;
                }
                String paramId;
                if (step != 0) {
                    // paramId, the parameter's numeric id as text, is the value used as view tag
                    // and as requestParams key in every branch below.
                    paramId = String.valueOf(seed);
                    seed = StringDecoder.split();
                } else {
                    paramId = null;
                }
                String expectedKey;
                if (seed * 4 % seed != 0) {
                    expectedKey = StringDecoder.split("", 74);
                } else {
                    expectedKey = "";
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 9);
                }
                // The username field's tag records which parameter id carries the username, so
                // later request building can map the field to that id.
                if (expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    LoginActivity.getUsernameInput(this.loginActivity).setTag(paramId);
                    continue;
                }
                seed = StringDecoder.split();
                if (seed * 3 % seed == 0) {
                    expectedKey = "";
                } else {
                    expectedKey = StringDecoder.split("", 58);
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 46);
                }
                if (expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    LoginActivity.getPasswordInput(this.loginActivity).setTag(paramId);
                    continue;
                }
                seed = StringDecoder.split();
                if (seed * 2 % seed != 0) {
                    expectedKey = StringDecryptor.equals(112, "");
                } else {
                    expectedKey = "";
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 6);
                }
                if (expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    // The remember-username checkbox gets the id as its tag and the parameter's
                    // own value is also copied into requestParams under that id.
                    if (Integer.parseInt("0") == 0) {
                        LoginActivity.getRememberUsernameCheckBox(this.loginActivity).setTag(paramId);
                    }
                    this.loginActivity.requestParams.put(paramId, stateParam.getValue());
                    continue;
                }
                seed = StringDecoder.split();
                if (seed * 2 % seed == 0) {
                    expectedKey = "";
                } else {
                    expectedKey = StringDecoder.split("", 38);
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 3);
                }
                if (expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    // This key's slot is filled from the activity's isLoginInProgress2 rather than
                    // from the parameter's value.
                    this.loginActivity.requestParams.put(paramId, LoginActivity.isLoginInProgress2(this.loginActivity));
                    continue;
                }
                seed = StringDecoder.split();
                if (seed * 5 % seed != 0) {
                    expectedKey = StringDecoder.split("", 5);
                } else {
                    expectedKey = "";
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 10);
                }
                if (expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    LoginMultiStepHandler handler;
                    if (Integer.parseInt("0") != 0) {
                        handler = null;
                    } else {
                        // The id is kept in fingerprintTokenParamKey so the activity can find this
                        // entry later; the stored fingerprint auth token from MCSUserModel becomes
                        // its value.
                        this.loginActivity.fingerprintTokenParamKey = paramId;
                        handler = this;
                    }
                    handler.loginActivity.requestParams.put(paramId, MCSUserModel.getSharedInstance(this.loginActivity).getFingerprintAuthToken());
                    continue;
                }
                seed = StringDecoder.split();
                if (seed * 2 % seed != 0) {
                    expectedKey = StringDecryptor.equals(67, "");
                } else {
                    expectedKey = "";
                }
                if (Integer.parseInt("0") == 0) {
                    expectedKey = StringDecoder.split(expectedKey, 1);
                }
                // Two keys lead to the same outcome: if either matches, control falls through to
                // the put below and loginParamFound is set. A parameter matching neither is copied
                // only when its getParamType matches a type string, and that does not set the
                // flag.
                if (!expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                    seed = StringDecoder.split();
                    if (seed * 2 % seed == 0) {
                        expectedKey = "";
                    } else {
                        expectedKey = StringDecoder.split("", 40);
                    }
                    if (Integer.parseInt("0") == 0) {
                        expectedKey = StringDecoder.split(expectedKey, 649);
                    }
                    if (!expectedKey.equalsIgnoreCase(stateParam.getStateParamKey())) {
                        seed = StringDecoder.split();
                        if (seed * 4 % seed == 0) {
                            expectedKey = "";
                        } else {
                            expectedKey = StringDecoder.split("", 75);
                        }
                        if (Integer.parseInt("0") == 0) {
                            expectedKey = StringDecoder.split(expectedKey, 3);
                        }
                        if (expectedKey.equalsIgnoreCase(stateParam.getParamType())) {
                            this.loginActivity.requestParams.put(paramId, stateParam.getValue());
                        }
                        continue;
                    }
                }
                (Integer.parseInt("0") != 0 ? null : this.loginActivity.requestParams).put(paramId, stateParam.getValue());
                loginParamFound = true;
            }
            if (loginParamFound) {
                // With a login-triggering parameter present, the request is posted with the
                // current username, the username, the filled requestParams and a final argument of
                // 0.
                LoginActivity.postLoginDelayedStatic(this.loginActivity, Integer.parseInt("0") == 0 ? LoginActivity.getCurrentUsername(this.loginActivity) : noValue, LoginActivity.getUsername(this.loginActivity), this.loginActivity.requestParams, 0);
            } else {
                // With no such parameter, the state decides the next screen; a null intent means
                // there is nowhere to go.
                Intent navigationIntent = LoginMultiStepNavHelper.getNavigationIntent(this.loginActivity, state, null);
                if (navigationIntent != null) {
                    int seed = StringDecoder.split();
                    String pageName;
                    if (seed * 4 % seed == 0) {
                        pageName = "";
                    } else {
                        pageName = StringDecryptor.equals(18, "");
                    }
                    // Only when the state's page reference matches this page name is the
                    // fingerprint option turned on before navigating.
                    if ((Integer.parseInt("0") == 0 ? StringDecoder.split(pageName, 5) : pageName)
                            .equalsIgnoreCase(state.getPageReference())) {
                        LoginActivity.setFingerprintOptionEnabled(this.loginActivity, true);
                    }
                    seed = StringDecoder.split();
                    // The next screen receives the current username and the login-in-progress flag
                    // as extras so it can continue the same flow.
                    navigationIntent.putExtra(StringDecoder.split(seed * 5 % seed == 0 ? ""
                            : StringDecryptor.equals(43, ""), 1159), LoginActivity.getCurrentUsername(this.loginActivity));
                    seed = StringDecoder.split();
                    navigationIntent.putExtra(StringDecoder.split(seed * 4 % seed == 0
                            ? "" : StringDecoder.split("", 19), 145),
                            LoginActivity.isLoginInProgress(this.loginActivity));
                    this.loginActivity.startActivity(navigationIntent);
                } else if (LoginUtils.isLoginMultiStepInitialState(state)) {
                    this.loginActivity.dismissLoadingDialog();
                }
            }
        }
    }

    @Override
    public void onLoginMultiStepCompleted() {
        try {
            LoginActivity.refreshScreen(this.loginActivity);
        } catch (LoginActivity$NullPointerException unused) {
        }
    }

    @Override
    public void onLoginMultiStepFailed(McsResponseStatus status) {

    }
}
