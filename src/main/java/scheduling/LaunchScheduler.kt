/*
 * Arranges a delayed stop call on the launcher for each token once a timeout has passed, ninety
 * minutes by default. The map keeps each token's exact runnable so that cancel can hand that same
 * instance back to the scheduler, and the lock guards the map.
 */
package scheduling

import app.work.scheduler.RunnableScheduler
import app.work.state.SearchViewUtils
import app.work.state.WorkIdHolder
import java.util.concurrent.TimeUnit

class LaunchScheduler @JvmOverloads constructor(
    private val scheduler: RunnableScheduler,
    private val launcher: SearchViewUtils,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val pending = mutableMapOf<WorkIdHolder, Runnable>()
    private val lock = Any()

    fun schedule(token: WorkIdHolder) {
        val task = Runnable { launch(token) }
        // The task is stored before scheduling, so a cancel that arrives right away still finds
        // it.
        synchronized(lock) { pending[token] = task }
        scheduler.scheduleWithDelay(timeoutMillis, task)
    }

    fun cancel(token: WorkIdHolder) {
        // An unknown or already cancelled token returns null here, so nothing reaches the
        // scheduler.
        val task = synchronized(lock) { pending.remove(token) } ?: return
        scheduler.cancel(task)
    }

    // Runs once the timeout has passed; 3 is the reason code handed to the launcher.
    private fun launch(token: WorkIdHolder) {
        launcher.stopWork(token, 3)
    }
}
