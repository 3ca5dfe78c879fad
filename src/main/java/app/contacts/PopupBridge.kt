/*
 * Lets the web page close the dialog fragment that hosts it.
 */
package app.contacts

import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import com.pridalia.dps.mobile.sdk.bridge.view.BridgeView

class PopupBridge(val fragment: BridgeFragment) : PopupInterface {

    @JavascriptInterface
    override fun dismissPopup() {
        // The fragment is dismissed unless it is also a BridgeView. Since fragment is always a
        // BridgeFragment, the inner check never clears dialog.
        var dialog: DialogFragment? = fragment
        if (dialog !is BridgeView) {
            if (dialog !is BridgeFragment) {
                dialog = null
            }
            dialog?.dismiss()
        }
    }
}
