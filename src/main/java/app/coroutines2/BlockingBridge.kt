/*
 * Runs a suspend block to completion from blocking code and keeps waiting even if the thread is
 * interrupted. The outer runBlocking supplies its own event-loop dispatcher. The block is launched
 * in GlobalScope on that dispatcher, and its result or exception is stored in a
 * CompletableDeferred. blockingAwait then waits on the deferred in an inner runBlocking and starts
 * a new wait each time an InterruptedException ends one.
 */
package app.coroutines2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@OptIn(DelicateCoroutinesApi::class)
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    Thread.interrupted() // Clears a pending interrupt
    return kotlinx.coroutines.runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        CompletableDeferred<T>().also {
            GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
                // runCatching keeps a thrown exception inside the deferred, so await rethrows it
                // to the caller instead of the launched coroutine failing.
                it.completeWith(runCatching { block() })
            }
        }.blockingAwait(dispatcher)
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
private fun <T> CompletableDeferred<T>.blockingAwait(context: CoroutineContext): T {
    while (!isCompleted) {
        try {
            @Suppress("RedundantBlockingCall")
            return kotlinx.coroutines.runBlocking(context) { await() }
        } catch (e: InterruptedException) {
            // interrupted while waiting: try again until the result is there
        }
    }
    return getCompleted()
}
