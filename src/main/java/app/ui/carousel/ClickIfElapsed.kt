package app.ui.carousel

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A click handler that runs [onClick] only when [intervalMs] have passed since the last run (no double taps). */
@Composable
fun clickIfElapsed(intervalMs: Long = 500L, onClick: () -> Unit): () -> Unit {
    val lastClick = remember { longArrayOf(0L) }
    return {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick[0] >= intervalMs) {
            lastClick[0] = now
            onClick()
        }
    }
}
