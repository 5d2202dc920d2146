/*
 * Builds a 24-by-24 thumb icon from two closed shapes in one path, outlined 1.5 units wide in
 * onSurface; the fill is the palette's primary when active and transparent otherwise.
 */
package app.theme.avocadoicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/** The like button's icon, a raised thumb: filled with the accent while the like is set, else outlined. */
@Composable
fun VeldeTraLikeIcon(active: Boolean): ImageVector = ImageVector.Builder(
    name = if (active) "VeldeTraLikeActive" else "VeldeTraLikeInactive",
    defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f,
).apply {
    path(
        fill = if (active) SolidColor(ThemeAccessor.colors.palette.primary) else SolidColor(Color.Transparent),
        stroke = SolidColor(ThemeAccessor.colors.onSurface),
        strokeLineWidth = 1.5f,
    ) {
        // The hand, from the bottom at 19.2 up to the tip at (12, 4.8) and back.
        moveTo(8.4f, 19.2f); lineTo(8.4f, 10.6f); lineTo(12f, 4.8f); lineTo(13.5f, 5.6f)
        lineTo(12.8f, 9.7f); lineTo(18.2f, 9.7f); lineTo(16.6f, 19.2f); close()
        // The cuff, a rectangle 2.4 wide to the left of the hand, sharing its bottom edge.
        moveTo(4.8f, 10.6f); lineTo(7.2f, 10.6f); lineTo(7.2f, 19.2f); lineTo(4.8f, 19.2f); close()
    }
}.build()
