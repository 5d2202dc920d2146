/*
 * Sealed base for main-thread coroutine dispatchers that also implement Delay; each subtype must
 * expose an immediate variant of its own type.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main dispatcher backed by an Android [android.os.Handler].
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

    public abstract override val immediate: HandlerDispatcher
}
