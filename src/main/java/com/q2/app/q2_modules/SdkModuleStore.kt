package com.q2.app.q2_modules

import android.content.Context
import android.util.Log
import com.q2.app.core.modules.sdk.Q2SdkUtils
import com.q2.module_interfaces.ModuleEntryPoint
import com.q2.sdk_interfaces.LifecycleModule
import com.q2.sdk_interfaces.MethodModule
import com.q2.sdk_interfaces.PushReceiverModule
import com.q2.sdk_interfaces.SDKModule
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule
import java.lang.reflect.InvocationTargetException

/**
 * The SDK modules that the settings' "sdk_modules" enable, keyed by identifier. Each module is
 * built once, on first use, from its config's className with the host's [SdkUtils].
 */
object SdkModuleStore {
    private const val TAG = "SdkModuleStore"
    private var configs: Map<String, SdkModuleConfig> = emptyMap()
    private val modules = LinkedHashMap<String, SDKModule>()

    fun init(moduleConfigs: Map<String, SdkModuleConfig>) {
        configs = moduleConfigs
        modules.clear()
    }

    fun getModuleConfig(identifier: String): SdkModuleConfig? = configs[identifier]

    fun getModuleConfigForName(name: String): SdkModuleConfig? = configs.values.firstOrNull { it.name == name }

    @Throws(ClassNotFoundException::class, InstantiationException::class)
    private fun getModule(identifier: String): SDKModule {
        modules[identifier]?.let { return it }
        val config = configs[identifier] ?: throw ClassNotFoundException("No module \"$identifier\" is enabled")
        val moduleClass = Class.forName(config.className)
        val module = try {
            moduleClass.getConstructor(SdkUtils::class.java).newInstance(Q2SdkUtils(config))
        } catch (e: NoSuchMethodException) {
            try {
                moduleClass.getConstructor().newInstance()
            } catch (e: NoSuchMethodException) {
                throw InstantiationException("${config.className} has no constructor for the host's SdkUtils")
            }
        } catch (e: InvocationTargetException) {
            throw InstantiationException("${config.className}: ${e.targetException}")
        } catch (e: IllegalAccessException) {
            throw InstantiationException("${config.className}: $e")
        } as SDKModule
        modules[identifier] = module
        return module
    }

    @Throws(ClassNotFoundException::class)
    fun getUIModule(identifier: String): UIModule = try {
        getModule(identifier) as UIModule
    } catch (e: InstantiationException) {
        throw ClassNotFoundException(e.message, e)
    }

    /**
     * Calls the module's public method methodName(data, callback, context); its value reaches
     * the callback.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class, InstantiationException::class)
    fun callMethodModule(identifier: String, methodName: String, data: String, callback: MethodModule.MethodModuleCallback, context: Context) {
        val module = getModule(identifier) as MethodModule
        val method = module.javaClass.getMethod(methodName, *MethodModule.METHOD_PARAMETERS)
        method.invoke(module, data, callback, context)
    }

    /** The enabled modules of the given type, each built on first use; one that can't be built is skipped. */
    private fun <T> modulesOf(type: Class<T>): List<T> = configs.keys.mapNotNull {
        try {
            getModule(it)
        } catch (e: ReflectiveOperationException) {
            Log.e(TAG, "Module $it can't be built", e)
            null
        } catch (e: ClassCastException) {
            Log.e(TAG, "Module $it is no SDK module", e)
            null
        }
    }.filterIsInstance(type)

    fun getPushReceiverModuleList(): List<PushReceiverModule> = modulesOf(PushReceiverModule::class.java)

    fun lifeCycleModuleOnCreate() = modulesOf(LifecycleModule::class.java).forEach { it.onCreate() }

    fun lifeCycleModuleOnStart() = modulesOf(LifecycleModule::class.java).forEach { it.onStart() }

    fun lifeCycleModuleOnResume() = modulesOf(LifecycleModule::class.java).forEach { it.onResume() }

    fun lifeCycleModuleOnPause() = modulesOf(LifecycleModule::class.java).forEach { it.onPause() }

    fun lifeCycleModuleOnStop() = modulesOf(LifecycleModule::class.java).forEach { it.onStop() }

    fun lifeCycleModuleOnDestroy() = modulesOf(LifecycleModule::class.java).forEach { it.onDestroy() }

    fun lifeCycleModuleOnUUXLoaded() = modulesOf(LifecycleModule::class.java).forEach { it.onUUXLoaded() }

    fun lifeCycleModuleOnPostLoginTransition() = modulesOf(LifecycleModule::class.java).forEach { it.onPostLoginTransition() }

    fun lifeCycleModuleOnUserAuthSuccess() = modulesOf(LifecycleModule::class.java).forEach { it.onUserAuthSuccess() }

    fun lifeCycleModuleOnUserAuthFailed(reason: String) = modulesOf(LifecycleModule::class.java).forEach { it.onUserAuthFailed(reason) }

    fun lifeCycleModuleOnLogout() = modulesOf(LifecycleModule::class.java).forEach { it.onLogout() }

    fun lifeCycleModuleNotifyOnRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        modulesOf(LifecycleModule::class.java).forEach { module -> module.onRequestPermissionsResult(requestCode, permissions, Array<Int?>(grantResults.size) { grantResults[it] }) }

    /** Hands an analytics event to the modules that take them. */
    fun logEvent(eventName: String, parameters: Map<String, Any>) =
        modulesOf(ModuleEntryPoint::class.java).forEach { it.logEvent(eventName, parameters) }

    /** True when a module takes the intent; the others are then not asked. */
    fun lifeCycleModuleWillHandleNewIntent(intent: android.content.Intent): Boolean =
        modulesOf(LifecycleModule::class.java).any { it.willHandleNewIntent(intent) }
}
