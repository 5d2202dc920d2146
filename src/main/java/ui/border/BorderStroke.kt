/*
 * Holds a border's width and brush as a value. equals and hashCode both use exactly these two
 * fields, so two strokes with an equal width and an equal brush compare as the same. toString
 * prints both values.
 */
package ui.border

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class BorderStroke(
    /**
     * Width of the border in [Dp]
     */
    val width: Dp,
    /**
     * Brush to be used for the border
     */
    val brush: Brush
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false

        if (width != other.width) return false
        // Brushes are compared with their own equals, not by reference.
        if (brush != other.brush) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderStroke(width=$width, brush=$brush)"
    }
}
