package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The landing screen's controller: session, system messages, API keys and click-to-call numbers.
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the screen's main API, CBES_GET_LOAD_AT_LAUNCH. The reply reaches the
 * screen's onData.
 */
public class LandingPageViewController extends SystemMessageResponseHandler {

    public LandingPageViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_CHECK_SESSION_MODULE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation.isEmpty() ? CbesApiConstants.CBES_GET_LOAD_AT_LAUNCH : operation, operation, activity, new OperationListener(this, operation), params, false);
    }
}
