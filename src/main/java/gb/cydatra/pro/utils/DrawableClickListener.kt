package gb.cydatra.pro.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * A touch listener for a field with an icon at its end (the info icon of the login and
 * registration fields): a tap on the icon calls [onDrawableClick]; other touches go on to the field.
 */
abstract class DrawableClickListener(private val field: TextView) : View.OnTouchListener {

    abstract fun onDrawableClick()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val icon = field.compoundDrawablesRelative[2] ?: field.compoundDrawables[2] ?: return false
        if (event.action != MotionEvent.ACTION_UP) return false
        val iconStart = field.width - field.paddingEnd - icon.bounds.width()
        if (event.x < iconStart) return false
        onDrawableClick()
        return true
    }
}
