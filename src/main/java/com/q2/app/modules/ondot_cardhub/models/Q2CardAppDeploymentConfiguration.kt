/*
 * Carries the four token and key fields also found in Q2CardAppAllConfiguration, under the same
 * JSON keys, all nullable and null by default.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

data class Q2CardAppDeploymentConfiguration(
    @SerializedName("appToken")
    var appToken: String? = null,
    @SerializedName("fiToken")
    var fiToken: String? = null,
    @SerializedName("deploymentToken")
    var deploymentToken: String? = null,
    @SerializedName("googlePlacesApiKey")
    var googlePlacesApiKey: String? = null
)
