package app.coroutine

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that does not populate stacktrace.
 */
abstract class StacklessCancellationException(message: kotlin.String? = null) : CancellationException(message) {

    /**
     * Overriding skips stack capture, so each instance stays cheap to create.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
