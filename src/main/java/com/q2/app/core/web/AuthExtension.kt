/*
 * Provides an "auth" WebView extension that answers "idToken" messages with the current id token
 * in a status/message/data JSON envelope. Incoming messages reach onMessage, which routes only
 * "idToken" to idToken, and the reply goes back through postMessage under the same responseId. Any
 * other message text is ignored and gets no reply. Separately, the page can call setQ2Token from
 * JavaScript to store a token through Q2CookieManager.
 */
package com.q2.app.core.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.q2.app.core.managers.login.Q2CookieManager
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.module_interfaces.WebViewExtension
import logging.Logger
import org.json.JSONObject

class AuthExtension(private val context: Context, private val webView: WebView) : WebViewExtension("auth", webView) {

    /**
     * This extension/plugin will return a JSON object with the format:
     * {
     *   "status": "[success/error]",
     *   "message": "[nil | error message]",
     *   "data": "[nil | { "idToken": idToken }]",
     * }
     */
    fun idToken(responseId: Int) {
        val idToken = UserCredentialsHolder.getInstance().idToken
        val response: JSONObject

        // Null and empty tokens both take the error branch, so an idToken of "" yields status
        // "error" with data null.
        if (idToken?.isNotEmpty() == true) {
            response = JSONObject()
            response.put("data", JSONObject().also { it.put("idToken", idToken) })
            // JSONObject.NULL keeps the "message" key in the output as JSON null, so the success
            // reply always has all three keys.
            response.put("message", JSONObject.NULL)
            response.put("status", "success")
        } else {
            response = JSONObject()
            response.put("data", JSONObject.NULL)
            response.put("status", "error")
            response.put("message", "No idToken available. Please verify if authentication module was configured.")
        }
        // Only the status is logged, never the token itself.
        Logger.instance.info("JS interface idToken response status: ${response.optString("status")}")

        postMessage(responseId, response.toString())
    }

    /**
     * This method is triggered when a message is sent by the WebView.
     * For an "idToken" message, this posts back a JSON object with the format:
     * {
     *   "status": "error" | "success",
     *   "message": "[string]",
     *   "data": [ANY]
     * }
     *
     * @param responseId is a unique ID that will identify the message.
     * @param message is the message sent by the WebView as a string.
     */
    override fun onMessage(responseId: Int, message: String) {
        Logger.instance.tag("Revachol").log("i: $responseId, s:$message")
        // The match is exact and case-sensitive.
        if (message == "idToken") {
            idToken(responseId)
        }
    }

    @JavascriptInterface
    fun setQ2Token(key: String?) {
        if (key != null) {
            // JavascriptInterface methods run off the main thread, while WebView calls such as
            // originalUrl belong on it, so the work is posted to the main looper. A null key is
            // ignored and nothing is posted.
            Handler(Looper.getMainLooper()).post {
                Q2CookieManager(context, CookieManager.getInstance(), webView.originalUrl.toString()).setQ2Token(key, false)
            }
        }
    }
}
