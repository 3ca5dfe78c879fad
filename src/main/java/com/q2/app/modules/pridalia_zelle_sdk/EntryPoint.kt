/*
 * Starts PridaliaZelleSDKActivity for a UI module request. It fetches SSO content for a vendor
 * while a loading view shows. It then passes the raw content string to the activity under the DATA
 * key and starts the activity for a result with the caller's request code.
 */
package com.q2.app.modules.pridalia_zelle_sdk

import android.app.Activity
import android.content.Intent
import com.q2.sdk_interfaces.SSOContentResponseCallback
import com.q2.sdk_interfaces.SdkUtils
import com.q2.sdk_interfaces.UIModule
import org.json.JSONObject

class EntryPoint(private val sdkUtils: SdkUtils): UIModule {
    companion object {
        const val DATA = "com.q2.pridalia_zelle_sdk.data"
    }

    override fun start(
        activity: Activity?,
        jsonParams: JSONObject?,
        activityRequestCode: Int
    ) {
        // A null params object gives vendor 0; a non-null object without an int vendorId makes
        // getInt throw.
        val vendorId = jsonParams?.getInt("vendorId") ?: 0
        sdkUtils.showLoadingView()
        // Every callback hides the loading view. A failure stops there, while both error content
        // and SSO content start the activity; nothing starts when activity is null.
        sdkUtils.getSSOContent(vendorId, object : SSOContentResponseCallback {
            override fun onFailure(exception: Throwable) {
                sdkUtils.hideLoadingView()
            }

            override fun onReceivingErrorContent(ssoContent: String?) {
                sdkUtils.hideLoadingView()
                if (activity != null) {
                    startPridaliaZellSDKActivity(activity, activityRequestCode, ssoContent)
                }
            }

            override fun onReceivingSSOContent(ssoContent: String?) {
                sdkUtils.hideLoadingView()
                if (activity != null) {
                    startPridaliaZellSDKActivity(activity, activityRequestCode, ssoContent)
                }
            }

        })
    }

    fun startPridaliaZellSDKActivity(
        activity: Activity,
        activityRequestCode: Int,
        ssoContent: String?
    ) {
        val intent = Intent(activity, PridaliaZelleSDKActivity::class.java)
        intent.putExtra(DATA, ssoContent)
        activity.startActivityForResult(intent, activityRequestCode)
    }

    override fun stop() {
        TODO("Not yet implemented")
    }
}
