/*
 * Gson envelope for an SSO reply that pairs a status code and status text with an SSOPayloadData.
 */
package com.q2.app.modules.ondot_cardhub.models.response.ssopayload

import com.google.gson.annotations.SerializedName

data class SSOPayloadForm(
    @SerializedName("statusText")
    val statusText: String,
    @SerializedName("data")
    val data: SSOPayloadData,
    @SerializedName("status")
    val status: Int
)
