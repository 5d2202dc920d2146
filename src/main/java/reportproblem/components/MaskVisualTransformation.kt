/*
 * Shows raw input through a mask, filling each placeholder with the next input character and
 * copying the other mask characters in front of it. Offsets between raw and shown text come from
 * MaskOffsetMapping.
 */
package reportproblem.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskVisualTransformation(
    private val mask: String,
    private val placeholder: Char,
) : VisualTransformation {
    private val placeholderCount = mask.count { it == placeholder }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input longer than the slot count is cut: mask "(##)" with input "123" keeps "12".
        val number = if (text.length > placeholderCount) text.take(placeholderCount) else text
        val annotatedString =
            buildAnnotatedString {
                // Empty input shows nothing, not even mask characters.
                if (number.isEmpty()) return@buildAnnotatedString
                var maskCounter = 0
                var valueCounter = 0
                // With mask "(##) ###" and input "123", this gives "(12) 3". Mask characters after
                // the last input character never appear.
                while (valueCounter < number.length && maskCounter < mask.length) {
                    if (mask[maskCounter] == placeholder) {
                        append(number[valueCounter++])
                    } else {
                        // A placeholder always lies ahead here, because capped input never outruns
                        // the remaining slots.
                        val range = mask.indexOf(placeholder, maskCounter)
                        append(mask.substring(maskCounter, range))
                        maskCounter = range
                        append(number[valueCounter++])
                    }
                    maskCounter++
                }
            }

        return TransformedText(annotatedString, MaskOffsetMapping(mask, placeholder))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    /**
     * Uses only the mask, which still agrees with equals.
     */
    override fun hashCode(): Int = mask.hashCode()
}
