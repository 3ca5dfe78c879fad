package com.q2.sdk_interfaces

/**
 * Receives the answer of a vendor's SSO request.
 */
interface SSOContentResponseCallback {
    fun onReceivingSSOContent(ssoContent: String?)

    fun onReceivingErrorContent(ssoContent: String?)

    fun onFailure(exception: Throwable)
}
