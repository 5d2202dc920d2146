package app.color

import androidx.compose.ui.graphics.Color
import extensions.toColorIntOrNull

/** A colour from "#RRGGBB" / "#AARRGGBB", or null when the text is null or does not parse. */
fun String?.toColorOrNull(): Color? = this?.toColorIntOrNull()?.let { Color(it) }

/** A colour from "#RRGGBB" / "#AARRGGBB", or [default] when the text is null or does not parse. */
fun String?.toColorOr(default: Color): Color = toColorOrNull() ?: default
