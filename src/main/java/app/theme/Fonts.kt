/*
 * Declares one Compose FontFamily from five weights of the gerbera font resources and gives it
 * many names: JvmField vals, getter properties, top-level functions and methods on several
 * objects. Every alias returns the same AppFontFamily instance, so a change to its weights reaches
 * all callers.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import gb.cydatra.pro.R

/** The app's one font family (res/font/gerbera_*); every font name below points at it. */
@JvmField
val AppFontFamily: FontFamily = FontFamily(
    Font(R.font.gerbera_light, FontWeight.Light),
    Font(R.font.gerbera_regular, FontWeight.Normal),
    Font(R.font.gerbera_medium, FontWeight.Medium),
    Font(R.font.gerbera_bold, FontWeight.Bold),
    Font(R.font.gerbera_black, FontWeight.Black),
)

/**
 * JvmField exposes these to Java as static fields without getters.
 */
@JvmField val PrimaryFontFamily: FontFamily = AppFontFamily
@JvmField val SecondaryFontFamily: FontFamily = AppFontFamily
@JvmField val AccentFontFamily: FontFamily = AppFontFamily

val appFontFamily: FontFamily get() = AppFontFamily
val primaryFontFamily: FontFamily get() = AppFontFamily
val secondaryFontFamily: FontFamily get() = AppFontFamily
val bodyFontFamily: FontFamily get() = AppFontFamily
val titleFontFamily: FontFamily get() = AppFontFamily
val accentFontFamily: FontFamily get() = AppFontFamily

/**
 * regularFontFamily and mediumFontFamily return the whole family, not one weight, so callers still
 * pick the weight through FontWeight.
 */
fun appFontFamily(): FontFamily = AppFontFamily
fun bodyFontFamily(): FontFamily = AppFontFamily
fun accentFontFamily(): FontFamily = AppFontFamily
fun regularFontFamily(): FontFamily = AppFontFamily
fun mediumFontFamily(): FontFamily = AppFontFamily

object ThemeFonts {
    val fontFamily: FontFamily get() = AppFontFamily
    fun fontFamily(): FontFamily = AppFontFamily
    fun getFamily(): FontFamily = AppFontFamily
    fun primary(): FontFamily = AppFontFamily
}

object AppFonts {
    fun fontFamily(): FontFamily = AppFontFamily
    fun primaryFamily(): FontFamily = AppFontFamily
    fun secondaryFamily(): FontFamily = AppFontFamily
    fun regular(): FontFamily = AppFontFamily
    fun medium(): FontFamily = AppFontFamily
}

object ThemeFontFamily {
    /**
     * JvmStatic lets Java callers write ThemeFontFamily.get() without INSTANCE.
     */
    @JvmStatic fun get(): FontFamily = AppFontFamily
}

object FontFamilies {
    @JvmStatic fun getDefault(): FontFamily = AppFontFamily
}

object OneUI {
    val fontFamily: FontFamily get() = AppFontFamily
}

object ActionHandler {
    fun fontFamily(): FontFamily = AppFontFamily
}
