/*
 * Configuration record filled by Gson from the data object of a configuration response, and each
 * SerializedName matches its JSON key. Every field is nullable and starts as null, except
 * publicKeys, which starts as an empty list.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

data class Q2CardAppAllConfiguration(
    @SerializedName("appToken")
    var appToken: String? = null,
    @SerializedName("fiToken")
    var fiToken: String? = null,
    @SerializedName("deploymentToken")
    var deploymentToken: String? = null,
    @SerializedName("googlePlacesApiKey")
    var googlePlacesApiKey: String? = null,
    @SerializedName("endPoint")
    var endPoint: String? = null,
    @SerializedName("disableSSL")
    var disableSSL: Boolean? = null,
    @SerializedName("isProd")
    var isProd: Boolean? = null,
    @SerializedName("publicKeys")
    var publicKeys: ArrayList<String>? = arrayListOf()
)
