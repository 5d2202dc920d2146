package graphics

import androidx.compose.ui.graphics.Color

/** Color.copy for Java code on packed longs; a set bit of [mask] (1 alpha, 2 red, 4 green, 8 blue) keeps that channel. */
object ColorOps {
    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
        val c = Color(color.toULong())
        return c.copy(
            alpha = if (mask and 1 != 0) c.alpha else alpha,
            red = if (mask and 2 != 0) c.red else red,
            green = if (mask and 4 != 0) c.green else green,
            blue = if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }
}
