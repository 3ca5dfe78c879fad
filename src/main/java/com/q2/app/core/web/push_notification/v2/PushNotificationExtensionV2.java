/*
 * Bridges a web page and the push module. Messages from JavaScript reach onMessage as JSON
 * carrying an action and an optional data string, and are sent on to enroll, unenroll or an
 * enrollment query. The callback id of the latest message is kept in enrollCallbackId. It is
 * reused when the push module reports back through onPushInit or onPushUnenrolled, so each reply
 * goes to the most recent caller. Every reply is built by getEnrollmentData, which copies the
 * module's current state into a {"data": {...}} object; the callback replies add status and
 * message to it. Two further methods are called directly from JavaScript: one opens an enrollment
 * UI module, the other updates this device's settings or falls back to a sync.
 */
package com.q2.app.core.web.push_notification.v2;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.q2.app.core.models.PushExtensionItem;
import com.q2.app.core.modules.MobModuleStore;
import com.q2.app.core.modules.ModuleTypes;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.core.web.push_notification.PushNotificationExtension;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.module_interfaces.PushModule;

import messages.ToastMessage;

import java.util.HashMap;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationExtensionV2 extends PushNotificationExtension implements PushModule.PushInitCallback, PushModule.PushUnenrollCallback {

    /**
     * Passed to the superclass constructor as this extension's name.
     */
    private static String name = "pushV2";

    private Context context;
    private Gson gson = new Gson();

    /**
     * Callback id of the latest message from the page; it is zero until one arrives, and the push
     * callbacks post nothing while it is not positive.
     */
    private int enrollCallbackId = 0;

    public PushNotificationExtensionV2(Context context, WebView webView) {
        super(name, webView);

        this.context = context;
    }

    @Override
    public void onMessage(int callbackID, String s) {
        // Recorded before parsing, so a message that fails to parse or has an unknown action still
        // replaces the id that later push callbacks reply to.
        enrollCallbackId = callbackID;
        JSONObject dataJson = null;
        PushExtensionItem webItem = null;

        if (s != null) {
            try {
                // The data field is itself a JSON-encoded string, so it is parsed a second time
                // with org.json below.
                webItem = gson.fromJson(s, PushExtensionItem.class);

                if (webItem.getData() != null) {
                    dataJson = new JSONObject(webItem.getData());

                }
            } catch (JsonSyntaxException | JSONException e) {
                // If gson succeeded and only the inner data string was malformed, webItem is still
                // set, so the action below still runs with dataJson left null.
                Logger.logError("Exception parsing string into PushExtensionItem with String: " +
                        s + " \nGetting exception: " + e.getMessage());
                Bugsnag.leaveBreadcrumb(
                        "Exception parsing string into PushExtensionItem",
                        new HashMap<String, Object>() {
                            {
                                put("message", e.getMessage());
                                put("string", s);
                            }
                        },
                        BreadcrumbType.ERROR
                );
            }
        }

        // Null input or a payload gson cannot parse ends here, and the page gets no reply.
        if (webItem == null) {
            return;
        }

        // Actions match without regard to case; an unrecognised action does nothing and sends no
        // reply.
        if (webItem.getAction().equalsIgnoreCase("enroll")) {
            PushModule pushModule =  MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
            UserCredentialsHolder.getInstance();

            try {
                // Missing data is turned into a JSONException so it takes the same default path as
                // a missing or mistyped field; for example {"action":"enroll"} enrolls with a null
                // nickname, account and security alerts on, and SAC alerts off.
                if (dataJson == null) {
                    throw new JSONException("No data in enroll request");
                }
                String nickname = dataJson.getString("nickname");
                Boolean useForAccountAlerts = dataJson.getBoolean("useForAccountAlerts");
                Boolean useForSecurityAlerts = dataJson.getBoolean("useForSecurityAlerts");
                Boolean useForSacAlerts = dataJson.getBoolean("useForSacAlerts");

                // The result comes back later through onPushInit, because this object is passed as
                // the callback.
                pushModule.enroll(
                        nickname,
                        useForAccountAlerts,
                        useForSecurityAlerts,
                        useForSacAlerts,
                        this
                );
            } catch (JSONException e) {
                // use defaults for enroll
                pushModule.enroll(
                        null,
                        true,
                        true,
                        false,
                        this
                );
            }
        } else if (webItem.getAction().equalsIgnoreCase("unenroll")) {
            // The outcome comes back through onPushUnenrolled.
            MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH).unenroll(this);
        } else if (webItem.getAction().equalsIgnoreCase("getEnrollment")) {
            // Answered at once, without the status and message fields that the callback replies
            // add.
            postMessage(enrollCallbackId, getEnrollmentData().toString());
        }
    }

    /**
     * Builds {"data": {...}} from the push module's current values, using key names supplied by
     * the parent class. With no module registered, each field keeps its default (empty string or
     * false), so the page still gets the same set of keys.
     */
    private JsonObject getEnrollmentData() {
        String fcmToken = "";
        String nickname = "";
        String deviceString = "";
        boolean useForAccountAlerts = false;
        boolean useForSecurityAlerts = false;
        boolean useForSacAlerts = false;
        boolean pushEnabled = false;

        PushModule pushModule = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);

        if (pushModule != null) {
            fcmToken = pushModule.getFCMToken();
            nickname = pushModule.getDeviceNickname();
            deviceString = pushModule.getPushDeviceID();
            useForAccountAlerts = pushModule.getPushEnabledForAccountAlerts();
            useForSecurityAlerts = pushModule.getPushEnabledForSecAlerts();
            useForSacAlerts = pushModule.getPushEnabledForSAC();
            pushEnabled = pushModule.pushIsEnabled();
        }

        JsonObject data = new JsonObject();
        data.addProperty(getCALLBACK_PARAM_FCM_TOKEN(), fcmToken);
        data.addProperty(getCALLBACK_PARAM_NICKNAME(), nickname);
        data.addProperty(getCALLBACK_PARAM_DEVICE_STRING(), deviceString);
        data.addProperty(getCALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED(), useForAccountAlerts);
        data.addProperty(getCALLBACK_PARAM_SEC_ALERTS_ENABLED(), useForSecurityAlerts);
        data.addProperty(getCALLBACK_PARAM_SAC_ALERTS_ENABLED(), useForSacAlerts);
        data.addProperty(getCALLBACK_PARAM_PUSH_ENABLED_ON_DEVICE(), pushEnabled);

        JsonObject returnObj = new JsonObject();
        returnObj.add("data", data);

        return returnObj;

    }

    @Override
    public void onPushInit(int status, String fcmToken, String nickname, String error, String errorMessage) {
        // The status code is passed through from the module unchanged and appended next to "data"
        // in the same object.
        if (enrollCallbackId > 0) {
            JsonObject returnObj = getEnrollmentData();
            returnObj.addProperty(getCALLBACK_PARAM_STATUS(), status);
            // The message field carries errorMessage; the shorter error argument is not sent.
            returnObj.addProperty(getCALLBACK_PARAM_MESSAGE(), errorMessage);

            postMessage(enrollCallbackId, returnObj.toString());
        }
    }

    @Override
    public void onPushUnenrolled(boolean success, String errorMessage) {
        if (enrollCallbackId > 0) {
            // The snapshot is taken when the callback runs, so it shows the module's state after
            // the unenroll attempt.
            JsonObject returnObj = getEnrollmentData();

            if (success) {
                // The boolean result is mapped to status 0 on success and 1 on failure; on success
                // the message is empty.
                returnObj.addProperty(getCALLBACK_PARAM_STATUS(), 0);
                returnObj.addProperty(getCALLBACK_PARAM_MESSAGE(), "");
            } else {
                returnObj.addProperty(getCALLBACK_PARAM_STATUS(), 1);
                returnObj.addProperty(getCALLBACK_PARAM_MESSAGE(), errorMessage);
            }

            postMessage(enrollCallbackId, returnObj.toString());
        }
    }


    // Extension Methods
    @JavascriptInterface
    public void showPushEnrollmentScreen(){
        // Looks up the UI module by its key and starts it on the main activity. If the module
        // cannot be loaded or cast, the user sees a toast and the error is logged; nothing is
        // reported back to the page.
        try {
            SdkModuleStore.INSTANCE.getUIModule("pushEnrollment")
                    .start(MainActivity.getInstance(), null, 0);
        } catch (ClassNotFoundException | ClassCastException e) {
            new ToastMessage("No Push Enrollment module installed").show();
            Logger.logException(e, "Unable to instantiate UI Module: pushNotification");
            e.printStackTrace();
        }

    }

    /**
     * Applies settings from the page only when the device id in params matches this device's push
     * id, compared without regard to case; a mismatch does nothing. Params use the {"data": {...}}
     * shape and keys that getEnrollmentData writes, for example a getEnrollment reply with fields
     * edited.
     */
    @JavascriptInterface
    public void updatePushTarget(String params /*nickname, deviceId, useForAccountAlerts, useForSecurityAlerts, useForSacAlerts*/) {

        PushModule pushModule =  MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);

        try {
            JSONObject jsonParams = new JSONObject(params);
            JSONObject jsonData = jsonParams.getJSONObject("data");
            String deviceId = jsonData.getString(getCALLBACK_PARAM_DEVICE_STRING());

            if (pushModule.getPushDeviceID().equalsIgnoreCase(deviceId)) {
                String nickname = jsonData.getString(getCALLBACK_PARAM_NICKNAME());
                Boolean useForAccountAlerts = jsonData.getBoolean(getCALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED());
                Boolean useForSecurityAlerts = jsonData.getBoolean(getCALLBACK_PARAM_SEC_ALERTS_ENABLED());
                Boolean useForSacAlerts = jsonData.getBoolean(getCALLBACK_PARAM_SAC_ALERTS_ENABLED());

                pushModule.update(nickname, useForAccountAlerts, useForSecurityAlerts, useForSacAlerts);
            }

        } catch (JSONException e) {
            //JSON wasn't parsable, or it is missing some values, give up and sync
            pushModule.syncPush();
        }
    }

}
