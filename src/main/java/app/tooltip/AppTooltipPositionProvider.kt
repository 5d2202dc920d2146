package app.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class AppTooltipPositionProvider(
    private val spacingPx: Int,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Horizontal: align to anchor left edge; on overflow align to the right edge,
        // or center on the anchor if that would go off-screen
        val x = if (anchorBounds.left + popupContentSize.width > windowSize.width) {
            // Right edges line up: with anchor right 300 and popup width 207, x = 93.
            val alignedRight = anchorBounds.right - popupContentSize.width
            if (alignedRight < 0) {
                // Anchor left 100, width 40, popup 207: (40 − 207) / 2 truncates to −83, so x =
                // 17.
                anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
            } else {
                alignedRight
            }
        } else {
            anchorBounds.left
        }

        // Vertical: prefer below anchor, flip above if not enough space
        val spaceBelow = windowSize.height - anchorBounds.bottom
        // spacingPx is counted in both branches, so the gap is the same above or below.
        val y = if (spaceBelow >= popupContentSize.height + spacingPx) {
            anchorBounds.bottom + spacingPx
        } else {
            // Nothing clamps y, so it goes negative when there is no room above either.
            anchorBounds.top - popupContentSize.height - spacingPx
        }

        return IntOffset(x, y)
    }
}
