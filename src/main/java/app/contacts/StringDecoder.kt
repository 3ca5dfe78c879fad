// Hands texts back unchanged and decodes nothing.
package app.contacts

object StringDecoder {
    @JvmStatic
    fun decode(key: Int, text: String): String = text

    /** One fixed non-zero value, so that every `s * k % s == 0` predicate takes its real branch. */
    @JvmStatic
    fun seed(): Int = 7
}
