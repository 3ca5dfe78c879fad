package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The bill-pay screens' controller (payment profile, funding accounts, autopay). An operation is
 * the name of the card server's API that serves it; the reply reaches the screen's onData.
 */
public class PaymentPayoffController extends BaseViewController {

    public PaymentPayoffController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_GET_PAYMENT_PROFILE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }
}
