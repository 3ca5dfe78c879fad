/*
 * Bridges push-notification requests from a web page to the app's PushModule and answers through
 * postMessage. onMessage parses the incoming string into a PushExtensionItem, turns its data into
 * optional JSON arguments, saves the callback id, then dispatches on the action to enroll,
 * unenroll or getEnrollment. Each of these looks up the PushModule in MobModuleStore.
 * getEnrollment replies at once, unenroll replies from its lambda, and enroll replies later
 * through onPushInit. Every reply is built by createJSONResponse and sent to the single shared
 * enrollCallbackId.
 */
package com.q2.app.core.web.push_notification.v1

import android.webkit.WebView
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.q2.app.core.models.PushExtensionItem
import com.q2.app.core.modules.MobModuleStore
import com.q2.app.core.modules.ModuleTypes
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.core.web.push_notification.PushNotificationExtension
import com.q2.module_interfaces.PushModule
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps JS calls to the push-v1 extension module.
 */
class PushNotificationExtensionV1(
    webView: WebView
) : PushNotificationExtension(
    "pushV1", webView
), PushModule.PushInitCallback {
    /**
     * Callback id of the most recent message. Each onMessage overwrites it, so an asynchronous
     * result that arrives after a newer message is posted to the newer id. unenroll and onPushInit
     * post nothing while it is 0 or less.
     */
    private var enrollCallbackId: Int = 0

    /**
     * Status 0 means success: the reply carries an empty message plus the nickname, FCM token and
     * device id read from the push module. Any other status carries only the given message, e.g.
     * status 1 with "Push is not enabled for this app".
     */
    private fun createJSONResponse(status: Int, message: String?): JsonObject {
        val mobModuleStore = MobModuleStore.instance
        val pushModule = mobModuleStore.getModuleByType(
            PushModule::class.java, ModuleTypes.PUSH
        )
        val json = JsonObject()
        if (status == 0) {
            json.addProperty(CALLBACK_PARAM_STATUS, status)
            json.addProperty(
                CALLBACK_PARAM_MESSAGE, ""
            )
            addEnrollmentData(json, pushModule!!)
        } else {
            json.addProperty(CALLBACK_PARAM_STATUS, status)
            json.addProperty(CALLBACK_PARAM_MESSAGE, message)
        }
        return json
    }

    private fun addEnrollmentData(json: JsonObject, pushModule: PushModule) {
        json.addProperty(CALLBACK_PARAM_NICKNAME, pushModule.deviceNickname)
        json.addProperty(CALLBACK_PARAM_FCM_TOKEN, pushModule.fcmToken)
        json.addProperty(CALLBACK_PARAM_DEVICE_STRING_V1, pushModule.pushDeviceID)
    }

    /**
     * getString throws when "nickname" is missing, so the catch enrolls with a null nickname
     * instead. A null argument object gives a null nickname without any exception. The result
     * comes back later through onPushInit, because this object is passed as the callback.
     */
    private fun enroll(json: JSONObject?) {
        val mobModuleStore: MobModuleStore = MobModuleStore.instance
        val pushModule = mobModuleStore.getModuleByType<PushModule>(
            PushModule::class.java, ModuleTypes.PUSH
        )
        UserCredentialsHolder.getInstance()
        try {
            val nickname = json?.getString("nickname")
            pushModule.enroll(nickname, true, true, false,
                this)
        } catch (e: Exception) {
                // no nickname in call, choose a different path
            pushModule.enroll(null, true, true, false,
                this)
        }
    }

    /**
     * Only Gson syntax errors and org.json errors count as bad input. They are logged, recorded as
     * a Bugsnag error breadcrumb with the raw string, and turned into null; any other exception
     * propagates.
     */
    private fun extractPushExtensionItem(value: String): PushExtensionItem? {
        val gson = Gson()
        return try {
            gson.fromJson(value, PushExtensionItem::class.java)
        } catch (e: Exception) {
            if (e !is JsonSyntaxException && e !is JSONException) {
                throw e
            }
            Logger.e(e, "Exception parsing String {$value} into PushExtensionItem")
            Bugsnag.leaveBreadcrumb(
                "Exception parsing string into PushExtensionItem",
                mapOf("message" to e.message, "string" to value),
                BreadcrumbType.ERROR
            )
            null
        }
    }

    private fun unenroll() {
        val mobModuleStore: MobModuleStore = MobModuleStore.instance
        val pushModule = mobModuleStore.getModuleByType<PushModule>(
            PushModule::class.java, ModuleTypes.PUSH
        )
        // A true result maps to status 0 with enrollment data, and false maps to status 1 with the
        // module's error message.
        pushModule.unenroll { result, errorMsg ->
            if (enrollCallbackId > 0) {
                val status =
                    if (result) 0 else 1
                val response = createJSONResponse(status, errorMsg)
                postMessage(enrollCallbackId, response.toString())
            }
        }
    }

    private fun getEnrollment() {
        val mobModuleStore: MobModuleStore = MobModuleStore.instance
        val pushModule = mobModuleStore.getModuleByType<PushModule>(
            PushModule::class.java, ModuleTypes.PUSH
        )
        // Replies synchronously. Unlike the asynchronous paths, it posts even when the saved id is
        // 0.
        val status =
            if (pushModule.pushIsEnabled()) 0 else 1
        val errMsg: String? = if (status == 0) {
            null
        } 
else {
            "Push is not enabled for this app"
        }
        val response = createJSONResponse(status, errMsg)
        postMessage(enrollCallbackId, response.toString())
    }

        /**------------------------------------------------
         *  PushNotificationExtension Implementation
         ------------------------------------------------*/
    override fun onMessage(
        callbackId: Int,
        value: String
    ) {
        val pushExtensionItem = extractPushExtensionItem(value)
        // data should be a JSON object string. Any other data is treated as no arguments.
        val jsonArgs = if (pushExtensionItem?.data == null) null
        else try {
            JSONObject(pushExtensionItem.data)
        } catch (e: JSONException) {
            Logger.e(e, "Exception parsing PushExtensionItem data into JSONObject")
            null
        }
            // Save id for callbacks
        enrollCallbackId = callbackId
        // Input that fails to parse is only logged, and unknown actions post no reply.
        if (pushExtensionItem != null) {
            when (pushExtensionItem.action) {
                "enroll" -> {
                    enroll(jsonArgs)
                }
                "unenroll" -> unenroll()
                "getEnrollment" -> getEnrollment()
                else -> {
                }
            }
        } 
else {
            Logger.log("PushExtensionItem is null")
        }
    }

        /*--------------------------------------
        / PushInitCallback implementation
        /--------------------------------------*/
        /**
         * Reports the result of push initialization to the pending JS callback.
         *
         * @param status     :  The status to include with the callback.
         * @param errorMessage :  Sent to JavaScript when the status is not successful.
         */
    override fun onPushInit(
        status: Int,
        fcmToken: String?,
        nickname: String?,
        error: String?,
        errorMessage: String?
    ) {
        // fcmToken, nickname and error are not forwarded; a success reply reads the values from
        // the push module in createJSONResponse.
        if (enrollCallbackId > 0) {
            val response = createJSONResponse(status, errorMessage)
            postMessage(enrollCallbackId, response.toString())
        }
    }
}
