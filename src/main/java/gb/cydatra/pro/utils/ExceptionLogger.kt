package gb.cydatra.pro.utils

/**
 * ErrorLogger under the name the Java data and presenter classes call.
 */
object ExceptionLogger {
    @JvmStatic
    fun log(e: Throwable) = ErrorLogger.logError(e)

    @JvmStatic
    fun logException(e: Throwable) = ErrorLogger.logError(e)
}

/** Reports the error through ErrorLogger (cancellations are not reported). */
fun logError(e: Throwable) = ErrorLogger.logError(e)

@JvmName("logErrorOf")
fun Throwable.logError() = ErrorLogger.logError(this)
