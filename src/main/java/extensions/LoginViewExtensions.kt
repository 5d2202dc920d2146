package extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/** The gap between taps that still counts them as one series, in ms. */
private const val MULTI_TAP_GAP = 500L

/**
 * Runs [action] when the view is tapped [count] times in a row, each tap within half a second of
 * the one before (the login's hidden zone).
 */
fun View.setOnMultiTapListener(count: Int, action: () -> Unit) {
    var taps = 0
    var lastTap = 0L
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        taps = if (now - lastTap <= MULTI_TAP_GAP) taps + 1 else 1
        lastTap = now
        if (taps >= count) {
            taps = 0
            action()
        }
    }
}

/** A popup of [layout] that a tap outside it closes (the hints over the login's fields). */
fun Activity.createPopup(@LayoutRes layout: Int): PopupWindow? {
    val content = LayoutInflater.from(this).inflate(layout, window.decorView as? ViewGroup, false) ?: return null
    return PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }
}
