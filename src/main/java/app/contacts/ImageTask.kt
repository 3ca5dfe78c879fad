/*
 * Reads a barcode from an image at a content URI and reports the outcome to a JavaScript callback.
 * run() decodes the image through the fragment's content resolver, reads its pixels into a ZXing
 * luminance source and asks MultiFormatReader for a code. Success or failure becomes a two-entry
 * JSONObject passed to postResult, which waits one second on the main looper before deliverResult
 * wraps it in prefix and suffix text and invokes the callback. After queuing the result, run()
 * sends network info through PermissionHelper and shows a dialog tagged with callbackId, passing
 * true as the fourth argument on success and false on failure.
 */
package app.contacts

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONObject

/**
 * Holds the image URI, the fragment whose context and view are used, the callback that receives
 * the final string, and the id handed to the dialog.
 */
class ImageTask(
    val uri: Uri,
    val fragment: BridgeFragment,
    val callback: (String) -> Unit,
    val callbackId: String,
) : Runnable {
    companion object {
        @JvmStatic
        fun deliverResult(imageTask: ImageTask, result: JSONObject) {
            // Delivers only while the fragment still has a view; once the view is gone the result
            // is dropped without notice.
            if (imageTask.fragment.view != null) {
                // Any exception while building the string or running the callback is swallowed
                // here, so it never propagates into the main looper.
                try {
                    val callback = imageTask.callback
                    val builder = if (Integer.parseInt("0") != 0) null else StringBuilder()
                    val prefix = run { val key = StringCipher.nextKey()
                        if (key * 2 % key == 0) "" else StringLookup.lookup(2, "") }
                    // The delivered text is the decoded prefix, then the JSON's toString(), then
                    // the decoded suffix.
                    builder!!.append(if (Integer.parseInt("0") != 0) prefix else StringCipher.decode(5, prefix)).append(result)
                    val suffix = run { val key = StringCipher.nextKey()
                        if (key * 4 % key == 0) "" else StringLookup.lookup(14, "") }
                    callback.invoke(builder.append(
                        if (Integer.parseInt("0") == 0) StringCipher.decode(4, suffix) else suffix,
                    ).toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    fun postResult(result: JSONObject) {
        // Integer.parseInt("0") is 0, so the real Runnable is always posted; it runs on the main
        // thread 1000 ms later, not on the thread that called postResult.
        Handler(Looper.getMainLooper()).postDelayed(if (Integer.parseInt("0") != 0) null else Runnable {
            deliverResult(this, result)
        }, 1000L)
    }

    override fun run() {
        try {
            // With no context the source stays null, bmp!! below throws, and control moves to the
            // failure branch.
            val source = fragment.context?.let { ImageDecoder.createSource(if (Integer.parseInt("0") != 0) null else it.contentResolver, uri) }
            val bmp = source?.let { if (Integer.parseInt("0") != 0) null else ImageDecoder.decodeBitmap(it) }?.copy(Bitmap.Config.RGBA_F16, true)
            bmp!!
            // One int per pixel: a 1000x800 image gives 800,000 entries, and a stride equal to the
            // width packs rows without gaps.
            val pixels = IntArray(bmp.getWidth() * bmp.getHeight())
            bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight())
            val buffer = RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)
            // ZXing throws when no barcode is found, which leads to the catch branch and its empty
            // text entry.
            val processed = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(buffer)))
            val base64 = JSONObject()
            base64.put(
                StringCipher.decode(1, run { val key = StringCipher.nextKey()
                    if (key * 3 % key == 0) "" else StringLookup.lookup(92, "") }),
                StringCipher.decode(3, run { val key = StringCipher.nextKey()
                    if (key * 4 % key != 0) StringCipher.decode(62, "") else "" }),
            )
            base64.put(
                StringCipher.decode(112, run { val key = StringCipher.nextKey()
                    if (key * 3 % key == 0) "" else StringLookup.lookup(25, "") }),
                processed.text,
            )
            // This only queues the result; the network info and dialog below happen at once, about
            // a second before the callback receives the JSON.
            postResult(base64)
            PermissionHelper.sendNetworkInfo(fragment, callback)
            val context = fragment.requireContext()
            val label = run { val key = StringCipher.nextKey()
                if (key * 4 % key == 0) "" else StringCipher.decode(25, "") }
            val decodedLabel = if (Integer.parseInt("0") == 0) StringCipher.decode(-60, label) else label
            val detail = run { val key = StringCipher.nextKey()
                if (key * 3 % key != 0) StringLookup.lookup(105, "") else "" }
            ContactDialogs.showDialog(
                context,
                callbackId,
                decodedLabel,
                true,
                true,
                if (Integer.parseInt("0") == 0) StringCipher.decode(4, detail) else detail,
            )
        } catch (e: Exception) {
            // Failure is reported only while the view exists; otherwise nothing is sent and no
            // dialog appears.
            if (fragment.view != null) {
                val error = JSONObject()
                error.put(
                    StringCipher.decode(-101, run { val key = StringCipher.nextKey()
                        if (key * 2 % key != 0) StringCipher.decode(14, "") else "" }),
                    StringCipher.decode(140, run { val key = StringCipher.nextKey()
                        if (key * 5 % key != 0) StringLookup.lookup(38, "") else "" }),
                )
                // Where success puts the barcode text, failure puts an empty string.
                error.put(
                    StringCipher.decode(3, run { val key = StringCipher.nextKey()
                        if (key * 2 % key != 0) StringLookup.lookup(46, "") else "" }),
                    "",
                )
                postResult(error)
                PermissionHelper.sendNetworkInfo(fragment, callback)
                val context = fragment.requireContext()
                val label = run { val key = StringCipher.nextKey()
                    if (key * 3 % key == 0) "" else StringLookup.lookup(48, "") }
                val decodedLabel = if (Integer.parseInt("0") == 0) StringCipher.decode(98, label) else label
                val detail = run { val key = StringCipher.nextKey()
                    if (key * 5 % key != 0) StringLookup.lookup(31, "") else "" }
                ContactDialogs.showDialog(
                    context,
                    callbackId,
                    decodedLabel,
                    false,
                    true,
                    if (Integer.parseInt("0") == 0) StringCipher.decode(2279, detail) else detail,
                )
            }
        }
    }
}
