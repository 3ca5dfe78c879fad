/*
 * Declares an abstract facade that pairs an SdkModuleConfig with accessors for theme, URLs,
 * identity, Android context objects and host services, plus operations on the host's fragments,
 * loading view and web view. The class is Parcelable, so an instance can be placed in a Bundle or
 * Intent, and concrete subclasses must provide both the members and the parceling. Lookups such as
 * getSSOContent, getQ2ConfigObject and getCurrentUserId deliver their results through callbacks
 * instead of return values.
 */
package com.q2.sdk_interfaces

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Parcelable
import android.webkit.ValueCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.q2.app.q2_modules.SdkModuleConfig
import com.q2.sdk_interfaces.rdc.RdcContract
import org.json.JSONException
import org.json.JSONObject

abstract class SdkUtils(val sdkModuleConfig: SdkModuleConfig) : Parcelable {

    abstract val currentThemeName: String
    /**
     * currentTheme and getColor declare JSONException, so Java callers must handle it; Kotlin
     * callers are not forced to.
     */
    @get:Throws(JSONException::class)
    abstract val currentTheme: JSONObject
    abstract val baseUrl: String
    abstract val deviceID: String
    abstract fun getUUXUrl(): String
    abstract val q2Token: String
    abstract val launchIntent: Intent
    abstract val application: Application
    abstract val activity: Activity
    abstract val applicationContext: Context
    abstract val sdkPushUtils: SDKPushUtils
    abstract val currentUserName: String
    abstract val userDefinedDeviceName: String
    abstract val rdcContract: RdcContract

    abstract fun isSacViaPushAllowed(): Boolean
    abstract fun showFragment(fragment: Fragment)
    abstract fun showDialogFragment(dialogFragment: DialogFragment)
    abstract fun hideFragment()
    abstract fun getString(key: String): String
    /**
     * callback may be null when the caller does not need the evaluation result.
     */
    abstract fun runJavascriptInUUX(stringToEval: String, callback: ValueCallback<String>?)
    abstract fun loadPathInUuxViewBeforeLogon(path: String)
    abstract fun loadPathInUuxViewAfterLogon(path: String)
    abstract fun logEvent(eventName: String, eventParametersMapWithValues: Map<String, String>)
    abstract fun getSSOContent(ssoType: Int, responseCallback: SSOContentResponseCallback)
    abstract fun getQ2ConfigObject(q2ConfigResponseCallback: Q2ConfigResponseCallback)
    abstract fun getCurrentUserId(userIdResponseCallback: GetUserIdCallback)
    abstract fun getSetting(key: String): String
    abstract fun showLoadingView()
    abstract fun hideLoadingView()
    @Throws(JSONException::class)
    abstract fun getColor(colorName: String): String
    abstract fun getFont(fontName: String): Typeface
}
