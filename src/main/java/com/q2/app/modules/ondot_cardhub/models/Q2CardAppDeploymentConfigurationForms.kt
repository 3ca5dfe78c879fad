/*
 * Gson-mapped response envelope holding a status code, status text and a deployment configuration
 * payload.
 */
package com.q2.app.modules.ondot_cardhub.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments and data starts as an
 * empty configuration.
 */
data class Q2CardAppDeploymentConfigurationForms(
        @SerializedName("statusText")
        var statusText: String? = null,
        @SerializedName("data")
        var data: Q2CardAppDeploymentConfiguration? = Q2CardAppDeploymentConfiguration(),
        @SerializedName("status")
        var status: Int? = null
)
