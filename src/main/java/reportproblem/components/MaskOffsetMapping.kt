package reportproblem.components

import androidx.compose.ui.text.input.OffsetMapping

internal class MaskOffsetMapping(
    private val mask: String,
    private val placeholder: Char,
) : OffsetMapping {
    /**
     * Subtracts the mask characters before the cursor: transformed offset 4 over "(123" gives 3.
     */
    override fun transformedToOriginal(offset: Int): Int = offset - (mask.take(offset).count { it != placeholder })

    /**
     * With mask "(___) ___", original offset 3 maps to 4 because the leading "(" adds one.
     */
    override fun originalToTransformed(offset: Int): Int {
        var maskIndex = 0
        var realOffset = 0
        // Characters past the mask's slots are not shown (the transformation drops them), so they
        // map to the end of the mask.
        val shown = offset.coerceAtMost(mask.count { it == placeholder })
        // Every mask character passed shifts the end of the scanned range further
        while (maskIndex < shown + realOffset) {
            if (mask[maskIndex] != placeholder) realOffset++
            maskIndex++
        }
        return shown + realOffset
    }
}
