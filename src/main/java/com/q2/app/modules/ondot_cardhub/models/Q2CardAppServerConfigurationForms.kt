/*
 * Holds a server reply: a status code, a status text and the card app server configuration.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class Q2CardAppServerConfigurationForms(

    @SerializedName("statusText")
    var statusText: String? = null,

    @SerializedName("data")
    var data: Q2CardAppServerConfiguration? = Q2CardAppServerConfiguration(),

    @SerializedName("status")
    var status: Int? = null
)
