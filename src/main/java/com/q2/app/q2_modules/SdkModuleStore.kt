package com.q2.app.q2_modules

/**
 * The SDK modules that the settings' "sdk_modules" enable, keyed by identifier.
 */
object SdkModuleStore {
    private var configs: Map<String, SdkModuleConfig> = emptyMap()

    fun init(moduleConfigs: Map<String, SdkModuleConfig>) {
        configs = moduleConfigs
    }

    fun getModuleConfig(identifier: String): SdkModuleConfig? = configs[identifier]

    fun getModuleConfigForName(name: String): SdkModuleConfig? = configs.values.firstOrNull { it.name == name }
}
