/*
 * Sends user profile and channel requests to the API handler and filters responses before they
 * reach the UI delegate. requestData compares the action case-sensitively against five decoded
 * names. Each name maps to a get or set call that passes this controller as the callback, and
 * afterwards controller state 1 is set. onResponse derives a return code from the response map and
 * drops the response when that code equals one decoded value. Any other response is forwarded
 * whole.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class UserInfoViewController extends BaseViewController {

    /**
     * Unlike the transaction controller, this constructor takes the action from the caller and
     * passes it straight to the base class.
     */
    public UserInfoViewController(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String action) {
        super(activity, userInterfaceDelegate, action);
    }

    @Override
    public void onResponse(Map<String, Object> data) {
        // When the map contains the checked key, the code is the toString of the fetched value.
        // Otherwise the code is an empty string, and the comparison below still runs on it.
        String returnCode = data.containsKey(StringDecryptor.decrypt(285, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecoder.decode("\ud829\ude30", 20) : "rnVd")) ? data.get(StringDecryptor.decrypt(31, StringDecryptor.seed() * 3 % StringDecryptor.seed() == 0 ? "ppHf" : StringDecryptor.decrypt(83, "1cf`4l:ovm?fjmuw %h'w~\u007fg-|{/}ihc2bd3"))).toString() : "";
        // A match returns early, so the delegate never sees this response.
        if (returnCode.equals(StringDecryptor.decrypt(5, StringDecryptor.seed() * 3 % StringDecryptor.seed() != 0 ? StringDecryptor.decrypt(47, "8u\"*v -\":./+-1)*-rl '&rkvpzs()u})hg1") : "BCSW\\YN^RGAV^"))) {
            return;
        }
        userInterfaceDelegate.onData(data);
    }

    @Override
    public void requestData(String action, Map<String, Object> activityData) {
        // These are separate if blocks rather than an else-if chain, so every check is evaluated
        // and each one that matches issues its call. Because equals is used, matching is
        // case-sensitive.
        if (action.equals(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() != 0 ? StringDecoder.decode("zy*.zvw!\"\u007fu~\u007fypx~}-u4`gcn`e``ck9mednxpq", 60) : "ijddavf|xqw", 46))) {
            mcsApiHandler.getUserInfo(getIntentActionDataReceived(), activity, this, activityData);
        }
        if (action.equals(StringDecoder.decode(StringDecoder.seed() * 2 % StringDecoder.seed() != 0 ? StringDecoder.decode("Mu c\u007fTvj{Het", 23) : "ub||yn~d`i\u007f", 6))) {
            mcsApiHandler.setUserInfo(getIntentActionDataReceived(), activity, this, activityData);
        }
        if (action.equals(StringDecoder.decode(StringDecoder.seed() * 5 % StringDecoder.seed() != 0 ? StringDecryptor.decrypt(36, "55(31';88#?<!") : "p}mohyo}w!/,&(6", 183))) {
            mcsApiHandler.getUserChannels(getIntentActionDataReceived(), activity, this, activityData);
        }
        if (action.equals(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() != 0 ? StringDecoder.decode("6::>>::66", 7) : "8)9;<5#1;5;824*", 75))) {
            mcsApiHandler.setUserChannels(getIntentActionDataReceived(), activity, this, activityData);
        }
        if (action.equals(StringDecoder.decode(StringDecoder.seed() * 3 % StringDecoder.seed() == 0 ? "bcsk|y\u007fech`" : StringDecryptor.decrypt(17, "E!Yxwa*%"), 5))) {
            mcsApiHandler.getCustInfo(getIntentActionDataReceived(), activity, this, activityData);
        }
        // This runs after all five checks, whether or not any of them matched.
        controllerState.setCurrentState((short) 1);
    }
}
