package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The click-to-call info screen's controller (the card-off request sent before a lost-card call).
 * An operation is the name of the card server's API that serves it.
 */
public class ClickToCallViewController extends BaseViewController {

    public ClickToCallViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_SET_CARD_POLICY);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }
}
