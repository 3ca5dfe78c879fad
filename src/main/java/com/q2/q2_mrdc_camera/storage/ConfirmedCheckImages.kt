package com.q2.q2_mrdc_camera.storage

import java.io.File

/**
 * The confirmed front and back images of the check being captured.
 */
object ConfirmedCheckImages {
    var frontCheckImage: File? = null
    var backCheckImage: File? = null

    fun resetCapturedImages() {
        frontCheckImage = null
        backCheckImage = null
    }
}
