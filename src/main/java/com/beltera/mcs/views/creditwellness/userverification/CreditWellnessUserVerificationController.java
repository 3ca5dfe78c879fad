package com.beltera.mcs.views.creditwellness.userverification;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The credit-wellness enrolment pages' controller: an operation is the name of the card server's
 * API that serves it.
 */
public class CreditWellnessUserVerificationController extends BaseViewController {

    public CreditWellnessUserVerificationController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_CREDIT_SCORE_ENROLLMENT);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }
}
