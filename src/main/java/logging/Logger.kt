package logging

import timber.log.Timber

/**
 * The app's logger over Timber: printf-style messages at debug / info level, throwables at error
 * level. Also what LogPlatform.logger hands out.
 */
object Logger {
    private const val TAG_PREFIX = "Cydatra:"

    @JvmStatic
    fun tagWithPrefix(tag: String): String = TAG_PREFIX + tag

    @JvmStatic
    fun debug(format: String, vararg args: Any?) = Timber.d(format, *args)

    @JvmStatic
    fun d(format: String, vararg args: Any?) = Timber.d(format, *args)

    @JvmStatic
    fun d(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun d(t: Throwable, message: String) = Timber.d(t, message)

    @JvmStatic
    fun log(format: String, vararg args: Any?) = Timber.i(format, *args)

    @JvmStatic
    fun info(format: String, vararg args: Any?) = Timber.i(format, *args)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)
}
