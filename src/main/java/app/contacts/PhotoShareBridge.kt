package app.contacts

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.print.PrintHelper
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import java.io.File

class PhotoShareBridge(private val fragment: BridgeFragment) : ShareBridgeInterface {
    private val resolver = fragment.requireContext().contentResolver
    private var savedUri: Uri? = null

    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            deletePendingUri(it)
        }

    fun saveBitmapToGallery(bitmap: Bitmap): Uri? = try {
        val displayName = "${SCA.decode(1025, "")}${System.currentTimeMillis()}${SCA.decode(3, "")}"

        ContentValues().apply {
            put(SCA.decode(819, ""), displayName)
            put(SCA.decode(52, ""), SCA.decode(5, ""))
            put(SCA.decode(391, ""), Environment.DIRECTORY_PICTURES)
            put(SCA.decode(167, ""), 1)
        }.let { contentValues ->
            // 1) Insert an item into MediaStore
            resolver!!.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).also { insertedUri ->
                savedUri = insertedUri
                // 2) Open an output stream and write the bitmap data
                val stream = insertedUri?.let { resolver.openOutputStream(it) }
                stream?.use {
                    bitmap.compress(
                        android.graphics.Bitmap.CompressFormat.JPEG,
                        100,
                        it
                    )
                }
                // 3) Update the inserted item with the final values
                stream?.flush()
                stream?.close()
                contentValues.clear()
                contentValues.put(SCA.decode(4, ""), 0)
                insertedUri?.let { resolver.update(it, contentValues, null, null) }
            }!!
        }
    } catch (e: Exception) {
        null // In case of an error, return null
    }

    /**
     * A generic function for sharing content: text, an image, or both.
     */
    private fun shareContent(base64Image: String, message: String?, title: String?) {
        try {
            // Prepare the intent
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val shareIntent = Intent(StringDecoder.decode(765, ""))
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.setType(StringDecoder.decode(22, ""))

            // If we have a base64-encoded image, decode and attach it
            if (base64Image.isNotEmpty()) {
                val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                val tempFile = File(
                    fragment.requireContext().externalCacheDir,
                    File.separator + StringDecoder.decode(84, "")
                )

                // Write the image to a file in the cache directory
                val fos = java.io.FileOutputStream(tempFile)
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()

                // Clear the owner's read permission on the cached file
                tempFile.setReadable(false, true)
                shareIntent.putExtra(StringDecoder.decode(-42, ""), saveBitmapToGallery(bitmap))
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // If a message is provided, add it
            if (!message.isNullOrEmpty()) {
                shareIntent.putExtra(StringDecoder.decode(153, ""), message)
            }

            // If a title is provided, add it
            if (!title.isNullOrEmpty()) {
                shareIntent.putExtra(StringDecoder.decode(4, ""), title)
            }

            // Start the chooser
            launcher.launch(
                Intent.createChooser(
                    shareIntent, StringDecoder.decode(2907, "")
                )
            )
        } catch (e: Exception) {
            // Handle exceptions (e.g., file I/O, etc.)
            e.printStackTrace()

            ContactDialogs.showDialog(
                fragment.requireContext(),
                AppNameProvider.appName(),
                StringDecoder.decode(459, ""),
                false,
                true,
                StringDecoder.decode(6, "")
            )
        }
    }

    @JavascriptInterface
    override fun printPhoto(base64Image: String, title: String?, subtitle: String?) {
        val printHelper = PrintHelper(fragment.requireContext())
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT)
        val imageBytes = Base64.decode(base64Image, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        printHelper.printBitmap(SCA.decode(123, ""), bitmap)
    }

    /**
     * Shares a Base64-encoded photo, with optional title and subtitle.
     */
    @JavascriptInterface
    override fun sharePhoto(base64Image: String, title: String?, subtitle: String?) {
        shareContent(base64Image, title, subtitle)
    }

    /**
     * Shares any text content, with an optional title.
     */
    @JavascriptInterface
    override fun shareText(message: String, title: String?) {
        shareContent("", message, title)
    }

    private fun deletePendingUri(result: ActivityResult) {

        // After the result of the chooser, remove the saved item
        try {
            resolver!!.delete(savedUri!!, null, null)
        } catch (ex: Exception) {
            // Deletion failures are ignored
        }
    }

}
