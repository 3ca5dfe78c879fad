/*
 * Gson model of the data in an SSO reply: the payload string and its subscriber reference id.
 */
package com.q2.app.modules.ondot_cardhub.models.response.ssopayload

import com.google.gson.annotations.SerializedName

data class SSOPayloadData(
    @SerializedName("payload")
    val payload: String,
    @SerializedName("subscriberReferenceId")
    val subscriberReferenceId: String
)
