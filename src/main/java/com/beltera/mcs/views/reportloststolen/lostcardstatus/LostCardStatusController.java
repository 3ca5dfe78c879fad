/*
 * Routes lost-card screen requests to the API handler and relays results back to the screen's
 * delegate. requestData shows a loading dialog, compares the action case-insensitively against
 * four names decoded one after another, and calls the matching handler method with this controller
 * and the caller's map. Each callback dismisses the dialog before notifying the delegate:
 * onResponse passes the response map to onData, the two completion callbacks send
 * onUpdateComplete(null), and onError calls onError() without the status code or message.
 */
package com.beltera.mcs.views.reportloststolen.lostcardstatus;

import android.app.Activity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class LostCardStatusController extends BaseViewController {
    public LostCardStatusController(Activity activity, UserInterfaceDelegate userInterfaceDelegate) {
        super(activity, userInterfaceDelegate, controllerName());
    }

    // decodes the name handed to the base controller
    private static String controllerName() {
        int key = StringDecryptor.equals();
        return StringDecryptor.equals(130, key * 3 % key == 0 ? "" : StringDecryptor.equals(100, ""));
    }

    /**
     * The activity must be a BaseActivity; any other type makes this cast throw
     * ClassCastException, which only onError catches.
     */
    @Override
    public void dataReceivedNotification() {
        ((BaseActivity) activity).dismissLoadingDialog();
        userInterfaceDelegate.onUpdateComplete(null);
    }

    @Override
    public void onError(int statusCode, String message) {
        // Any exception from the cast or the delegate is caught here, so it does not propagate to
        // whoever reported the error.
        try {
            ((BaseActivity) activity).dismissLoadingDialog();
            userInterfaceDelegate.onError();
        } catch(Exception ex) {

        }
    }

    @Override
    public void onOperationComplete(String operationCalled) {
        ((BaseActivity) activity).dismissLoadingDialog();
        userInterfaceDelegate.onUpdateComplete(null);
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        ((BaseActivity) activity).dismissLoadingDialog();
        userInterfaceDelegate.onData(response);
    }

    @Override
    public void requestData(String action, Map<String, Object> response) {
        ((BaseActivity) activity).showLoadingDialog(activity);

        // each action name is decoded only when the previous one did not match
        int key = StringDecryptor.equals();
        // The first name that matches wins; an action matching none of the four makes no handler
        // call.
        if(action.equalsIgnoreCase(StringDecryptor.equals(4, key * 5 % key == 0 ? "" : StringDecoder.split("", 59))))
            mcsApiHandler.getLostCardStatus(getIntentActionDataReceived(), activity, this, response);
        else {
            key = StringDecryptor.equals();
            if(action.equalsIgnoreCase(StringDecryptor.equals(-20, key * 4 % key == 0 ? "" : StringDecoder.split("", 10))))
                mcsApiHandler.getDeliveryAddress(getIntentActionDataReceived(), activity, this, response);
            else {
                key = StringDecryptor.equals();
                if(action.equalsIgnoreCase(StringDecryptor.equals(609, key * 3 % key != 0 ? StringDecryptor.equals(83, "") : "")))
                    mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, response);
                else {
                    key = StringDecryptor.equals();
                    if(action.equalsIgnoreCase(StringDecryptor.equals(4, key * 2 % key == 0 ? "" : StringDecryptor.equals(57, ""))))
                        mcsApiHandler.getMyMerchant(getIntentActionDataReceived(), activity, this, response);
                }
            }
        }
    }
}
