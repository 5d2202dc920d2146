/*
 * Describes a border modifier for Compose and holds its ten settings. Compose calls create once to
 * build a BorderModifierNode. Afterwards it compares a new element with the previous one using
 * equals, and calls update on the same node only when they differ. update passes the same values
 * on through updateValues. The equality check therefore decides when the node gets redrawn with
 * new settings. Lambda fields match only when they are the same instance, so a lambda rebuilt on
 * every recomposition makes every new element unequal and triggers an update each time.
 */
package ui.border

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class BorderModifierElement(
    private val leftBrush: Density.() -> Offset,
    private val rightBrush: (Density.() -> Offset)?,
    private val bottomBrush: ((DpSize) -> Unit)?,
    private val width: Float,
    private val clip: Boolean,
    private val color: DpSize,
    private val topRadius: Dp,
    private val bottomRadius: Dp,
    private val enabled: Boolean,
    private val shape: BorderShape
) : ModifierNodeElement<BorderModifierNode>() {
    /**
     * Passes the constructor values straight through in the order they are declared.
     */
    override fun create() = BorderModifierNode(
        leftBrush,
        rightBrush,
        bottomBrush,
        width,
        clip,
        color,
        topRadius,
        bottomRadius,
        enabled,
        shape
    )

    override fun update(node: BorderModifierNode) {
        // The values go in the order updateValues takes them. Here bottomBrush comes after
        // enabled, unlike in create.
        node.updateValues(
            leftBrush,
            rightBrush,
            width,
            clip,
            color,
            topRadius,
            bottomRadius,
            enabled,
            bottomBrush,
            shape
        )
    }

    // Lambdas are compared by reference
    override fun equals(other: Any?) = this === other || (other as? BorderModifierElement)?.let {
        leftBrush === it.leftBrush &&
                rightBrush === it.rightBrush &&
                width == it.width &&
                clip == it.clip &&
                color == it.color &&
                topRadius == it.topRadius &&
                bottomRadius == it.bottomRadius &&
                enabled == it.enabled &&
                bottomBrush === it.bottomBrush &&
                shape == it.shape
    } ?: false

    /**
     * Combines the same ten fields that equals checks, multiplying by 31 and using 0 for absent
     * optional lambdas. Elements that are equal therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = leftBrush.hashCode()
        result = 31 * result + (rightBrush?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + topRadius.hashCode()
        result = 31 * result + bottomRadius.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (bottomBrush?.hashCode() ?: 0)
        result = 31 * result + shape.hashCode()
        return result
    }
}
