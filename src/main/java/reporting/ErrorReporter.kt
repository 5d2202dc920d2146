package reporting

import timber.log.Timber

/**
 * Reports the errors that the app catches and goes on from: they are written to the app's log
 * at error level.
 */
class ErrorReporter private constructor() {

    fun logError(e: Throwable) = Timber.e(e)

    companion object {
        @JvmStatic
        val instance = ErrorReporter()

        @JvmStatic
        fun report(e: Throwable) = instance.logError(e)
    }
}
