/*
 * Exposes one JavaScript-callable method that has PermissionHelper send network info for the
 * fragment through the given callback.
 */
package app.contacts

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

class PermissionBridge(val fragment: BridgeFragment, val callback: (String) -> Unit) : NativeBridge {
    @JavascriptInterface
    override fun checkPermissions() {
        PermissionHelper.sendNetworkInfo(fragment, callback)
    }
}
