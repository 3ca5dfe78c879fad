package com.q2.app.modules.ondot_cardhub.network.utilites

import com.q2.app.q2_modules.SdkModuleConfig

/**
 * Get the form name from the module configuration, if not found, return the default form name
 * @return The form name
 */
fun SdkModuleConfig.getFormName(): String {
    // The default "CardHubSSO" applies only when formName is missing from data.
    return this.data["formName"]?.let { it.asString!! } ?: "CardHubSSO"
}
