// Stand-in for the bridge SDK's event reports (the SDK's analytics service isn't served): each
// report is written to the log under the bridge session it belongs to.
package app.contacts

import android.content.Context
import android.util.Log

object ContactDialogs {
    private const val TAG = "BridgeEvents"

    @JvmStatic
    fun report(context: Context?, sessionId: String, event: String, success: Boolean, opened: Boolean,
               detail: String, enabled: Boolean) {
        Log.i(TAG, "$sessionId $event success=$success opened=$opened enabled=$enabled $detail")
    }

    @JvmStatic
    fun reportResult(context: Context?, sessionId: String, event: String, shouldAskLocationPermission: Boolean,
                     hasCameraOpened: Boolean, detail: String) =
        report(context, sessionId, event, shouldAskLocationPermission, hasCameraOpened, detail, true)

    @JvmStatic
    fun reportFailure(context: Context?, sessionId: String, event: String, hasCameraPermission: Boolean,
                      hasCameraOpened: Boolean, detail: String, newLocationEnabled: Boolean) =
        report(context, sessionId, event, hasCameraPermission, hasCameraOpened, detail, newLocationEnabled)

    @JvmStatic
    fun showDialog(context: Context?, sessionId: String, event: String, success: Boolean, opened: Boolean,
                   detail: String) = report(context, sessionId, event, success, opened, detail, true)
}
