package com.q2.app.q2_modules

/**
 * What the page learns of a module through getModuleInfo.
 */
data class SdkModuleInfo(val name: String, val identifier: String, val enabled: Boolean)
