/*
 * Extension functions that parse a JSON response string with Gson. getSSOPayload reduces the form
 * to subscriberReferenceId and payload, and toQ2AppAllConfiguration returns the configuration
 * wrapped under data.
 */
package com.q2.app.modules.ondot_cardhub.mappers

import com.google.gson.Gson
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfiguration
import com.q2.app.modules.ondot_cardhub.models.Q2CardAppAllConfigurationForms
import com.q2.app.modules.ondot_cardhub.models.UserConfigLaunchData
import com.q2.app.modules.ondot_cardhub.models.response.ssopayload.SSOPayloadForm

/**
 * Returns null when the parsed form or its data is null.
 */
fun String.getSSOPayload(): UserConfigLaunchData? {
    val ssoPayloadForm = Gson().fromJson(this, SSOPayloadForm::class.java)
    return ssoPayloadForm?.data?.let {
        UserConfigLaunchData(it.subscriberReferenceId, it.payload)
    }
}

fun String.toQ2AppAllConfiguration(): Q2CardAppAllConfiguration? {
    return Gson().fromJson(this, Q2CardAppAllConfigurationForms::class.java).data
}
