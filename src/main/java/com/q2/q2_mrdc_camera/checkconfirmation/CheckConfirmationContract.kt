package com.q2.q2_mrdc_camera.checkconfirmation

import com.q2.q2_mrdc_camera.models.CapturedCheckImage

/**
 * The confirmation screen of one captured side and its presenter.
 */
interface CheckConfirmationContract {
    interface View {
        fun finishViewWithResult(capturedCheckImage: CapturedCheckImage)

        fun loadPreviewImage(imageData: ByteArray)
    }

    interface Presenter {
        fun onViewCreate()

        fun onImageConfirmed()

        fun onRetakeImage()
    }
}
