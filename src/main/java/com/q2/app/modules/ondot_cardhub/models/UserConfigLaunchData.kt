/*
 * Immutable pair of a subscriber reference id and an SSO payload string.
 */
package com.q2.app.modules.ondot_cardhub.models

data class UserConfigLaunchData(
    val subscriberReferenceId: String,
    val ssoPayload: String
)
