/*
 * Gson-mapped server settings: an endpoint, an SSL-disable flag and a list of public key strings.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * publicKeys starts as an empty list, though its type still allows null.
 */
data class Q2CardAppServerConfiguration(
        @SerializedName("endPoint")
        var endPoint: String? = null,
        @SerializedName("disableSSL")
        var disableSSL: Boolean? = null,
        @SerializedName("publicKeys")
        var publicKeys: ArrayList<String>? = ArrayList()
)
