/*
 * Supplies a 24 by 24 outline icon drawn with round-capped accent strokes, built lazily as an
 * ImageVector. The getter is composable because it reads the accent colour from the theme. The
 * first call builds the vector and stores it in the private field. Every later call returns that
 * same instance, so the stroke colour stays at whatever accent was current on first access.
 */
package icons2

import app.theme.ThemeAccessor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ProfileFont: ImageVector
    @Composable
    get() {
        if (_primaryProfileFont != null) return _primaryProfileFont!!

        _primaryProfileFont = ImageVector.Builder(
            name = "ProfileFont",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(ThemeAccessor.colors.palette.accent),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The first strokes form two lines meeting at (8,6) and ending on y=18, plus a
                // crossbar from x=11 to x=5 at y=14.
                moveTo(13.0f, 18.0f)
                lineTo(8.0f, 6.0f)
                lineTo(3.0f, 18.0f)
                moveTo(11.0f, 14.0f)
                horizontalLineTo(5.0f)
                // A vertical stroke at x=21 runs from y=18 up to y=12, drawn as two halves that
                // both start from (21,15).
                moveTo(21.0f, 18.0f)
                verticalLineTo(15.0f)
                moveTo(21.0f, 15.0f)
                verticalLineTo(12.0f)
                moveTo(21.0f, 15.0f)
                // Eight cubic segments trace a circle of radius 3 around (18,15), each covering 45
                // degrees. For example, the first segment ends at 18 + 3·cos45° ≈ 20.121 and 15 +
                // 2.121 = 17.121.
                curveTo(21.0f, 15.796f, 20.684f, 16.559f, 20.121f, 17.121f)
                curveTo(19.559f, 17.684f, 18.796f, 18.0f, 18.0f, 18.0f)
                curveTo(17.204f, 18.0f, 16.441f, 17.684f, 15.879f, 17.121f)
                curveTo(15.316f, 16.559f, 15.0f, 15.796f, 15.0f, 15.0f)
                curveTo(15.0f, 14.204f, 15.316f, 13.441f, 15.879f, 12.879f)
                curveTo(16.441f, 12.316f, 17.204f, 12.0f, 18.0f, 12.0f)
                curveTo(18.796f, 12.0f, 19.559f, 12.316f, 20.121f, 12.879f)
                curveTo(20.684f, 13.441f, 21.0f, 14.204f, 21.0f, 15.0f)
                // The last curve already ends at the subpath start (21,15), so closing adds no
                // visible segment.
                close()
            }
        }.build()

        return _primaryProfileFont!!
    }

// Built on first access and reused afterwards.
private var _primaryProfileFont: ImageVector? = null
