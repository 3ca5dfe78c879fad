package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The transaction detail's controller for changes to a transaction (an override of a declined one).
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the screen's main API, CBES_OVERRIDE_TRANSACTION. The reply reaches the
 * screen's onData.
 */
public class TransactionEditViewController extends BaseViewController {

    public TransactionEditViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_GET_TRANSACTIONS_MODULES);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        mcsApiHandler.request(operation.isEmpty() ? CbesApiConstants.CBES_OVERRIDE_TRANSACTION : operation, operation, activity, new OperationListener(this, operation), params, false);
    }
}
