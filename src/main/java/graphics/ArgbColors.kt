package graphics

import androidx.compose.ui.graphics.Color

/** Compose colors as packed longs, for Java code (ColorTokens): Color(red, green, blue, alpha). */
object ArgbColors {
    /** Bit 8 of [mask] set: [alpha] is left at its default, opaque. */
    @JvmStatic
    fun rgb(red: Int, green: Int, blue: Int, alpha: Int, mask: Int, marker: Any?): Long =
        Color(red, green, blue, if (mask and 8 != 0) 0xFF else alpha).value.toLong()
}
