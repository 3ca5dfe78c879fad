/*
 * Lets a web page in a BridgeFragment ask for a QR code, either scanned with the camera or read
 * from a picked image. Four activity-result launchers are registered with the fragment when the
 * bridge is built, and each one sends its outcome to one private handler. A camera scan first
 * checks for permission, then shows a permission dialog, then sends the user to a settings screen
 * if needed, and only after that launches ScanQRActivity. Most outcomes become a JSON object that
 * reaches the callback on the main thread one second later, often with network info and a report
 * tagged with the current sessionId.
 */
package app.contacts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.activity.ScanQRActivity
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * JS bridge for QR-code scanning and photo-library selection.
 *
 * Results are posted back through [callback] with a one-second delay.
 */
class JsQrBridge(
    private val fragment: BridgeFragment,
    private val callback: (String) -> Unit
) : JsBridgeApi {

    /** Value from [AppNameProvider.sessionId], refreshed whenever a scan or photo pick starts. */
    var sessionId: String = ""

    /**
     * AndroidX only lets a fragment register these launchers before it is started, which is why
     * they are field initializers; building the bridge after that point throws
     * IllegalStateException.
     */
    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onCameraPermissionResult(granted = it) }

    /**
     * The settings screen opened by postPermissionDialog returns here; onSettingsResult ignores
     * the result code and checks the permission again instead.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onSettingsResult(it) }

    /**
     * Three paths share this launcher: permission already held, permission just granted, and
     * permission granted in settings.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onScanResult(it) }

    /**
     * PickVisualMedia gives a null Uri when the user cancels.
     */
    private val photoLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { onPhotoPicked(it) }

    // -- Public API ---------------------------------------------------------

    @JavascriptInterface
    override fun scanQRCode() {
        // There is only one sessionId field, so a second call before the first finishes replaces
        // the id that later handlers will report.
        sessionId = AppNameProvider.sessionId()

        val context = fragment.requireContext()
        // The branches are tried in order: scan at once if permission is held, otherwise show a
        // dialog built from config strings when a config key exists, otherwise show a dialog with
        // empty title and message.
        when {
            PermissionHelper.hasCameraPermission(context) -> {
                val intent = Intent(fragment.requireActivity(), ScanQRActivity::class.java)
                scanLauncher.launch(intent)
            }

            TextCodec.decode(136, "") in fragment.config.strings -> {
                // The cast assumes the config value is a map; any other type throws
                // ClassCastException, and a missing key throws NullPointerException.
                val header = fragment.config.strings[TextCodec.decode(-40, "")] as Map<*, *>
                PermissionHelper.showPermissionDialog(
                    fragment,
                    header[TextCodec.decode(54, "")].toString(),
                    header[TextCodec.decode(1505, "")].toString(),
                    TextCodec.decode(63, ""),
                    TextCodec.decode(40, ""),
                    4,
                    launcher = permissionLauncher
                )
            }

            else -> PermissionHelper.showPermissionDialog(
                fragment,
                "",
                "",
                TextCodec.decode(19, ""),
                TextCodec.decode(13, ""),
                4,
                launcher = permissionLauncher
            )
        }
    }

    /**
     * The picker is offered for images only, and no permission is asked for first.
     */
    @JavascriptInterface
    override fun selectQRCodeFromPhotos() {
        sessionId = AppNameProvider.sessionId()
        photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    // -- Handlers -----------------------------------------------------------

    private fun onPhotoPicked(uri: Uri?) {
        // The image is decoded on a new plain thread that gets this call's sessionId. A cancelled
        // pick starts nothing, so the page gets no reply.
        if (uri != null) Thread(ImageTask(uri, fragment, callback, sessionId)).start()
    }

    private fun onSettingsResult(result: ActivityResult) {
        val context = fragment.requireContext()
        // The permission is read again because the user may or may not have granted it in
        // settings.
        if (PermissionHelper.hasCameraPermission(context)) {
            val intent = Intent(fragment.requireActivity(), ScanQRActivity::class.java)
            scanLauncher.launch(intent)
        } else {
            // The denial payload carries an empty string as its second value. No scan is started.
            scheduleResult(
                JSONObject().apply {
                    put(TextCodec.decode(24, ""), TextCodec.decode(527, ""))
                    put(TextCodec.decode(177, ""), "")
                }
            )
            PermissionHelper.sendNetworkInfo(fragment, callback)
            ContactDialogs.reportResult(
                fragment.requireContext(), sessionId,
                TextCodec.decode(6, ""),
                shouldAskLocationPermission = false,
                hasCameraOpened = false,
                TextCodec.decode(435, "")
            )
        }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            // A message is persisted before the scanner opens, so it is stored even if the scan is
            // later cancelled.
            fragment.persistMessage(StringCodec.decode(91, ""))
            val intent = Intent(fragment.requireActivity(), ScanQRActivity::class.java)
            scanLauncher.launch(intent)
        } else {
            val context = fragment.requireContext()
            // On denial the code reports the failure, queues a JSON reply, sends network info, and
            // then offers the settings dialog.
            ContactDialogs.reportFailure(
                context, sessionId,
                StringCodec.decode(-14, ""),
                hasCameraPermission = false,
                hasCameraOpened = false,
                StringCodec.decode(713, ""),
                newLocationEnabled = false
            )
            scheduleResult(
                JSONObject().apply {
                    put(StringCodec.decode(139, ""), StringCodec.decode(5, ""))
                    put(StringCodec.decode(165, ""), "")
                }
            )
            PermissionHelper.sendNetworkInfo(fragment, callback)
            // Code 103 is passed to the helper. The settings result comes back through
            // activityLauncher to onSettingsResult.
            PermissionHelper.postPermissionDialog(fragment, code = 103, activityResultCallback = activityLauncher)
        }
    }

    private fun onScanResult(result: ActivityResult) {
        // Both RESULT_OK and a non-null Intent are required, so a cancelled scanner goes to the
        // failure branch.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val qrValue = result.data?.getStringExtra(StringCodec.decode(43, ""))
            // An empty string counts as no value and gets the same reply as a missing extra.
            if (qrValue != null && qrValue.isNotEmpty()) {
                scheduleResult(
                    JSONObject().apply {
                        put(StringCodec.decode(85, ""), StringCodec.decode(209, ""))
                        put(StringCodec.decode(59, ""), qrValue)
                    }
                )
                PermissionHelper.sendNetworkInfo(fragment, callback)
                val context = fragment.requireContext()
                ContactDialogs.reportResult(
                    context, sessionId,
                    StringCodec.decode(1845, ""),
                    shouldAskLocationPermission = true,
                    hasCameraOpened = true,
                    StringCodec.decode(32, "")
                )
            } else {
                scheduleResult(
                    JSONObject().apply {
                        put(StringCodec.decode(315, ""), StringCodec.decode(23, ""))
                        put(StringCodec.decode(5, ""), "")
                    }
                )
                PermissionHelper.sendNetworkInfo(fragment, callback)
                val context = fragment.requireContext()
                ContactDialogs.reportResult(
                    context, sessionId,
                    StringCodec.decode(31, ""),
                    shouldAskLocationPermission = false,
                    hasCameraOpened = true,
                    StringCodec.decode(4, "")
                )
            }
        } else {
            // This branch only reports the failure and queues no reply, so the page hears nothing
            // back.
            val context = fragment.requireContext()
            ContactDialogs.reportFailure(
                context, sessionId,
                StringCodec.decode(9, ""),
                hasCameraPermission = false,
                hasCameraOpened = true,
                StringCodec.decode(22, ""),
                newLocationEnabled = false
            )
        }
    }

    // -- Helpers ------------------------------------------------------------

    /** Posts [data] through [callback] after a one-second delay, if the fragment still has a view. */
    private fun scheduleResult(data: JSONObject) {
        // Posting to the main looper runs the callback on the main thread, whatever thread the
        // handler ran on; the delay is 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            // If the fragment's view is gone by the time the delay ends, the result is dropped.
            if (fragment.view != null) {
                try {
                    // The JSON text is placed between two fixed strings before it is passed on.
                    // Any exception thrown by the callback is ignored.
                    callback.invoke("${StringCodec.decode(77, "")}$data${StringCodec.decode(5, "")}")
                } catch (_: Exception) { }
            }
        }, 1000L)
    }
}
