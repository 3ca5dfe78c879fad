package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.HashMap;

/**
 * Registration: signing up a new user, adding a card, or putting a card into Google Pay or
 * PayPal. It runs the card server's work flow for the state it was started in (a new user when
 * none is given); the result is RESULT_OK once the flow has moved on.
 */
public class UserRegistrationActivity extends BaseActivity {

    /** The intent extra of the state, under the name the callers give it. */
    static final String EXTRA_REGISTRATION_STATE = StringDecoder.split("", 4);

    public enum RegistrationState {
        NEW_USER(CbesApiConstants.CBES_USER_REG_MODULE, CbesApiConstants.CBES_USER_REG_V2),
        ADD_CARD(CbesApiConstants.CBES_USER_REG_MODULE, CbesApiConstants.CBES_USER_REG_V2),
        IN_APP_PROVISION(CbesApiConstants.CBES_REG_IN_APP_PROVISIONING_MODULE, CbesApiConstants.CBES_REG_IN_APP_PROVISIONING),
        PAYPAL_PROVISION(CbesApiConstants.CBES_PAYPAL_PUSH_PROVISION_ONBOARDING_MODULE,
                CbesApiConstants.CBES_PAYPAL_PUSH_PROVISION_ONBOARDING);

        final String moduleId;
        final String opId;

        RegistrationState(String moduleId, String opId) {
            this.moduleId = moduleId;
            this.opId = opId;
        }
    }

    public static Intent getAddCardLaunchIntent(Context context) {
        return new Intent(context, UserRegistrationActivity.class).putExtra(EXTRA_REGISTRATION_STATE, RegistrationState.ADD_CARD);
    }

    @Override
    public void requestData() {
        Object state = getIntent().getSerializableExtra(EXTRA_REGISTRATION_STATE);
        RegistrationState registrationState = state instanceof RegistrationState ? (RegistrationState) state : RegistrationState.NEW_USER;
        showLoadingDialog(this);
        LoginViewController loginController = new LoginViewController(this, this);
        controller = loginController;
        loginController.startWorkFlow(registrationState.moduleId, registrationState.opId, new HashMap<>());
    }

    @Override
    public void onUpdateComplete(String nextState) {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError() {
        super.onError();
        finish();
    }
}
