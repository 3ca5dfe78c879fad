/*
 * Parcelable outcome of an image capture: front and back files, each possibly null, or a nullable
 * exception.
 */
package com.q2.sdk_interfaces.rdc

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

sealed class RDCImageResult : Parcelable {
    @Parcelize
    data class Success(val frontImage: File?, val backImage: File?) : RDCImageResult()

    @Parcelize
    data class Error(val exception: Exception?) : RDCImageResult()
}
