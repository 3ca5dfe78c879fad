package com.q2.q2_ui_components_v2.images

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches an image of the theme by its full url.
 */
interface ImageService {
    @GET
    suspend fun getImage(@Url url: String): ResponseBody
}
