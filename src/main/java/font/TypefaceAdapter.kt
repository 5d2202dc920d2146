package font

import android.graphics.Typeface
import android.os.Build

/**
 * Applies synthetic weight and style to [base] when [flags] allow it and [baseEntry]
 * doesn't already provide them.
 *
 * On API 28+ the typeface is created with an explicit weight and italic flag,
 * on older APIs with a bold/italic style.
 */
fun applyVariation(
    flags: FontSelectionFlags,
    base: Any,
    baseEntry: BelviDorRequestsState,
    weight: FontWeight,
    style: FontStyle,
): Any {
    // Anything other than a Typeface is returned unchanged.
    if (base !is Typeface) return base

    // Weight is synthesized only to cross from below boldThreshold to at or above it; a lighter
    // requested weight is never applied.
    val needsWeight = flags.hasWeight() && baseEntry.weight != weight && weight >= FontWeight.boldThreshold() && baseEntry.weight < FontWeight.boldThreshold()
    val needsStyle = flags.hasStyle() && style != baseEntry.style
    if (!needsWeight && !needsStyle) return base

    // API 28+: create with an explicit weight and italic flag
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // When only the style changes, the entry's own weight is kept.
        val w = if (needsWeight) weight.value else baseEntry.weight.value
        val italic = if (needsStyle) style == FontStyle.italic else baseEntry.style == FontStyle.italic
        return TypefaceApi28.create(base, w, italic)
    }

    // Older APIs: synthetic bold/italic style
    return Typeface.create(base, styleBits(needsWeight, needsStyle && style == FontStyle.italic))
}
