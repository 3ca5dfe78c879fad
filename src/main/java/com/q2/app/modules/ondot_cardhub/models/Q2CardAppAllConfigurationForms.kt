/*
 * Response envelope holding status and statusText, with the configuration under data, which
 * defaults to an empty configuration.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

data class Q2CardAppAllConfigurationForms(
    @SerializedName("statusText")
    var statusText: String? = null,
    @SerializedName("data")
    var data: Q2CardAppAllConfiguration? = Q2CardAppAllConfiguration(),
    @SerializedName("status")
    var status: Int? = null

)
