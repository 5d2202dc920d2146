/*
 * Reports any throwable to ErrorReporter except cancellations, which are dropped; log is an alias
 * for logError.
 */
package gb.cydatra.pro.utils

import reporting.ErrorReporter
import java.util.concurrent.CancellationException

object ErrorLogger {
    @JvmStatic
    fun logError(e: Throwable) {
        when (e) {
            is CancellationException -> {}
            else -> ErrorReporter.report(e)
        }
    }

    @JvmStatic
    fun log(e: Throwable) = logError(e)
}
