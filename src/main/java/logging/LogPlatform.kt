package logging

import timber.log.Timber

/** The app's log facade over Timber: printf-style messages. */
object LogPlatform {
    @JvmStatic
    fun debug(format: String, vararg args: Any?) = Timber.d(format, *args)

    @JvmStatic
    fun log(format: String, vararg args: Any?) = Timber.i(format, *args)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    /** The logger that the repositories write through (info, error, d). */
    @JvmField
    val logger = Logger
}
