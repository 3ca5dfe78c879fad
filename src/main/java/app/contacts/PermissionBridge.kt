package app.contacts

import android.webkit.JavascriptInterface
import callback.JsCallback
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class PermissionBridge(val fragment: BridgeFragment, val callback: JsCallback) : NativeBridge {
    @JavascriptInterface
    override fun checkPermissions() {
        PermissionHelper.sendNetworkInfo(fragment, callback)
    }
}
