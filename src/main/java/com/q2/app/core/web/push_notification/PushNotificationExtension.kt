/*
 * Defines a base for push notification WebView extensions that holds the JSON key names subclasses
 * use in callback payloads.
 */
package com.q2.app.core.web.push_notification

import android.webkit.WebView
import com.q2.module_interfaces.WebViewExtension

abstract class PushNotificationExtension(extensionName: String, webView: WebView): WebViewExtension(extensionName, webView) {
    val CALLBACK_PARAM_STATUS = "status"
    val CALLBACK_PARAM_MESSAGE = "message"
    val CALLBACK_PARAM_FCM_TOKEN = "fcmToken"
    val CALLBACK_PARAM_NICKNAME = "nickname"
    val CALLBACK_PARAM_DEVICE_STRING = "deviceString"
    /**
     * This is the older key for the device string, kept alongside "deviceString".
     */
    val CALLBACK_PARAM_DEVICE_STRING_V1 = "q2PushToken"
    val CALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED = "useForAlerts"
    val CALLBACK_PARAM_SEC_ALERTS_ENABLED = "useForSecAlerts"
    val CALLBACK_PARAM_SAC_ALERTS_ENABLED = "useForSac"
    val CALLBACK_PARAM_PUSH_ENABLED_ON_DEVICE = "enabled"
}
