package app.view

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a click coming within [intervalMs] of the last one it ran. */
fun View.setDebouncedClickListener(intervalMs: Long = 500L, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action()
        }
    }
}
