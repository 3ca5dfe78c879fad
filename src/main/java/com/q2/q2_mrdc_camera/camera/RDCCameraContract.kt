/*
 * Defines the two-sided contract for the check-capture camera screen. The presenter receives
 * events from the user and the camera: view creation, help taps, captured frames, capture
 * failures, confirmation results and taps for focus. It answers by calling back into the view to
 * switch screens, create files, read strings, log, or finish with the chosen image files.
 */
package com.q2.q2_mrdc_camera.camera

import android.graphics.Rect
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.q2.module_interfaces.RDCCameraModule.ErrorInfo
import com.q2.q2_mrdc_camera.models.CapturedCheckImage
import java.io.File

interface RDCCameraContract {

    interface View {
        fun isCapturingFrontImage(): Boolean

        val isTabletDevice: Boolean

        fun getRdcDir(): File

        fun createOutputImageFile(): File

        fun logError(throwableMessage: String?, throwable: Throwable? = null, code: Int? = null, callSite: String? = null)

        fun getStringResource(resourceId: Int): String

        fun showHelpScreenForTablet()

        fun showHelpScreenForPhone()

        fun showCaptureBackImageView()

        fun showConfirmImageView(checkImage: CapturedCheckImage)

        fun resetCamera()

        /**
         * Ends capture with the front and back files confirmed so far, either of which may be
         * null. errorInfo stays null on normal completion or cancellation and is set when capture
         * fails.
         */
        fun finishCheckCapture(
            frontCheckImage: File?,
            backCheckImage: File?,
            errorInfo: ErrorInfo? = null
        )
    }

    interface Presenter {
        fun onViewCreate(requiredCheckCapture: String?)

        fun onHelpButtonClicked()

        fun onActivityFinish()

        fun onModuleClosing()

        fun onModuleCanceled()

        fun onCheckImageCaptured(imageProxy: ImageProxy)

        fun onImageCaptureFailed(exception: ImageCaptureException)

        fun onExceptionCaught(exception: Throwable)

        fun onCheckConfirmationResult(
            checkImage: CapturedCheckImage?,
            requiredCheckCapture: String?
        )

        /**
         * Turns a tap in view pixels into a 200-by-200 area in a coordinate space running from
         * -1000 to 1000 on each axis.
         */
        fun calculateFocusArea(viewClickX: Int, viewClickY: Int, viewWidth: Int, viewHeight: Int): Rect
    }
}
