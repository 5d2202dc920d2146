/*
 * Logs uncaught coroutine exceptions through ErrorLogger and is registered under the key passed
 * in; ArticleViewModel passes the CoroutineExceptionHandler key.
 */
package app.article

import gb.cydatra.pro.utils.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        ErrorLogger.logError(exception)
    }
}
