/*
 * Wraps a flow collector so each value reaches the delegate undispatched, with the collect
 * context's thread context installed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector<T>(
    delegate: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once so each emit reuses it instead of scanning the context again.
     */
    private val countOrElement: Any = threadContextElements(collectContext)
    private val emitRef: suspend (T) -> Unit = { value -> delegate.emit(value) }

    override suspend fun emit(value: T) {
        emitUndispatched(collectContext, value, countOrElement, emitRef)
    }
}
