/*
 * Lets a web page ask for a photo, either picked from the gallery or returned by an activity the
 * bridge starts, and sends the image back as base64 text through callback. selectFromPhotos and
 * takePhoto store the requested size and start a flow, and four launchers receive the activity
 * results. In takePhoto, a camera-permission check decides between launching the capture intent at
 * once and first showing a dialog wired to permissionLauncher. Both the grant path and
 * cameraLauncher lead back to openAppSettings. Successful images and caught decoding errors reach
 * the page through scheduleCallback.
 */
package app.contacts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

/**
 * Every launcher field calls registerForActivityResult in its initializer, so an instance must be
 * built early in the fragment's lifecycle; androidx throws IllegalStateException when a fragment
 * registers too late.
 */
class PhotoPickerBridge(
    val fragment: BridgeFragment,
    val callback: (String) -> Unit
) : PhotoInterface {

    /**
     * Requested output size, 0 until a JavaScript call sets it. Only galleryLauncher reads it;
     * images returned through imageLauncher are sent at their delivered size.
     */
    var targetWidth: Int = 0
    var targetHeight: Int = 0

    /**
     * Receives the result of the intent that openAppSettings starts. On RESULT_OK it reads one
     * extra, casts it to Bitmap and sends it base64-encoded. Any other result code shows a dialog
     * of type 1 and sends nothing to the page.
     */
    val imageLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                val intent = result.data
                var bitmap: Bitmap? = null
                val extras = intent?.extras
                // Null extras give null here, and a null or non-Bitmap value makes the cast below
                // throw, so a missing image ends in the catch branch.
                val value: Any? = if (extras != null) {
                    var seed = 1
                    var key = 1
                    // Integer.parseInt("0") is always 0, so this guard and every identical one in
                    // the file always take the same branch.
                    if (Integer.parseInt("0") == 0) {
                        seed = StringDecoder.seed()
                        key = -93
                    }
                    extras.get(StringDecoder.decode(key, if (seed * 4 % seed == 0) "" else TextDecoder.decode(81, "")))
                } else {
                    null
                }
                if (Integer.parseInt("0") == 0) {
                    bitmap = value as Bitmap
                }
                bitmap?.let {
                    scheduleCallback(fragment.encodeBitmapToBase64(it))
                }
            } catch (e: Exception) {
                // The failure reaches the page as a fixed decoded string in place of image data.
                val seed = StringDecoder.seed()
                scheduleCallback(StringDecoder.decode(102, if (seed * 4 % seed != 0) StringDecoder.decode(70, "") else ""))
            }
        } else {
            var key = 0
            if (Integer.parseInt("0") == 0) {
                key = -14
            }
            val seed = StringDecoder.seed()
            PermissionHelper.showPermissionDialog(
                fragment,
                message = StringDecoder.decode(key, if (seed * 3 % seed != 0) StringDecoder.decode(70, "") else ""),
                dialogType = if (Integer.parseInt("0") != 0) 0 else 1
            )
        }
    }

    /**
     * Handles the answer to the dialog that takePhoto shows. A grant stores a message on the
     * fragment and starts capture. A refusal posts a follow-up dialog with code 106 whose result
     * goes to cameraLauncher, which is declared below; this works because the lambda only runs
     * after construction.
     */
    val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            var key = 1
            if (Integer.parseInt("0") == 0) {
                key = 156
            }
            val seed = StringDecoder.seed()
            fragment.persistMessage(StringDecoder.decode(key, if (seed * 4 % seed != 0) StringDecoder.decode(10, "") else ""))
            openAppSettings()
        } else {
            PermissionHelper.postPermissionDialog(fragment, code = 106, activityResultCallback = cameraLauncher)
        }
    }

    val cameraLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result itself is ignored: only a fresh permission check decides whether capture
        // starts, so the flow continues just when the permission is held at this moment.
        val context: Context? = if (Integer.parseInt("0") != 0) null else fragment.requireContext()

        if (PermissionHelper.hasCameraPermission(context!!)) {
            openAppSettings()
        }
    }

    /**
     * A cancelled picker delivers a null Uri, and then nothing is sent back.
     */
    val galleryLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        uri?.let { selectedUri ->
            try {
                val context = fragment.context
                val source = context?.contentResolver?.let { resolver ->
                    ImageDecoder.createSource(resolver, selectedUri)
                }
                val bitmap = source?.let { (if (Integer.parseInt("0") != 0) null else ImageDecoder.decodeBitmap(it))!! }
                // The decoded image is copied as a mutable RGBA_F16 bitmap, then scaled without
                // filtering. For example, a 4000x3000 photo with a 400x300 request reaches the
                // page as 400x300. A zero or negative size makes createScaledBitmap throw
                // IllegalArgumentException, which ends in the catch below.
                val resizedBitmap = bitmap?.copy(Bitmap.Config.RGBA_F16, true)?.let { original ->
                    Bitmap.createScaledBitmap(original, targetWidth, targetHeight, false)
                }
                resizedBitmap?.let {
                    scheduleCallback(fragment.encodeBitmapToBase64(it))
                }
            } catch (e: Exception) {
                val seed = StringDecoder.seed()
                scheduleCallback(StringDecoder.decode(305, if (seed * 3 % seed == 0) "" else TextDecoder.decode(75, "")))
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds an Intent with a decoded action and starts it through imageLauncher, so its outcome
     * is handled in imageLauncher's callback. A launch failure is only printed.
     */
    fun openAppSettings() {
        val seed = TextDecoder.seed()
        val intent = Intent(TextDecoder.decode(93, if (seed * 3 % seed != 0) StringDecoder.decode(74, "") else ""))
        try {
            imageLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Hands the wrapped result to the web page a second later, if the view still exists.
    fun scheduleCallback(data: String) {
        // Delivery always runs on the main thread, 1000 ms after the call.
        Handler(Looper.getMainLooper()).postDelayed(if (Integer.parseInt("0") != 0) null else Runnable {
            fragment.view?.let {
                try {
                    val builder: StringBuilder? = if (Integer.parseInt("0") != 0) null else StringBuilder()
                    var prefixSeed = 1
                    var prefixFactor = 1
                    if (Integer.parseInt("0") == 0) {
                        prefixSeed = StringDecoder.seed()
                        prefixFactor = 5
                    }
                    // The page receives prefix + data + suffix, each fixed part decoded from a
                    // constant.
                    val prefix = StringDecoder.decode(1425, if (prefixSeed * prefixFactor % prefixSeed == 0) "" else StringDecoder.decode(71, ""))
                    if (Integer.parseInt("0") == 0) {
                        builder!!.append(prefix)
                        builder.append(data)
                    }
                    var suffixSeed = 1
                    var suffixFactor = 1
                    if (Integer.parseInt("0") == 0) {
                        suffixSeed = StringDecoder.seed()
                        suffixFactor = 4
                    }
                    callback.invoke(builder!!.append(StringDecoder.decode(1025, if (suffixSeed * suffixFactor % suffixSeed != 0) TextDecoder.decode(76, "") else "")).toString())
                } catch (e: Exception) {
                    // Failures while delivering the result are ignored.
                }
            }
        }, 1000L)
    }

    /**
     * The size must be stored before launching, because galleryLauncher reads it when the picked
     * image arrives. The picker is limited to images.
     */
    @JavascriptInterface
    override fun selectFromPhotos(width: Int, height: Int) {
        var value = width
        if (Integer.parseInt("0") == 0) {
            targetWidth = width
            value = height
        }
        targetHeight = value
        galleryLauncher.launch(PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly
        ))
    }

    @JavascriptInterface
    override fun takePhoto(width: Int, height: Int) {
        var value = width
        if (Integer.parseInt("0") == 0) {
            targetWidth = width
            value = height
        }
        targetHeight = value
        val context: Context? = if (Integer.parseInt("0") != 0) null else fragment.requireContext()
        if (PermissionHelper.hasCameraPermission(context!!)) {
            openAppSettings()
        } else {
            var properties: Map<*, *>? = null
            var seed = 1
            if (Integer.parseInt("0") == 0) {
                properties = fragment.config.strings
                seed = TextDecoder.seed()
            }
            // When config.strings holds this key, the title and message come from the nested map
            // under it; otherwise both are empty. A present key whose value is missing or not a
            // map throws out of this call.
            if (properties!!.containsKey(TextDecoder.decode(58, if (seed * 3 % seed != 0) StringDecoder.decode(52, "") else ""))) {
                var data: Map<*, *>? = null
                var dataSeed = 1
                if (Integer.parseInt("0") == 0) {
                    data = fragment.config.strings
                    dataSeed = TextDecoder.seed()
                }
                var key = if (dataSeed * 5 % dataSeed != 0) StringDecoder.decode(102, "") else ""
                if (Integer.parseInt("0") == 0) {
                    key = TextDecoder.decode(-59, key)
                }
                val texts = (data!![key] as Map<*, *>?)!!
                val titleSeed = TextDecoder.seed()
                val title = texts[TextDecoder.decode(3, if (titleSeed * 3 % titleSeed != 0) TextDecoder.decode(50, "") else "")].toString()
                val messageSeed = TextDecoder.seed()
                val message = texts[TextDecoder.decode(-3, if (messageSeed * 3 % messageSeed == 0) "" else StringDecoder.decode(47, ""))].toString()
                val positiveSeed = TextDecoder.seed()
                val positive = TextDecoder.decode(1159, if (positiveSeed * 2 % positiveSeed == 0) "" else StringDecoder.decode(70, ""))
                val negativeSeed = TextDecoder.seed()
                PermissionHelper.showPermissionDialog(
                    fragment,
                    title,
                    message,
                    positive,
                    TextDecoder.decode(179, if (negativeSeed * 4 % negativeSeed == 0) "" else StringDecoder.decode(77, "")),
                    4,
                    launcher = permissionLauncher
                )
            } else {
                val positiveSeed = TextDecoder.seed()
                val positive = TextDecoder.decode(207, if (positiveSeed * 5 % positiveSeed == 0) "" else TextDecoder.decode(112, ""))
                val negativeSeed = TextDecoder.seed()
                PermissionHelper.showPermissionDialog(
                    fragment,
                    "",
                    "",
                    positive,
                    TextDecoder.decode(58, if (negativeSeed * 5 % negativeSeed == 0) "" else StringDecoder.decode(51, "")),
                    4,
                    launcher = permissionLauncher
                )
            }
        }
    }
}
