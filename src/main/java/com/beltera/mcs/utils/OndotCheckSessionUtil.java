package com.beltera.mcs.utils;

import android.app.Activity;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the card server whether the user's session is still open, and tells the listener.
 */
public class OndotCheckSessionUtil {

    public void checkSession(Activity activity, OndotCheckSessionUtilListener listener) {
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_CHECK_SESSION, CbesApiConstants.CBES_CHECK_SESSION, activity,
                new MCSApiResponseListener() {
                    @Override
                    public void onResponse(Map<String, Object> response) {
                        if (BaseActivity.getStatusCode(response) == CbesApiConstants.CBES_RESPONSE_SUCCESS) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String operation) {
                        listener.onError();
                    }

                    @Override
                    public void onOperationComplete(String operation) {
                    }
                }, new HashMap<>(), false);
    }
}
