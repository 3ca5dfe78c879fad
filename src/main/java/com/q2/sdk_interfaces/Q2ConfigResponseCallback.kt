package com.q2.sdk_interfaces

import org.json.JSONObject

/**
 * Receives the host's q2config.
 */
interface Q2ConfigResponseCallback {
    fun onReceivingQ2ConfigObject(config: JSONObject?)

    fun onReceivingErrorContent(errorMess: String?)

    fun onFailure(t: Throwable)
}
