/*
 * Builds a visual transformation that shows a space and a unit after the typed text while leaving
 * the edited value itself unchanged.
 */
package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object SuffixTransformation {
    fun suffixTransformation(suffix: String): VisualTransformation {
        return VisualTransformation { text ->
            val originalText = text.text
            val transformedText = originalText + " " + suffix

            // Offsets are clamped to the typed text so the cursor never enters the suffix
            val suffixOffsetMapping = object : OffsetMapping {
                // For text "12" and suffix "kg", "12 kg" is shown. Transformed offset 5 clamps to
                // original 2, so the cursor stops before the space. With empty text every offset
                // maps to 0.
                override fun originalToTransformed(offset: Int): Int = offset.coerceIn(0, originalText.length)
                override fun transformedToOriginal(offset: Int): Int = offset.coerceIn(0, originalText.length)
            }

            TransformedText(
                text = AnnotatedString(transformedText),
                offsetMapping = suffixOffsetMapping
            )
        }
    }

}
