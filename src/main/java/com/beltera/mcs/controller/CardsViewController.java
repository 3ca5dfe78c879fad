package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;

import java.util.Map;

/**
 * The card screens' controller: the card list, card settings, wallets and location enrichment.
 * An operation is the name of the card server's API that serves it; one whose name the screen
 * hides (blank) is the card list, which is also written to the database. The reply reaches the screen's onData.
 */
public class CardsViewController extends BaseViewController {

    public CardsViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, CbesApiConstants.CBES_GET_CARDS_MODULE);
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        controllerState.setCurrentState((short) 1);
        if (operation.isEmpty() || CbesApiConstants.CBES_GET_CARD_LIST.equals(operation)) {
            mcsApiHandler.getCardList(operation, activity, new OperationListener(this, operation), params);
        } else {
            mcsApiHandler.request(operation, operation, activity, new OperationListener(this, operation), params, false);
        }
    }
}
