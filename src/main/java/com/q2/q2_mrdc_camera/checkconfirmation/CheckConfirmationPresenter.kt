/*
 * Keeps the captured check image and decides what the confirmation screen returns. onViewCreate
 * reads the image file on the IO dispatcher, then hands the bytes to the view on the main
 * dispatcher. Confirm and retake set the image's confirmed flag and finish the view with it. All
 * coroutines run in the context passed to the constructor, so its Job governs them.
 */
package com.q2.q2_mrdc_camera.checkconfirmation

import com.q2.q2_mrdc_camera.models.CapturedCheckImage

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CheckConfirmationPresenter(private val view: CheckConfirmationContract.View,
                                 private val capturedCheckImage: CapturedCheckImage,
                                 _coroutineContext: CoroutineContext,
                                 private val defaultDispatcher : CoroutineDispatcher = Dispatchers.Main,
                                 private val ioDispatcher : CoroutineDispatcher = Dispatchers.IO) : CheckConfirmationContract.Presenter, CoroutineScope {

    override val coroutineContext: CoroutineContext = _coroutineContext

    /**
     * The same image object is sent back, now marked as accepted.
     */
    override fun onImageConfirmed() {
        capturedCheckImage.isUserConfirmed = true

        view.finishViewWithResult(capturedCheckImage)
    }

    override fun onRetakeImage() {
        capturedCheckImage.isUserConfirmed = false

        view.finishViewWithResult(capturedCheckImage)
    }

    override fun onViewCreate() {
        // The view callback runs on defaultDispatcher, which is Main unless a caller overrides it.
        // Only the file read is moved off that thread.
        launch(defaultDispatcher) {
            val imageBytes = readImageFileAsync(capturedCheckImage.imageBytesFile).await()

            view.loadPreviewImage(imageBytes)
        }
    }

    /**
     * Because of coroutineScope, an exception from readBytes is rethrown at await and fails the
     * launch in onViewCreate.
     */
    private suspend fun readImageFileAsync(file: File) = coroutineScope {
        async(ioDispatcher)
        {
            file.readBytes()
        }
    }
}
