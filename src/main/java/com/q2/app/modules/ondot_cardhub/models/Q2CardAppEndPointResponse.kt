/*
 * Gson-mapped endpoint reply that pairs error codes and user-facing messages with a nested
 * response data payload.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and defaulted, and data starts as an empty response data object rather
 * than null.
 */
data class Q2CardAppEndPointResponse(
        @SerializedName("endUserMessage")
        var endUserMessage: String? = null,
        @SerializedName("errorReturnCode")
        var errorReturnCode: Int? = null,
        @SerializedName("exceptionMessage")
        var exceptionMessage: String? = null,
        @SerializedName("expectedWaitTime")
        var expectedWaitTime: Int? = null,
        @SerializedName("data")
        var data: Q2CardAppReponseData? = Q2CardAppReponseData()
)
