package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The device settings screen's controller (the primary device).
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the screen's main API, CBES_SET_USER_INFO. The reply reaches the
 * screen's onData.
 */
public class DeviceSettingViewController extends BaseViewController {

    public DeviceSettingViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_USER_REG_MODULE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation.isEmpty() ? CbesApiConstants.CBES_SET_USER_INFO : operation, operation, activity, new OperationListener(this, operation), params, false);
    }
}
