/*
 * Drives check capture. It picks the starting side from the requested capture mode, copies each
 * captured frame's bytes, writes them to a file on Dispatchers.IO and asks the view to show the
 * confirm screen. A confirmation result either stores the file as the confirmed front or back
 * image or deletes it. The view is then finished once the requested sides are present, or moved to
 * back capture. Capture failures and other exceptions are logged and end capture, passing on
 * whatever images were already confirmed.
 */
package com.q2.q2_mrdc_camera.camera

import android.graphics.Rect
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.q2.module_interfaces.RDCCameraModule.ErrorInfo
import com.q2.q2_mrdc_camera.R
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import com.q2.q2_mrdc_camera.storage.ConfirmedCheckImages
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class RDCCameraPresenter(
    private val view: RDCCameraContract.View,
    private val confirmedCheckImages: ConfirmedCheckImages,
    _coroutineContext: CoroutineContext,
    private val defaultDispatcher: CoroutineDispatcher
) : RDCCameraContract.Presenter, CoroutineScope {

    /**
     * The caller's context decides the thread and lifetime of coroutines launched here without an
     * explicit dispatcher, such as the rejected-image deletion.
     */
    override val coroutineContext: CoroutineContext = _coroutineContext

    override fun onViewCreate(requiredCheckCapture: String?) {
        // Only the back-only mode skips straight to back capture. front_capture,
        // front_and_back_capture, null or any other value leave the view on its initial screen.
        if (requiredCheckCapture == "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture") {
            view.showCaptureBackImageView()
        }
    }

    override fun onHelpButtonClicked() {
        when {
            view.isTabletDevice -> view.showHelpScreenForTablet()
            else -> view.showHelpScreenForPhone()
        }
    }

    /**
     * Clears the stored front and back files through the ConfirmedCheckImages type itself, while
     * onModuleClosing goes through the injected instance.
     */
    override fun onActivityFinish() {
        ConfirmedCheckImages.frontCheckImage = null
        ConfirmedCheckImages.backCheckImage = null
    }

    override fun onModuleClosing() {
        confirmedCheckImages.resetCapturedImages()
    }

    override fun onModuleCanceled() {
        // Cancelling reports whatever sides were confirmed so far, with no error info.
        view.finishCheckCapture(
                confirmedCheckImages.frontCheckImage,
                confirmedCheckImages.backCheckImage
        )
    }

    override fun onCheckImageCaptured(imageProxy: ImageProxy) {
        // The bytes are copied out of the first plane before close because the plane buffer
        // belongs to the proxy and must not be read after it is closed. The side is also read from
        // the view here, before the coroutine starts.
        val image = imageProxy.planes[0].buffer.toByteArray()
        imageProxy.close()
        // 0 is the front side of the check, 1 the back side
        var checkSide = 1
        if (view.isCapturingFrontImage()) {
            checkSide = 0
        }
        launch(defaultDispatcher) {
            // coroutineScope in writeImageToFileAsync waits for its async child, so this Deferred
            // is already complete and await returns the written file at once.
            val imageFile = writeImageToFileAsync(image).await()
            val capturedImage = CapturedCheckImage(
                imageBytesFile = imageFile,
                checkSide = checkSide
            )
            view.showConfirmImageView(capturedImage)
        }
    }

    override fun onImageCaptureFailed(exception: ImageCaptureException) {
        // A closed camera gets its own detail message; every other capture error code shares the
        // generic capture message.
        val errorInfo = when (exception.imageCaptureError) {
            ImageCapture.ERROR_CAMERA_CLOSED -> ErrorInfo(
                    view.getStringResource(R.string._t_mob_error_unexpected_error),
                    view.getStringResource(R.string._t_mob_rdc_error_camera_closed)
            )
            else -> ErrorInfo(
                    view.getStringResource(R.string._t_mob_error_unexpected_error),
                    view.getStringResource(R.string._t_mob_rdc_error_image_capture_generic)
            )
        }
        // The capture error code is logged as the numeric code, then capture ends with any images
        // already confirmed.
        view.logError(exception.message, exception, exception.imageCaptureError, "RDCCameraPresenter::onImageCaptureFailed")
        view.finishCheckCapture(confirmedCheckImages.frontCheckImage, confirmedCheckImages.backCheckImage, errorInfo)
    }

    override fun onExceptionCaught(throwable: Throwable) {
        val errorInfo = ErrorInfo(
                view.getStringResource(R.string._t_mob_error_unexpected_error),
                view.getStringResource(R.string._t_mob_rdc_error_image_capture_generic)
        )
        view.logError(throwable.message, throwable, callSite = "RDCCameraPresenter::onExceptionCaught")
        view.finishCheckCapture(confirmedCheckImages.frontCheckImage, confirmedCheckImages.backCheckImage, errorInfo)
    }

    override fun onCheckConfirmationResult(checkImage: CapturedCheckImage?, requiredCheckCapture: String?) {
        // A null result is only logged; nothing is finished or shown, so the view stays where it
        // was.
        if (checkImage == null) {
            view.logError("Missing captured check image result", callSite = "RDCCameraPresenter::onCheckConfirmationResult")
            return
        } else if (checkImage.isUserConfirmed) {
            saveConfirmedImage(checkImage)
        } else {
            // Rejected images are deleted in the background and never stored.
            launch {
                deleteFile(checkImage.imageBytesFile)
            }
        }
        when {
            // Example: with front_and_back_capture and only the front confirmed, the requirement
            // is unmet, so a confirmed result moves on to back capture. A rejected result matches
            // neither branch, and the view is left for another capture.
            isCheckCaptureRequirementMet(requiredCheckCapture) -> {
                view.finishCheckCapture(
                    confirmedCheckImages.frontCheckImage,
                    confirmedCheckImages.backCheckImage
                )
            }
            checkImage.isUserConfirmed -> view.showCaptureBackImageView()
        }
    }

    override fun calculateFocusArea(viewClickX: Int, viewClickY: Int, viewWidth: Int, viewHeight: Int): Rect {
        // Maps the tap to -1000..1000 and clamps the corner to at most 800 so the 200-wide box
        // ends within 1000. For example, a tap at x=540 of 1080 gives 0, while a tap at 1080 gives
        // 1000, clamped to 800 for a box from 800 to 1000.
        val x = (viewClickX.toFloat() / viewWidth.toFloat() * 2000f - 1000f).toInt().coerceAtLeast(-1000).coerceAtMost(800)
        val y = (viewClickY.toFloat() / viewHeight.toFloat() * 2000f - 1000f).toInt().coerceAtLeast(-1000).coerceAtMost(800)
        return Rect(x, y, x + 200, y + 200)
    }

    private suspend fun deleteFile(file: File): Job {
        // coroutineScope returns only after the IO delete finishes, so the returned Job is already
        // complete.
        return coroutineScope {
            launch(Dispatchers.IO) { file.delete() }
        }
    }

    private fun saveConfirmedImage(checkImage: CapturedCheckImage) {
        // Side 0 stores the front file and 1 the back; any other value stores nothing.
        when (checkImage.checkSide) {
            0 -> ConfirmedCheckImages.frontCheckImage = checkImage.imageBytesFile
            1 -> ConfirmedCheckImages.backCheckImage = checkImage.imageBytesFile
        }
    }

    /**
     * Unknown or null modes never count as met.
     */
    private fun isCheckCaptureRequirementMet(requiredCheckCapture: String?): Boolean =
        when (requiredCheckCapture) {
            "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_capture" ->
                confirmedCheckImages.frontCheckImage != null
            "com.q2.module_interfaces.rdccamera.requiredcheckcapture.back_capture" ->
                confirmedCheckImages.backCheckImage != null
            "com.q2.module_interfaces.rdccamera.requiredcheckcapture.front_and_back_capture" ->
                confirmedCheckImages.frontCheckImage != null && confirmedCheckImages.backCheckImage != null
            else -> false
        }

    private suspend fun writeImageToFileAsync(imageData: ByteArray): Deferred<File> {
        return coroutineScope {
            async(Dispatchers.IO) {
                val outputFile = view.createOutputImageFile()
                outputFile.writeBytes(imageData)
                outputFile
            }
        }
    }

    private fun ByteBuffer.toByteArray(): ByteArray {
        (this as Buffer).rewind()
        val data = ByteArray(this.remaining())
        this.get(data)
        return data
    }

    companion object {
        const val TAG = "RDCCameraPresenter"
    }
}
