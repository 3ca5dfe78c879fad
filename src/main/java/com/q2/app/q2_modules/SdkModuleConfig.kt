package com.q2.app.q2_modules

import com.google.gson.JsonObject

/**
 * One entry of the settings' "sdk_modules" array, read by Gson.
 */
data class SdkModuleConfig(
    val name: String = "",
    val identifier: String = "",
    val enabled: Boolean = false,
    val data: JsonObject = JsonObject()
)
