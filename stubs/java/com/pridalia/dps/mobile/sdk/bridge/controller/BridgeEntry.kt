// Stand-in for the bridge SDK's entry (the SDK isn't served): builds the bridge fragment that
// shows the request's page.
package com.pridalia.dps.mobile.sdk.bridge.controller

import android.app.Activity
import androidx.fragment.app.Fragment
import request.AppConfig
import request.BridgeRequest

class BridgeEntry(private val activity: Activity, private val request: BridgeRequest) {
    fun createFragment(): Fragment {
        val title = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val config = AppConfig(request.url, "#FFFFFF", "#1565C0", title, request.strings)
        return BridgeFragment(activity, config, false).also { BridgeRegistry.register(it) }
    }
}
