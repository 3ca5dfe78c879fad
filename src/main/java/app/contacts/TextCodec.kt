// Hands texts back unchanged and decodes nothing.
package app.contacts

object TextCodec {
    @JvmStatic
    fun decode(key: Int, text: String): String = text
}
