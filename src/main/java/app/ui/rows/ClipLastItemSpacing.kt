/*
 * Supplies a vertical arrangement that stacks children top to bottom with a fixed gap but moves
 * the last child down so its end meets the bottom of the available space.
 */
package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object ClipLastItemSpacing {
    fun spacedBy(space: Dp): Arrangement.Vertical = ClipLastItemSpacedArrangement(space)

    private class ClipLastItemSpacedArrangement(
        private val space: Dp
    ) : Arrangement.Vertical {
        override val spacing: Dp = space

        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray
        ) {
            // E.g. totalSize 500, sizes [100, 100, 50], gap 10px: content 270, leftover 230,
            // positions 0, 110 and 220 + 230 = 450, so the last child ends at 500.
            val spacePx = space.roundToPx()
            val totalContentSize = sizes.sum() + spacePx * (sizes.size - 1)
            // Leftover is clamped at zero, so overflowing content keeps the last child at the
            // normal gap.
            val availableSpace = (totalSize - totalContentSize).coerceAtLeast(0)

            var position = 0
            sizes.forEachIndexed { index, size ->
                if (index == sizes.lastIndex) {
                    outPositions[index] = position + availableSpace
                } else {
                    outPositions[index] = position
                    position += size + spacePx
                }
            }
        }

        // Equality and hash depend only on space, so arrangements with the same gap compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClipLastItemSpacedArrangement) return false
            if (space != other.space) return false
            return true
        }

        override fun hashCode(): Int {
            return space.hashCode()
        }

        override fun toString(): String {
            return "ClipLastItemSpaced(space=$space)"
        }

    }
}
