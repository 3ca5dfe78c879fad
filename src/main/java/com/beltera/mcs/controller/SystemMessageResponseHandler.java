package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.utils.SystemConfig;

import java.util.List;
import java.util.Map;

/**
 * A controller whose replies may carry the FI's system messages and the customer-service access
 * token: the messages are kept in the system configuration for the landing page.
 */
public abstract class SystemMessageResponseHandler extends BaseViewController {

    public static final String SYSTEM_MESSAGES = "systemMessages";
    public static final String CSR_ACCESS_TOKEN = "csrAccessToken";
    private String csrAccessToken;

    public SystemMessageResponseHandler(Activity activity, UserInterfaceDelegate userInterfaceDelegate, String controllerName) {
        super(activity, userInterfaceDelegate, controllerName);
    }

    /** @return the customer-service access token of the last reply that held one */
    public String getCsrAccessToken() {
        return csrAccessToken;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Map<String, Object> response) {
        if (response != null) {
            if (response.get(SYSTEM_MESSAGES) instanceof List) {
                SystemConfig.getSharedInstance(activity).setSystemMessages((List<String>) response.get(SYSTEM_MESSAGES));
            }
            if (response.get(CSR_ACCESS_TOKEN) != null) {
                csrAccessToken = response.get(CSR_ACCESS_TOKEN).toString();
            }
        }
        super.onResponse(response);
    }
}
