package extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.TextView

/**
 * Runs [action] when a touch is lifted on the text's end (right) compound drawable, or within
 * [extraDp] of it; a text without that drawable takes no such click.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setCompoundDrawableClick(extraDp: Int, action: () -> Unit) {
    setOnTouchListener { view, event ->
        val drawable = compoundDrawables[2] ?: return@setOnTouchListener false
        val extra = extraDp * resources.displayMetrics.density
        val onDrawable = event.x >= width - paddingRight - drawable.bounds.width() - extra
        if (event.action == MotionEvent.ACTION_UP && onDrawable) {
            action()
            view.performClick()
            true
        } else false
    }
}
