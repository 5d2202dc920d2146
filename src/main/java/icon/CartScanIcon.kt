/*
 * Builds the CartScan vector icon on its first read and caches it in a file-private variable, so
 * every later read returns the same ImageVector. Unlike the filled history icon, it is a single
 * stroked path with no fill: width 1, round caps and joins, coloured from
 * ThemeAccessor.colors.cart.icon at build time. Each moveTo starts a separate subpath, so the
 * segments, dots, corner brackets and rounded squares below are independent strokes within one
 * path.
 */
package icon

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
 * File-private cache that is null until the first read of CartScan and is written only after a
 * full build.
 */
private var cachedVector : ImageVector? = null
val CartScan: ImageVector
    @Composable
    get() {
        // Returns the stored vector unchanged, including the colour captured when it was built.
        if (cachedVector != null) return cachedVector!!

        // The viewport matches the 24 by 25 dp default size, so path units equal dp.
        return ImageVector.Builder(
                name = "CartScan",
        defaultWidth = 24.dp,
        defaultHeight = 25.dp,
        viewportWidth = 24f,
        viewportHeight = 25f
        ).apply {
            // Setting fill to null leaves the stroke as the only paint. Round caps matter here
            // because several subpaths are almost zero length.
            path(
                name = "",
                pathFillType = PathFillType.NonZero,
                fillAlpha = 1f,
                fill = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                stroke = SolidColor(ThemeAccessor.colors.cart.icon)
            ) {
                // Three plain segments, each 3 units long: horizontal at y 12.5 from x 6 to 9,
                // vertical at x 15 from y 12.5 to 15.5, and horizontal at y 18.5 from x 12 to 15.
                moveTo(6f, 12.5f)
                horizontalLineTo(9f)
                moveTo(15f, 12.5f)
                verticalLineTo(15.5f)
                moveTo(12f, 18.5f)
                horizontalLineTo(15f)
                // Each of these segments is only about 0.015 units long, for example from (12,
                // 12.511) to (12.01, 12.5). With a width of 1 and round caps, each one renders as
                // a dot about 1 unit across.
                moveTo(12f, 12.511f)
                lineTo(12.01f, 12.5f)
                moveTo(18f, 12.511f)
                lineTo(18.01f, 12.5f)
                moveTo(12f, 15.511f)
                lineTo(12.01f, 15.5f)
                moveTo(18f, 15.511f)
                lineTo(18.01f, 15.5f)
                moveTo(18f, 18.511f)
                lineTo(18.01f, 18.5f)
                moveTo(12f, 9.511f)
                lineTo(12.01f, 9.5f)
                moveTo(12f, 6.511f)
                lineTo(12.01f, 6.5f)
                // Four corner brackets. Each runs 1 unit along one edge, turns through a curve of
                // radius 2 and runs 1 unit along the other edge. For example, the top-right
                // bracket goes from (18, 3.5) to (21, 6.5).
                moveTo(18f, 3.5f)
                horizontalLineTo(19f)
                curveTo(20.105f, 3.5f, 21f, 4.395f, 21f, 5.5f)
                verticalLineTo(6.5f)
                moveTo(18f, 21.5f)
                horizontalLineTo(19f)
                curveTo(20.105f, 21.5f, 21f, 20.605f, 21f, 19.5f)
                verticalLineTo(18.5f)
                moveTo(6f, 3.5f)
                horizontalLineTo(5f)
                curveTo(3.895f, 3.5f, 3f, 4.395f, 3f, 5.5f)
                verticalLineTo(6.5f)
                moveTo(6f, 21.5f)
                horizontalLineTo(5f)
                curveTo(3.895f, 21.5f, 3f, 20.605f, 3f, 19.5f)
                verticalLineTo(18.5f)
                // Three closed 3 by 3 squares with corners rounded to radius 0.6, each corner
                // split into two cubic curves: (6, 6.5)-(9, 9.5), (6, 15.5)-(9, 18.5) and (15,
                // 6.5)-(18, 9.5). close() joins each outline back to its start instead of leaving
                // two capped ends.
                moveTo(9f, 7.1f)
                verticalLineTo(8.9f)
                curveTo(9f, 9.059f, 8.937f, 9.212f, 8.824f, 9.324f)
                curveTo(8.712f, 9.437f, 8.559f, 9.5f, 8.4f, 9.5f)
                horizontalLineTo(6.6f)
                curveTo(6.441f, 9.5f, 6.288f, 9.437f, 6.176f, 9.324f)
                curveTo(6.063f, 9.212f, 6f, 9.059f, 6f, 8.9f)
                verticalLineTo(7.1f)
                curveTo(6f, 6.941f, 6.063f, 6.788f, 6.176f, 6.676f)
                curveTo(6.288f, 6.563f, 6.441f, 6.5f, 6.6f, 6.5f)
                horizontalLineTo(8.4f)
                curveTo(8.559f, 6.5f, 8.712f, 6.563f, 8.824f, 6.676f)
                curveTo(8.937f, 6.788f, 9f, 6.941f, 9f, 7.1f)
                close()
                moveTo(9f, 16.1f)
                verticalLineTo(17.9f)
                curveTo(9f, 18.059f, 8.937f, 18.212f, 8.824f, 18.324f)
                curveTo(8.712f, 18.437f, 8.559f, 18.5f, 8.4f, 18.5f)
                horizontalLineTo(6.6f)
                curveTo(6.441f, 18.5f, 6.288f, 18.437f, 6.176f, 18.324f)
                curveTo(6.063f, 18.212f, 6f, 18.059f, 6f, 17.9f)
                verticalLineTo(16.1f)
                curveTo(6f, 15.941f, 6.063f, 15.788f, 6.176f, 15.676f)
                curveTo(6.288f, 15.563f, 6.441f, 15.5f, 6.6f, 15.5f)
                horizontalLineTo(8.4f)
                curveTo(8.559f, 15.5f, 8.712f, 15.563f, 8.824f, 15.676f)
                curveTo(8.937f, 15.788f, 9f, 15.941f, 9f, 16.1f)
                close()
                moveTo(18f, 7.1f)
                verticalLineTo(8.9f)
                curveTo(18f, 9.059f, 17.937f, 9.212f, 17.824f, 9.324f)
                curveTo(17.712f, 9.437f, 17.559f, 9.5f, 17.4f, 9.5f)
                horizontalLineTo(15.6f)
                curveTo(15.441f, 9.5f, 15.288f, 9.437f, 15.176f, 9.324f)
                curveTo(15.063f, 9.212f, 15f, 9.059f, 15f, 8.9f)
                verticalLineTo(7.1f)
                curveTo(15f, 6.941f, 15.063f, 6.788f, 15.176f, 6.676f)
                curveTo(15.288f, 6.563f, 15.441f, 6.5f, 15.6f, 6.5f)
                horizontalLineTo(17.4f)
                curveTo(17.559f, 6.5f, 17.712f, 6.563f, 17.824f, 6.676f)
                curveTo(17.937f, 6.788f, 18f, 6.941f, 18f, 7.1f)
                close()
            }
        }.build().also {
            cachedVector = it
        }
    }
