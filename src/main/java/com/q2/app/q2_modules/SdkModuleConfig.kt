package com.q2.app.q2_modules

import com.google.gson.JsonObject

/**
 * One entry of the settings' "sdk_modules" array, read by Gson. className names the module's
 * entry class, which the store builds with the host's SdkUtils.
 */
data class SdkModuleConfig(
    val name: String = "",
    val identifier: String = "",
    val enabled: Boolean = false,
    val data: JsonObject = JsonObject(),
    val className: String = ""
) {
    fun toModuleInfo(): SdkModuleInfo = SdkModuleInfo(name, identifier, enabled)
}
