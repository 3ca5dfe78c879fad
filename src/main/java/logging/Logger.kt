package logging

import timber.log.Timber

/**
 * The app's logging facade, on Timber. Java calls the statics; Kotlin reaches the same object as
 * [instance] or [handle]; [tag] (also [withTag] and [forTag]) logs under a tag.
 */
object Logger {
    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    val handle: Logger get() = this

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun wtf(t: Throwable, message: String, vararg args: Any?) = Timber.wtf(t, message, *args)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun logException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    /** Logs under one tag. */
    class Tagged(private val tag: String) {
        fun log(message: String, vararg args: Any?) = Timber.tag(tag).i(message, *args)
        fun info(message: String, vararg args: Any?) = Timber.tag(tag).i(message, *args)
        fun d(t: Throwable) = Timber.tag(tag).d(t)
        fun d(message: String, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun e(t: Throwable, message: String, vararg args: Any?) = Timber.tag(tag).e(t, message, *args)
        fun warn(message: String, vararg args: Any?) = Timber.tag(tag).w(message, *args)
        fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.tag(tag).w(t, message, *args)
        fun error(message: String, vararg args: Any?) = Timber.tag(tag).e(message, *args)
        fun error(t: Throwable, message: String, vararg args: Any?) = Timber.tag(tag).e(t, message, *args)
    }
}
