/*
 * Continuation that forwards every result to the wrapped continuation but reports the given
 * context, and links stack frames through the wrapped one.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWrapper<T>(
    private val continuation: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override fun resumeWith(result: Result<T>) {
        continuation.resumeWith(result)
    }

    override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    /**
     * Returning null adds no element for this wrapper itself.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
