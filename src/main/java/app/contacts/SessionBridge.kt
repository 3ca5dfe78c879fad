/*
 * Shows a session-timeout dialog built from fixed decoded strings, and offers two entry points
 * that only look up the current BridgeRegistry entry.
 */
package app.contacts

import android.webkit.JavascriptInterface
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeRegistry

class SessionBridge(val fragment: BridgeFragment) : SessionInterface {
    override fun sessionTimeout() {
        var seed = 1
        if (Integer.parseInt("0") == 0) {
            seed = TextDecoder.seed()
        }
        var title = if (seed * 5 % seed != 0) TextDecoder.decode(69, "") else ""
        if (Integer.parseInt("0") == 0) {
            title = TextDecoder.decode(437, title)
        }
        val messageSeed = TextDecoder.seed()
        var message = if (messageSeed * 3 % messageSeed != 0) StringDecoder.decode(64, "") else ""
        if (Integer.parseInt("0") == 0) {
            message = TextDecoder.decode(110, message)
        }
        val positiveSeed = TextDecoder.seed()
        var positive = if (positiveSeed * 3 % positiveSeed == 0) "" else StringDecoder.decode(73, "")
        if (Integer.parseInt("0") == 0) {
            positive = TextDecoder.decode(2091, positive)
        }
        val negativeSeed = TextDecoder.seed()
        var negative = if (negativeSeed * 5 % negativeSeed != 0) TextDecoder.decode(59, "") else ""
        if (Integer.parseInt("0") == 0) {
            negative = TextDecoder.decode(5, negative)
        }
        PermissionHelper.showPermissionDialog(
            fragment,
            title,
            message,
            positive,
            negative,
            2
        )
    }

    @JavascriptInterface
    override fun sessionTimeout(data: String) {
        BridgeRegistry.current()
    }

    override fun fetchTag(tag: String) {
        BridgeRegistry.current()
    }
}
