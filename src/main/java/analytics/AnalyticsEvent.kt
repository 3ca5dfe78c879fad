package analytics

import com.q2.app.q2_modules.SdkModuleStore
import timber.log.Timber

/**
 * An analytics event: its name and attributes, logged to the SDK modules that take the host's
 * events.
 */
open class AnalyticsEvent(private val name: String) {
    private val attributes = LinkedHashMap<String, Any>()

    fun putAttribute(key: String, value: Any): AnalyticsEvent = apply { attributes[key] = value }

    fun log() {
        Timber.i("analytics %s %s", name, attributes)
        SdkModuleStore.logEvent(name, attributes)
    }
}
