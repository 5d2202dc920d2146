package extensions

import android.content.res.Resources
import android.graphics.Color

/** The number, or zero when it is null. */
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0

fun Int?.toNumberOrZero(): Int = this ?: 0
fun Float?.toNumberOrZero(): Float = this ?: 0f

fun Float?.toFloatOrZero(): Float = this ?: 0f

/** A share in percent, held to 0..100; null is 0. */
fun Float?.toPercent(): Float = (this ?: 0f).coerceIn(0f, 100f)

/** A colour from "#RRGGBB" / "#AARRGGBB" (the leading # may be left out), or null when it does not parse. */
fun String.toColorIntOrNull(): Int? = try {
    Color.parseColor(if (startsWith("#")) this else "#$this")
} catch (e: IllegalArgumentException) {
    null
}

/** These dp in pixels, rounded. */
fun Int.dpToPx(resources: Resources): Int = Math.round(this * resources.displayMetrics.density)
