/*
 * Turns failed HTTP responses into log entries. toSDKExtensionResponseError pulls the error code
 * and the end user message out of a JSON error body. logResponseError writes both values, with the
 * HTTP status, to Logger and to an error breadcrumb in Bugsnag.
 */
package com.q2.app.modules.ondot_cardhub.network.repositories

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

import logging.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Logs [errorMsg], [httpStatus] and [responseError] to the logger and Bugsnag.
 */
fun logResponseError(httpStatus: Int, responseError: SDKExtensionResponseError, errorMsg: String) {
    val logMsg = StringBuilder(errorMsg)
    logMsg.append("\n\tHTTP Status: $httpStatus")
    // A null end user message is printed as "null", for example "Hydra Error: 0 -- null".
    logMsg.append("\n\tHydra Error: ${responseError.hydraCode} -- ${responseError.endUserMessage}")
    // Each value is turned into a string, so a null message becomes the text "null" and fits the
    // non-null Any type.
    val metaMsg = mapOf<String, Any>(
        "HTTP Status" to httpStatus.toString(),
        "Hydra Code" to responseError.hydraCode.toString(),
        "End User Messge" to responseError.endUserMessage.toString()
    )
    Logger.instance.tag("CardHubModule").log(logMsg.toString())
    Bugsnag.leaveBreadcrumb(errorMsg, metaMsg.toMutableMap(), BreadcrumbType.ERROR)
}

/**
 * Parses [this] JSON string into an [SDKExtensionResponseError], falling back to an empty one on malformed JSON.
 */
fun String.toSDKExtensionResponseError(): SDKExtensionResponseError {
    try {
        val jsonObject = JSONObject(this)
        // An absent "errorReturnCode" key gives 0, and an absent "endUserMessage" key gives null.
        return SDKExtensionResponseError(hydraCode = jsonObject.optInt("errorReturnCode", 0), endUserMessage = jsonObject.optString("endUserMessage", null))
    } catch (e: JSONException) {
        Logger.instance.tag("CardHubModule").e(e, "unable to parse to JSON: $this")
    }
    // Reached only when parsing threw.
    return SDKExtensionResponseError(0, null)
}
