// Hands texts back unchanged and decodes nothing.
package app.contacts

object StringCodec {
    @JvmStatic
    fun decode(key: Int, text: String): String = text
}
