package ui.util

import androidx.compose.ui.graphics.Color
import extensions.toColorIntOrNull

/** A color sent as "#RRGGBB" / "#AARRGGBB" (the # may be left out), or null when none or none that parses. */
fun parseColor(value: String?): Color? = value?.takeIf { it.isNotBlank() }?.toColorIntOrNull()?.let { Color(it) }
