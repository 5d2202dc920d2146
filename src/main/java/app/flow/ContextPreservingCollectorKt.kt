@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun <T> wrapCollector(
    delegate: FlowCollector<T>,
    collectContext: CoroutineContext
): FlowCollector<T> = delegate.createContextCollector(collectContext)

/**
 * StateCollector and NoOpCollector are returned as they are, without a wrapper.
 */
private fun <T> FlowCollector<T>.createContextCollector(
    collectContext: CoroutineContext
): FlowCollector<T> = when (this) {
    is StateCollector -> this
    is NoOpCollector -> this
    // Other collectors are wrapped so that they emit in the collect context
    else -> ContextPreservingCollector(this, collectContext)
}

/**
 * Runs [block] with [value] without dispatching, with the thread context of [context]
 * installed and [context] exposed to the block's continuation.
 */
internal suspend fun <T, V> emitUndispatched(
    context: CoroutineContext,
    value: V,
    contextHint: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = updateThreadContext(context, contextHint)
    try {
        // If the block completes without suspending, its result returns directly; otherwise the
        // result later arrives through the wrapper.
        block.startCoroutineUninterceptedOrReturn(value, ContinuationWrapper(continuation, context))
    } finally {
        // Restored even when the block throws or suspends, so the calling thread does not keep the
        // collect context's thread state.
        restoreThreadContext(context, oldState)
    }
}
