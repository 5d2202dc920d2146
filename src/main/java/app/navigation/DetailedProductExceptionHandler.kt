/*
 * Coroutine exception handler that passes every uncaught throwable to ErrorLogger.logError and
 * ignores the coroutine context it came from.
 */
package app.navigation

import gb.cydatra.pro.utils.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A context finds this handler by the key passed in here.
 */
internal class DetailedProductExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = ErrorLogger.logError(exception)
}
