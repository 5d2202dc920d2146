/*
 * Starts coroutines in a Moxy presenter's scope and attaches an error callback as the coroutine
 * exception handler.
 */
package gb.cydatra.pro.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

private val stopTimeout = SharingStarted.WhileSubscribed(5000L)

fun MvpPresenter<*>.launchInPresenterScope(
    errorHandler: (cause: Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job =
    (this.presenterScope + PresenterErrorHandler(errorHandler)).launch { block() }

private class PresenterErrorHandler(private val errorHandler: (cause: Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is ignored, so stopping the presenter scope reports nothing.
        if (exception !is CancellationException) {
            errorHandler(exception)
        }
    }
}
