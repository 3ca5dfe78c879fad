/*
 * Outcome of an image fetch, tagged with its image type: either the decoded bitmap with its URL,
 * or an error message.
 */
package com.q2.q2_ui_components_v2.images

import android.graphics.Bitmap

sealed class ImageResult(open val imageType: ImageType) {
    data class Success(val url: String, val image: Bitmap, override val imageType: ImageType) : ImageResult(imageType)
    data class Error(val url: String?, val errorMessage: String, override val imageType: ImageType) :
        ImageResult(imageType)
}
