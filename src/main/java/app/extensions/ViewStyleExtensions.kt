package app.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import extensions.toColorIntOrNull

/** The colour that the server sends as "#RRGGBB" text, or the fallback colour resource when it does not parse. */
fun Context.colorOf(color: String?, fallbackColorRes: Int): Int =
    color?.toColorIntOrNull() ?: ContextCompat.getColor(this, fallbackColorRes)

/** A text colour that the server sends as "#RRGGBB" text; black when it does not parse. */
fun Context.textColorOf(color: String?): Int = color?.toColorIntOrNull() ?: Color.BLACK

/** These pixels in dp, rounded. */
fun Int.pxToDp(resources: Resources): Int = Math.round(this / resources.displayMetrics.density)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
