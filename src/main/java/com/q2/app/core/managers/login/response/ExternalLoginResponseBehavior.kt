/*
 * Handles the result of an external-auth login request. Transport failures and failed
 * reauthentication after a password change both post a FAILED LoginEvent on the default bus. A
 * successful login runs several steps in order: it stores app settings, notifies SDK lifecycle
 * modules, logs analytics, and then posts a sticky SUCCESS event carrying the login data. The last
 * login method is saved in default shared preferences, and the last username is saved through
 * SecureStorage.
 */
package com.q2.app.core.managers.login.response

import analytics.LoginAnalyticsEvent
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.q2.app.core.events.ObserverBus
import com.q2.app.core.events.login.LoginEvent
import com.q2.app.core.utils.SecureStorage
import com.q2.app.core.utils.StorageKeys
import com.q2.app.core.utils.login.LoginHelper
import com.q2.app.q2_modules.SdkModuleStore
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class ExternalLoginResponseBehavior(
    private val mContext: Context
) : LoginResponse(), LoginResponseBehavior {

    /**
     * A transport failure is recorded to analytics under the "externalAuth" method, and a failed
     * LoginEvent is posted so listeners waiting on the bus learn the login failed.
     */
    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        LoginAnalyticsEvent()
            .setSuccessful(false)
            .setAuthMethod("externalAuth")
            .setLoginErrorMessage(throwable.message)
            .log()
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.FAILED))
    }

    override fun onLoginSuccess(jsonBody: JSONObject, accounts: Int, dpl: Int, q2Token: String, cookies: String, userName: String) {
        val userId = getUserID(jsonBody)
        val properties = hashMapOf<String, Any?>()
        properties["method"] = "externalAuth"
        // The properties map only records the auth method before it is passed along with the
        // context.
        putAppSettings(properties, mContext)

        // SDK modules are notified before the success event is posted, so they run ahead of any
        // bus listeners.
        SdkModuleStore.lifeCycleModuleOnUserAuthSuccess()

        LoginAnalyticsEvent()
            .setAuthMethod("externalAuth")
            .setSuccessful(true)
            .setUserId(userId.toString())
            .putAttribute("deviceModel", Build.MODEL)
            .log()

        // This is the only sticky post in this class; the FAILED events are posted as ordinary
        // events.
        ObserverBus.getInstance().postStickyToDefault(LoginEvent(LoginEvent.LoginAction.SUCCESS, jsonBody, accounts, dpl, q2Token, cookies, userName))
    }

    override fun reauthenticateCredentialsAfterPasswordChange(errorMessage: String) {
        val metaData = hashMapOf<String, Any?>()
        metaData["message"] = errorMessage
        // The error text is kept as breadcrumb metadata under the "message" key, typed as a STATE
        // breadcrumb.
        Bugsnag.leaveBreadcrumb("External reauthenticateCredentialsAfterPasswordChange", metaData, BreadcrumbType.STATE)
        ObserverBus.getInstance().postToDefault(LoginEvent(LoginEvent.LoginAction.FAILED))
    }

    override fun setLastLoginMethodUsed() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
        // The enum's toString value is stored, and apply writes it asynchronously without blocking
        // the caller.
        prefs.edit().putString(StorageKeys.LOGIN_LAST_USED, LoginHelper.LOGINOPTIONS.LOGIN_EXTERNAL.toString()).apply()
    }

    override fun setLastUserName(username: String) {
        // The username goes to SecureStorage rather than to the plain preferences used for the
        // login method.
        SecureStorage(mContext).save(StorageKeys.LAST_USERNAME, username)
    }

    companion object {
        private const val TAG = "ExternalLoginResponse"
    }
}
