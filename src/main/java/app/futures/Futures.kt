package app.futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the cause of an [ExecutionException].
 */
fun unwrapCause(e: ExecutionException): Throwable = e.cause!!

/**
 * Suspends a coroutine until the given [ListenableFuture] is complete.
 * Returns the result of the future if it completes successfully, or
 * throws the [ExecutionException]'s underlying cause if it fails.
 *
 * The [ListenableFuture] is cancelled if its awaiting coroutine is cancelled.
 */
suspend fun <T> ListenableFuture<T>.await(): T {
    try {
        // A completed future is read without suspending, so this uninterruptible get cannot block.
        if (isDone) {
            return Uninterruptibles.getUninterruptibly(this)
        }
    } catch (e: ExecutionException) {
        // Rethrow the underlying cause so callers see the original failure.
        throw unwrapCause(e)
    }
    return suspendCancellableCoroutine { cont ->
        addListener(ResumeOnDone(this, cont), MoreExecutors.directExecutor())
        // Passing false cancels without interrupting a task already running.
        cont.invokeOnCancellation { cancel(false) }
    }
}

/** Resumes the awaiting coroutine with the future's outcome once it is done. */
private class ResumeOnDone<T>(
    private val future: ListenableFuture<T>,
    private val cont: kotlinx.coroutines.CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            cont.cancel()
            return
        }
        try {
            cont.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(future)))
        } catch (e: ExecutionException) {
            cont.resumeWith(Result.failure(unwrapCause(e)))
        }
    }
}
