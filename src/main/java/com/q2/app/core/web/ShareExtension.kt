/*
 * Handles "share" messages by parsing a JSON body with a required text and an optional title. It
 * opens the system share chooser for the text and replies with a status code: 0 once the chooser
 * is started, -3 for empty text, -1 on JSONException.
 */
package com.q2.app.core.web

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.bugsnag.android.Bugsnag
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.q2.module_interfaces.WebViewExtension
import org.json.JSONException

class ShareExtension(private val context: Context, webView: WebView) : WebViewExtension("share", webView) {

    private fun buildReturnMessage(code: Int): String {
        // The code is quoted, so the status is sent as a JSON string, for example "-3" rather than
        // the number -3.
        return "{ \"status\": \"$code\"}"
    }

    override fun onMessage(responseId: Int, message: String) {
        val json = JsonParser().parse(message)

        val jsonObject: JsonObject = json as JsonObject

        val optionText = jsonObject["text"].asString
        // A missing title becomes empty, which then falls back to "Share".
        val optionTitle = jsonObject["title"]?.asString ?: ""

        if (optionText == "") {
            val result: String = buildReturnMessage(-3)
            postMessage(responseId, result)
            return
        }

        // For example, title "" gives a chooser titled "Share", while "Send" keeps "Send".
        val title = if (optionTitle != "") optionTitle else "Share"

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, optionText)
            context.startActivity(Intent.createChooser(shareIntent, title))

            val returnMessage: String = buildReturnMessage(0)
            postMessage(responseId, returnMessage)
        } catch (ex: JSONException) {
            val result: String = buildReturnMessage(-1)

            postMessage(responseId, result)
            Bugsnag.notify(ex)
        }
    }
}
