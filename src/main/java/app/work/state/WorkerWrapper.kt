/*
 * Bridges Guava ListenableFutures into coroutines for workers. awaitFutureOrStop returns a
 * finished future's value at once. Otherwise it suspends until the future's listener fires. In
 * both paths it unwraps ExecutionException and throws its cause. Blocking reads go through
 * getUninterruptibly, which keeps calling get after interrupts. If the waiting coroutine is
 * cancelled with a StopException, the worker is stopped with that reason before the future is
 * cancelled.
 */
package app.work.state

import androidx.work.DirectExecutor
import androidx.work.ListenableWorker
import androidx.work.Logger
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

private val TAG = Logger.tagWithPrefix("WorkerWrapper")

/**
 * Blocks for the future's result, retrying when interrupted and restoring
 * the thread's interrupt flag once the result is available.
 */
@Throws(ExecutionException::class)
internal fun <V> Future<V>.getUninterruptibly(): V = getUninterruptiblyLoop()

@Throws(ExecutionException::class)
private fun <V> Future<V>.getUninterruptiblyLoop(): V {
    var interrupted = false
    try {
        // An interrupt during get only sets the flag, and the loop waits again until the future
        // yields a value or throws ExecutionException.
        while (true) {
            try {
                return this@getUninterruptiblyLoop.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // The interrupt flag is restored once, on the way out, so callers still see that an
        // interrupt happened.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

private fun ExecutionException.extractCause(): Throwable {
    val cause = this.cause!!
    return cause
}

suspend fun <T> ListenableFuture<T>.awaitFutureOrStop(worker: ListenableWorker): T {
    if (isDone) {
        try {
            return getUninterruptibly()
        } catch (e: ExecutionException) {
            throw e.extractCause()
        }
    } else {
        return suspendCancellableCoroutine { c ->
            val executor = DirectExecutor.INSTANCE
            // DirectExecutor runs the listener on the thread that completes the future. Because
            // the future is already done at that point, getUninterruptibly returns without
            // blocking.
            addListener(Runnable {
                try {
                    c.resume(this@awaitFutureOrStop.getUninterruptibly())
                } catch (e: ExecutionException) {
                    c.resumeWithException(e.extractCause())
                }
            }, executor)

            c.invokeOnCancellation {
                if (it is StopException) {
                    worker.stop(it.stopReason)
                }
                // This runs on any cancellation, with or without a StopException. Passing false
                // means a running task is not interrupted.
                cancel(false)
            }
        }
    }
}
