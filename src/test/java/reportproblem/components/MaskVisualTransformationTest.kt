package reportproblem.components

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone field of the problem report shows the digits typed in the app's phone mask. */
class MaskVisualTransformationTest {
    private val phoneMask = MaskVisualTransformation("+7 (000) 000-00-00", '0')

    @Test
    fun digitsFillTheMaskAndTheCursorFollowsThem() {
        val shown = phoneMask.filter(AnnotatedString("9161234567"))
        assertEquals("+7 (916) 123-45-67", shown.text.text)
        assertEquals(18, shown.offsetMapping.originalToTransformed(10))
        assertEquals(10, shown.offsetMapping.transformedToOriginal(18))
        // Part of a number shows the mask only up to the last digit.
        val partial = phoneMask.filter(AnnotatedString("916"))
        assertEquals("+7 (916", partial.text.text)
        assertEquals(7, partial.offsetMapping.originalToTransformed(3))
    }

    @Test
    fun emptyAndTooLongInput() {
        assertEquals("", phoneMask.filter(AnnotatedString("")).text.text)
        assertEquals("+7 (916) 123-45-67", phoneMask.filter(AnnotatedString("916123456789")).text.text)
    }
}
