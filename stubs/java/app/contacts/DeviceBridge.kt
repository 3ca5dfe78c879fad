// Stand-in for the bridge SDK's device controller (the SDK isn't served): answers the page's
// network-status and device-info calls with JSON.
package app.contacts

import android.os.Build
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

class DeviceBridge(private val fragment: BridgeFragment, private val callback: (String) -> Unit) : DeviceInterface {

    override fun checkNetworkStatus() {
        reply(JSONObject().put("connected", PermissionHelper.hasNetworkConnection(fragment.context)))
    }

    override fun getDeviceInfo() {
        reply(JSONObject()
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("osVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("appName", fragment.config.title))
    }

    private fun reply(data: JSONObject) {
        fragment.requireActivity().runOnUiThread {
            if (fragment.view != null) callback.invoke(data.toString())
        }
    }
}
