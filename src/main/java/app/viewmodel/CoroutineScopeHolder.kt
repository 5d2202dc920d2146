/*
 * Wraps a coroutine context as a CoroutineScope whose close cancels the context's job and its
 * children.
 */
package app.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext): CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext.cancel()
    }
}
