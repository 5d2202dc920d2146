/*
 * Draws a 24 by 24 share symbol in the theme icon color: an upward arrowhead, a vertical shaft,
 * and a tray that is open at the top so the shaft can pass through. The three stroked paths are
 * built once on the first composable read of shareIcon, cached in a file-private variable, and
 * returned from that cache afterwards.
 */
package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Written once by the getter, so the cached vector keeps the icon color from its first build.
 */
private var cachedIcon: ImageVector? = null

public val shareIcon: ImageVector
    @Composable
    get() {
        val icon = cachedIcon
        if (icon != null) return icon

        val newIcon = ImageVector.Builder("VeldeTraShare", 24f.dp, 24f.dp, 24f, 24f).apply {
            // Upward chevron with its apex at (12.024, 3) and arms that end 4.571 units lower, at
            // y 7.571.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(16.571f, 7.571f)
                    lineTo(12.024f, 3f)
                    lineTo(7.428f, 7.571f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
            // Shaft from just under the apex down to y 16.715, which stays inside the tray whose
            // bottom edge is at 20.143.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(12.025f, 3.024f)
                    verticalLineTo(16.715f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
            // Open path around a rounded box from x 4 to 20 and y 11 to 20.143, with corner radius
            // 2.286 (6.286 - 4). It starts at x 8.571 and ends at x 15.429 on the top edge, and
            // because it is never closed, the 6.858-unit gap stays open around the shaft.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(8.571f, 11f)
                    horizontalLineTo(6.286f)
                    curveTo(5.023f, 11f, 4f, 12.023f, 4f, 13.286f)
                    verticalLineTo(17.857f)
                    curveTo(4f, 19.119f, 5.023f, 20.143f, 6.286f, 20.143f)
                    horizontalLineTo(17.714f)
                    curveTo(18.977f, 20.143f, 20f, 19.119f, 20f, 17.857f)
                    verticalLineTo(13.286f)
                    curveTo(20f, 12.023f, 18.977f, 11f, 17.714f, 11f)
                    horizontalLineTo(15.429f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
        }.build()
        cachedIcon = newIcon
        return newIcon
    }
