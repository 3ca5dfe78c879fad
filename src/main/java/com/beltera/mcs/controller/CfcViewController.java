package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The card-free cash screens' controller.
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the screen's main API, CBES_CFC_ELIGIBILITY_AND_GET_TKN. The reply reaches the
 * screen's onData.
 */
public class CfcViewController extends BaseViewController {

    public CfcViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_CFC_MODULE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation.isEmpty() ? CbesApiConstants.CBES_CFC_ELIGIBILITY_AND_GET_TKN : operation, operation, activity, new OperationListener(this, operation), params, false);
    }
}
