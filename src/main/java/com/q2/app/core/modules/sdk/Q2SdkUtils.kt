package com.q2.app.core.modules.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.q2.app.core.CoreAppProvider
import com.q2.app.core.managers.FontManager
import com.q2.app.core.modules.MobModuleStore
import com.q2.app.core.modules.ModuleTypes
import com.q2.app.core.ui.LauncherActivity
import com.q2.app.core.ui.MainActivity
import com.q2.app.core.utils.Settings
import com.q2.app.core.utils.login.UserCredentialsHolder
import com.q2.app.q2_modules.SdkModuleConfig
import com.q2.app.q2_modules.SdkModuleStore
import com.q2.app.ws.ServiceBuilder
import com.q2.app.ws.ServiceCalls
import com.q2.module_interfaces.PushModule
import com.q2.q2_ui_components.theme.Theme
import com.q2.q2_ui_components.utils.DeviceID
import com.q2.sdk_interfaces.GetUserIdCallback
import com.q2.sdk_interfaces.Q2ConfigResponseCallback
import com.q2.sdk_interfaces.SDKPushUtils
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.rdc.RdcContract
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the host offers a module: its settings, theme, user, web services and main screen.
 */
class Q2SdkUtils(config: SdkModuleConfig) : SdkUtils(config) {
    private val context: Context get() = CoreAppProvider.applicationContext
    private val main: MainActivity get() = MainActivity.getInstance()
    private val service: ServiceCalls get() = ServiceBuilder.getMainService().create(ServiceCalls::class.java)

    override val currentThemeName: String get() = Theme.getThemeName(context)
    override val currentTheme: JSONObject get() = Theme.getThemeJson(context)
    override val baseUrl: String get() = Settings.getInstance().getBaseUrl(context)
    override val deviceID: String get() = DeviceID.getDeviceID(context)
    override fun getUUXUrl(): String = baseUrl + ServiceCalls.URL_MAINTENANCE
    override val q2Token: String get() = ServiceBuilder.getQ2Token()
    override val launchIntent: Intent get() = Intent(context, LauncherActivity::class.java)
    override val application: Application get() = context as Application
    override val activity: Activity get() = main
    override val applicationContext: Context get() = context
    override val sdkPushUtils: SDKPushUtils
        get() = MobModuleStore.getInstance().getModuleByType(PushModule::class.java, ModuleTypes.PUSH)?.let { Q2PushSdkUtils(it) } ?: NoPush
    override val currentUserName: String get() = UserCredentialsHolder.getInstance().userName.orEmpty()
    override val userDefinedDeviceName: String
        get() = android.provider.Settings.Global.getString(context.contentResolver, android.provider.Settings.Global.DEVICE_NAME) ?: Build.MODEL
    override val rdcContract: RdcContract = object : RdcContract {}

    override fun isSacViaPushAllowed(): Boolean = Settings.getInstance().isSacViaPushAllowed(context)
    override fun showFragment(fragment: Fragment) = main.showFragment(fragment)
    override fun showDialogFragment(dialogFragment: DialogFragment) =
        dialogFragment.show((activity as AppCompatActivity).supportFragmentManager, dialogFragment.javaClass.simpleName)
    override fun hideFragment() = main.hideFragment()

    /** The app's string resource of that name, or the name itself when there is none. */
    override fun getString(key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) key else context.getString(id)
    }

    override fun runJavascriptInUUX(stringToEval: String, callback: ValueCallback<String>?) = main.runJavascript(stringToEval, callback)
    override fun loadPathInUuxViewBeforeLogon(path: String) = main.loadPath(path)
    override fun loadPathInUuxViewAfterLogon(path: String) = main.loadPath(path)
    override fun logEvent(eventName: String, eventParametersMapWithValues: Map<String, String>) =
        SdkModuleStore.logEvent(eventName, eventParametersMapWithValues)

    override fun getSSOContent(ssoType: Int, responseCallback: SSOContentResponseCallback) {
        service.getSSOContent(ssoType).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    responseCallback.onReceivingSSOContent(response.body()?.string())
                } else {
                    responseCallback.onReceivingErrorContent(response.errorBody()?.string())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = responseCallback.onFailure(t)
        })
    }

    override fun getQ2ConfigObject(q2ConfigResponseCallback: Q2ConfigResponseCallback) {
        service.getQ2Configurations().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (!response.isSuccessful) {
                    q2ConfigResponseCallback.onReceivingErrorContent(response.errorBody()?.string())
                    return
                }
                try {
                    q2ConfigResponseCallback.onReceivingQ2ConfigObject(JSONObject(response.body()?.string().orEmpty()))
                } catch (e: JSONException) {
                    q2ConfigResponseCallback.onFailure(e)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = q2ConfigResponseCallback.onFailure(t)
        })
    }

    override fun getCurrentUserId(userIdResponseCallback: GetUserIdCallback) =
        userIdResponseCallback.value(UserCredentialsHolder.getInstance().userId)

    /** The setting's text, or "" when the settings lack it. */
    override fun getSetting(key: String): String = try {
        Settings.getInstance().getSetting(context, key)
    } catch (e: JSONException) {
        ""
    }

    override fun showLoadingView() = main.showLoadingView(true)
    override fun hideLoadingView() = main.showLoadingView(false)
    override fun getColor(colorName: String): String = currentTheme.getString(colorName)
    override fun getFont(fontName: String): Typeface = FontManager.getFont(fontName) ?: Typeface.DEFAULT

    /** The push state when no push module is enabled. */
    private object NoPush : SDKPushUtils {
        override val pushRegistrationToken: String? = null
        override val deviceNickname: String? = null
        override val isEnabledForSAC = false
        override val isPushEnabled = false
        override val isPushEnabledAtOS = false
        override val pushUserId = 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(sdkModuleConfig))

    companion object CREATOR : Parcelable.Creator<Q2SdkUtils> {
        override fun createFromParcel(source: Parcel) = Q2SdkUtils(Gson().fromJson(source.readString(), SdkModuleConfig::class.java))
        override fun newArray(size: Int) = arrayOfNulls<Q2SdkUtils>(size)
    }
}
