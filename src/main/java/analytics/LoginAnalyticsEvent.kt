package analytics

import com.q2.app.q2_modules.SdkModuleStore

/**
 * A login attempt for analytics; log() hands it to the modules that take analytics events.
 */
class LoginAnalyticsEvent {
    private val attributes = LinkedHashMap<String, Any>()

    fun setAuthMethod(method: String) = putAttribute("authMethod", method)

    fun setSuccessful(successful: Boolean) = putAttribute("successful", successful)

    fun setUserId(userId: String) = putAttribute("userId", userId)

    fun setLoginErrorMessage(message: String?) = putAttribute("loginErrorMessage", message ?: "")

    fun putAttribute(key: String, value: Any): LoginAnalyticsEvent {
        attributes[key] = value
        return this
    }

    fun log() = SdkModuleStore.logEvent("login", attributes)
}
