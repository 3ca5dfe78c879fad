package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The transaction detail's controller for changes to a transaction (an override of a declined one).
 * An operation is the name of the card server's API that serves it; the reply reaches the
 * screen's onData.
 */
public class TransactionEditViewController extends BaseViewController {

    public TransactionEditViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_GET_TRANSACTIONS_MODULES);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation, operation, activity, this, params, false);
    }
}
