/*
 * Downloads an image by URL on a coroutine, decodes it into a bitmap, saves it as a PNG under the
 * app's files directory, and publishes the outcome as an ImageResult on a shared flow. Callers
 * start work with fetchImage and read results only by collecting imageFlow, since fetchImage
 * returns before any work is done. Each call emits exactly one Success or Error. Every result goes
 * through the same single flow, so collectors tell results apart by their image type and URL.
 */
package com.q2.q2_ui_components_v2.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import retrofit2.Retrofit

/**
 * Global utility to load or save images via theme.json urls using retrofit/okhttp
 * - Using this ImageLoader retrieves image coroutine scope. This allows us to
 * dispatch images without blocking execution
 * - Use as singleton
 */
object ThemeImageLoader {

    /**
     * Replay 1 with no extra buffer: a collector that subscribes late still gets the latest
     * result, and emit can suspend while a slow collector has not yet taken the buffered value.
     */
    private val mutableImageFlow = MutableSharedFlow<ImageResult>(1, 0)
    /**
     * Read-only view, so only this object can emit.
     */
    val imageFlow: SharedFlow<ImageResult> = mutableImageFlow

    /**
     * Default output Locations
     */
    private const val DEFAULT_LOCAL_STORAGE_LOCATION = "contoso/theme/"

    /**
     * Downloads an image in [coroutineScope], stores it and emits the result
     * to [imageFlow].
     *
     * @param context
     * @param imageUrl
     * @param imageType
     * @param storageLocation Where to store the image, relative to local storage,
     * i.e. /some/storage/location
     * @param coroutineScope
     */
    fun fetchImage(
        context: Context,
        imageUrl: String?,
        imageType: ImageType,
        storageLocation: String = DEFAULT_LOCAL_STORAGE_LOCATION,
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) {
        // Runs in the given scope, by default a new IO scope per call. Work keeps running after
        // fetchImage returns.
        coroutineScope.launch {
            // The Default type is rejected before the URL is checked, so a Default request with a
            // blank URL still gets this message.
            if (imageType == ImageType.Default) {
                mutableImageFlow.emit(
                    ImageResult.Error(
                        imageUrl,
                        "Cannot save an image using ThemeImageType.Default.",
                        imageType
                    )
                )
                return@launch
            }

            // Both null and blank URLs, such as "  ", end here without a network call.
            if (imageUrl.isNullOrBlank()) {
                mutableImageFlow.emit(
                    ImageResult.Error(
                        imageUrl,
                        "imageUrl must not be null",
                        imageType
                    )
                )
            } else {
                // Covers both building the service and the request, so a malformed base or a
                // network failure becomes an Error result and the coroutine stops.
                val responseBody = try {
                    // A new Retrofit instance and service are built on every call.
                    val themeService = Retrofit.Builder()
                        .baseUrl("https://contoso.example/")
                        .build()
                        .create(ImageService::class.java)
                    themeService.getImage(imageUrl)
                } catch (e: Exception) {
                    mutableImageFlow.emit(
                        ImageResult.Error(
                            imageUrl,
                            e.message ?: "Unknown error",
                            imageType
                        )
                    )
                    return@launch
                }
                try {
                    // decodeStream returns null rather than throwing when the bytes are not a
                    // decodable image.
                    val bitmap: Bitmap? =
                        BitmapFactory.decodeStream(responseBody.byteStream())

                    // The file write logs its own failures, so Success is emitted even if saving
                    // the file failed.
                    if (bitmap != null) {
                        // save to storageLocation
                        writeBitmapToFile(
                            context,
                            bitmap,
                            storageLocation,
                            imageType.fileName()
                        )
                        mutableImageFlow.emit(ImageResult.Success(imageUrl, bitmap, imageType))
                    } else {
                        mutableImageFlow.emit(
                            ImageResult.Error(
                                imageUrl,
                                "Failed to convert image. Invalid response body for a bitmap.",
                                imageType
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Catches failures from reading the body or decoding it, and turns them into
                    // an Error with the exception's message.
                    mutableImageFlow.emit(
                        ImageResult.Error(
                            imageUrl,
                            e.message ?: "Unknown error",
                            imageType
                        )
                    )
                }
            }
        }
    }

    /**
     * The file goes to filesDir/directory/fileName. With the default location, the path is the
     * default folder plus imageType.fileName(). An existing file with the same name is
     * overwritten.
     */
    private fun writeBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        directory: String?,
        fileName: String?
    ) {
        // store to local storage
        val file = File(context.filesDir, directory)
        // mkdirs also creates missing parent folders. If the folder cannot be made, the image is
        // not written and the caller is not told.
        if (!file.exists() && !file.mkdirs()) {
            Logger.handle.error("Failed to create a directory to store the image: $file")
            return
        }

        val actualDestination = File(file, fileName)

        try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // value 100 has no effect.
            FileOutputStream(actualDestination).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            // Write failures are only logged and do not reach the flow.
            Logger.handle.logException(e)
        }
    }
}
