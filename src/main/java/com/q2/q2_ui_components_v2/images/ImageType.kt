package com.q2.q2_ui_components_v2.images

/**
 * The theme's images; each is kept under its own file name.
 */
enum class ImageType {
    Default, Logo;

    fun fileName(): String = name.lowercase() + ".png"
}
