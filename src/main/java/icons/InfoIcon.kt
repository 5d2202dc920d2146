/*
 * Draws a 24 by 24 information symbol in the theme icon color: an outlined circle, a stem with a
 * base bar, and a filled dot above the stem. Four paths are added in order to one builder. The
 * getter builds them on its first composable read, caches the result in a file-private variable
 * and returns that cached vector on later reads.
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
 * Set by the first read of infoIcon and reused afterwards, so the icon keeps the color of its
 * first build.
 */
private var cachedIcon: ImageVector? = null

public val infoIcon: ImageVector
    @Composable
    get() {
        val icon = cachedIcon
        if (icon != null) return icon

        val newIcon = ImageVector.Builder("NotificationSettingsInfo", 24f.dp, 24f.dp, 24f, 24f).apply {
            // Four cubic curves through (21.143, 12), (12, 2.857), (2.857, 12) and back to (12,
            // 21.143) approximate a circle of radius 9.143 around (12, 12), stroked 1 unit wide.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(12f, 21.143f)
                    curveTo(17.05f, 21.143f, 21.143f, 17.05f, 21.143f, 12f)
                    curveTo(21.143f, 6.951f, 17.05f, 2.857f, 12f, 2.857f)
                    curveTo(6.951f, 2.857f, 2.857f, 6.951f, 2.857f, 12f)
                    curveTo(2.857f, 17.05f, 6.951f, 21.143f, 12f, 21.143f)
                    close()
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
            // Starts at the bottom of the stem at (12, 16.571), rises to the center height 12,
            // then turns left by 1.143 units, which gives the stem a short serif at its top.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(12f, 16.571f)
                    verticalLineTo(12f)
                    horizontalLineTo(10.857f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
            // Base bar from 10.857 to 13.143 at y 16.572; it is centered on x 12 because the two
            // ends sum to 24.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(10.857f, 16.572f)
                    horizontalLineTo(13.143f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
            // Filled dot whose four curves span x 10.857 to 13.143 and y 7.43 to 9.715, a circle
            // of radius about 1.143 around (12, 8.573). A width of 0 and no stroke brush make it
            // fill-only.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(12f, 9.715f)
                    curveTo(12.632f, 9.715f, 13.143f, 9.204f, 13.143f, 8.573f)
                    curveTo(13.143f, 7.941f, 12.632f, 7.43f, 12f, 7.43f)
                    curveTo(11.369f, 7.43f, 10.857f, 7.941f, 10.857f, 8.573f)
                    curveTo(10.857f, 9.204f, 11.369f, 9.715f, 12f, 9.715f)
                    close()
                },
                fill = SolidColor(ThemeAccessor.colors.palette.icon)
            )
        }.build()
        cachedIcon = newIcon
        return newIcon
    }
