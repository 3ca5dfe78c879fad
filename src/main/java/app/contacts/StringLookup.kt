// Hands texts back unchanged and decodes nothing.
package app.contacts

object StringLookup {
    @JvmStatic
    fun decode(key: Int, text: String): String = text

    @JvmStatic
    fun lookup(key: Int, text: String): String = text

    @JvmStatic
    fun decrypt(key: Int, text: String): String = text

    /** One fixed non-zero value, so that every `s * k % s == 0` predicate takes its real branch. */
    @JvmStatic
    fun nextKey(): Int = 7
}
