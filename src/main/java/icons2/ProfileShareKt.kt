/*
 * Supplies a 24 by 24 outline icon made of three separately stroked accent-coloured paths, built
 * lazily as an ImageVector. The getter must run in composition because it reads the theme's accent
 * colour. The first call builds the vector into the private cache field, and later calls return
 * that cached instance unchanged. This means a theme change after the first access does not
 * recolour the icon.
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

val ProfileShare: ImageVector
    @Composable
    get() {
        // On a cache hit the stored vector is returned, keeping the accent colour it was built
        // with.
        if (_primaryProfileShare != null) {
            return _primaryProfileShare!!
        }
        _primaryProfileShare = ImageVector.Builder(
            name = "ProfileShare",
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
                // A chevron with its apex at (12.025,3), with arms ending at y=7.572 roughly 4.6
                // units to the left and right.
                moveTo(16.572f, 7.572f)
                lineTo(12.025f, 3.0f)
                lineTo(7.429f, 7.572f)
            }
            // Each part is its own path with identical stroke settings, so any change to width,
            // cap or colour has to be repeated in all three.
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
                // The stem shares the apex's x, starting just below it at y=3.024 and running down
                // to y=16.715.
                moveTo(12.025f, 3.024f)
                verticalLineTo(16.715f)
            }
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
                // An open rounded box starts on the top edge at x=8.571, runs left, down, across
                // the bottom at y=20.143, up the right side and back to x=15.429. This leaves a
                // 6.858-wide gap that the stem passes through. Corner radius is 6.286 − 4 ≈ 2.286.
                moveTo(8.571f, 11.0f)
                horizontalLineTo(6.286f)
                curveTo(5.023f, 11.0f, 4.0f, 12.024f, 4.0f, 13.286f)
                verticalLineTo(17.858f)
                curveTo(4.0f, 19.12f, 5.023f, 20.143f, 6.286f, 20.143f)
                horizontalLineTo(17.714f)
                curveTo(18.977f, 20.143f, 20.0f, 19.12f, 20.0f, 17.858f)
                verticalLineTo(13.286f)
                curveTo(20.0f, 12.024f, 18.977f, 11.0f, 17.714f, 11.0f)
                horizontalLineTo(15.429f)
            }
        }.build()
        // Returns the vector just stored, so the first call and all later calls hand back the same
        // object.
        return _primaryProfileShare!!
    }

// Built on first access and reused afterwards.
private var _primaryProfileShare: ImageVector? = null
