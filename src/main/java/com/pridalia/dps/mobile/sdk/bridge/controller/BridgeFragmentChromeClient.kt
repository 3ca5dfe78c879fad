/*
 * Passes JavaScript alerts and console messages straight to the default WebChromeClient handling
 * and adds no behavior of its own.
 */
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class BridgeFragmentChromeClient: WebChromeClient()
{
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return super.onJsAlert(view, url, message, result)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }
}
