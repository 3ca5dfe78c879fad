/*
 * Routes transaction-screen requests to the API handler. requestData matches the action name
 * without regard to case and calls one of three transaction fetches, passing this controller as
 * the callback, and then marks the controller state as 1. A data notification is handed to the UI
 * delegate.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class TransactionViewController extends BaseViewController {

    public TransactionViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        // The action handed to the base class is a decoded constant, so callers of this
        // constructor supply no action of their own.
        super(activity, userInterfaceDelegate, StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() != 0 ? StringDecoder.decode("x(|f94;a(dc<o'?<;:\"q\"'p9&%v) {\u007f$y}{u", 29) : "Y\\N^BSP@\\YYGXYOURP@D@VB[WCDM@\\NH", 1421));
    }

    @Override
    public void dataReceivedNotification() {
        try {
            // The delegate receives null rather than a data map, and a TransactionParseException
            // thrown by it is caught and goes no further.
            userInterfaceDelegate.onData(null);
        } catch (TransactionParseException e) {

        }
    }

    @Override
    public void requestData(String action, Map<String, Object> activityData) {

        // The else-if chain stops at the first match, so at most one fetch runs per call. An
        // action that matches none of the three issues no request.
        if (action.equalsIgnoreCase(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ? StringDecryptor.decrypt(79, "-h0c1ee4zn:>cqihh%l#tq!kq}|/x/)*.570") : "`gwykxyourpS)26", 52))) {
            mcsApiHandler.getTransactions(getIntentActionDataReceived(), activity, this, activityData);
        } else if (action.equalsIgnoreCase(StringDecoder.decode(StringDecoder.seed() * 4 % StringDecoder.seed() != 0 ? StringDecoder.decode("\"!\"tr*\u007fy{w,,`0h2bmamk;;hfe;:!{r{|'|#,}\u007f", 68) : "pwgi{hi\u007feb`Kueszxf", 4))) {
            mcsApiHandler.getTransactionDetails(getIntentActionDataReceived(), activity, this, activityData);
        } else if (action.equalsIgnoreCase(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ? StringDecryptor.decrypt(76, ".(*ze4ggydafjtn?lnsf!%sn|ts$+xz~yty}") : "UV@JYQ^W_OKRLT_UPBJVGD\\@EESAG\\D", 18))) {
            mcsApiHandler.getOffNetworkTransList(getIntentActionDataReceived(), activity, this, activityData);
        }

        // This runs whether or not any action matched, so state 1 is set even when no request was
        // sent.
        controllerState.setCurrentState((short) 1);
    }
}
