/*
 * Displays raw typed characters through a mask in a Compose text field while the stored text stays
 * raw. Slot tables built once drive both the display string and the cursor mapping.
 */
package app.ui.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskedTextFormatter(private val mask: String, private val placeholder: Char? = null) : VisualTransformation {
    /**
     * Mask indices of the '#' slots: "+7 (###)" gives [4, 5, 6].
     */
    private val digitPositions = mask.withIndex()
        .filter { it.value == '#' }
        .map { it.index }
        .toIntArray()

    /**
     * Entry i counts the '#' slots before mask index i; the extra last entry holds the total.
     */
    private val prefixCounts = IntArray(mask.length + 1).also { counts ->
        var currentDigitCount = 0
        for (i in mask.indices) {
            counts[i] = currentDigitCount
            if (mask[i] == '#') {
                currentDigitCount++
            }
        }
        counts[mask.length] = currentDigitCount
    }

    private val digitCount = digitPositions.size

    init {
        require(digitPositions.isNotEmpty()) {
            "Mask must contain at least one '#' char"
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text

        // Without a placeholder, the display stops after the last typed slot: input "12" shows "+7
        // (12", and empty input shows "+7 (".
        val endIndex = if (placeholder == null) {
            input.length.minus(1).coerceAtMost(digitPositions.lastIndex).let { safeIndex ->
                if (input.isEmpty()) {
                    digitPositions.first()
                } else {
                    digitPositions[safeIndex] + 1
                }
            }
        } else {
            mask.length
        }

        var inputIndex = 0
        val output = buildString {
            for (maskIndex in 0..<endIndex) {
                val maskChar = mask[maskIndex]
                if (maskChar == '#') {
                    // Without a placeholder, endIndex never covers more slots than there are input
                    // characters, so placeholder!! is reached only when one exists; extra input is
                    // ignored.
                    append(if (inputIndex < input.length) input[inputIndex++] else placeholder!!)
                } else {
                    append(maskChar)
                }
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offset 0 maps to the first slot, and offset k maps to just after slot k, clamped
                // to the last slot and the output length.
                if (offset <= 0) {
                    return digitPositions.firstOrNull()?.coerceAtMost(output.length) ?: output.length
                }
                val digitPosition = offset.minus(1)
                return digitPosition.coerceAtMost(digitPositions.lastIndex).let { safe ->
                    digitPositions[safe] + 1
                }.coerceAtMost(output.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Maps back to the count of slots before the position, capped at the input length.
                val maskIndex = offset.coerceIn(0, mask.length)
                return prefixCounts[maskIndex].coerceAtMost(input.length)
            }
        }

        return TransformedText(
            text = AnnotatedString(output),
            offsetMapping = offsetMapping
        )
    }

    companion object
}
