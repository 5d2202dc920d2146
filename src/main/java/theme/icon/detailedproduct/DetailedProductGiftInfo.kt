/*
 * Builds an 18 by 18 dp outlined vector from four paths, all in the theme's tertiary colour. The
 * paths are a stroked ring, a stroked stem with a short hook, a short base stroke, and a small dot
 * that is both filled and stroked. The result is kept in a file-level variable, so only the first
 * call builds it and every later call returns that same object.
 */
package theme.icon.detailedproduct

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built once and reused on later calls
private var icon: ImageVector? = null

@Composable
fun getDetailedProductGiftInfo(): ImageVector {
    // Returning early skips reading the palette, so a colour change after the first call does not
    // reach the returned vector.
    icon?.let {
        return it
    }
    return ImageVector.Builder(
        name = "DetailedProductGiftInfo",
        defaultWidth = 18.dp,
        defaultHeight = 18.dp,
        viewportWidth = 18F,
        viewportHeight = 18F
    ).apply {
        val solidColor = SolidColor(ThemeAccessor.colors.palette.tertiary)
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = null,
            stroke = solidColor,
            strokeLineWidth = 1.0F,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            moveTo(9.0000f, 15.8570f)
            // Four cubic curves approximate a circle around (9, 9) with radius 6.857. Each control
            // point sits 3.787 from its end point, about 0.552 of the radius, the usual ratio for
            // a quarter-circle Bezier.
            curveTo(12.7870f, 15.8570f, 15.8570f, 12.7870f, 15.8570f, 9.0000f)
            curveTo(15.8570f, 5.2130f, 12.7870f, 2.1430f, 9.0000f, 2.1430f)
            curveTo(5.2130f, 2.1430f, 2.1430f, 5.2130f, 2.1430f, 9.0000f)
            curveTo(2.1430f, 12.7870f, 5.2130f, 15.8570f, 9.0000f, 15.8570f)
            close()
        }

        val solidColor1 = SolidColor(ThemeAccessor.colors.palette.tertiary)
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = null,
            stroke = solidColor1,
            strokeLineWidth = 1.0F,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            // The stem runs up from y 12.429 to the centre at y 9, then turns left 0.857 to x
            // 8.143, leaving a small hook at its top.
            moveTo(9.0000f, 12.4290f)
            verticalLineTo(9.0000f)
            horizontalLineTo(8.1430f)
        }

        val solidColor2 = SolidColor(ThemeAccessor.colors.palette.tertiary)
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = null,
            stroke = solidColor2,
            strokeLineWidth = 1.0F,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            // The base spans x 8.143 to 9.857, 1.714 wide and centred on the stem's x of 9, at the
            // stem's lower end.
            moveTo(8.1430f, 12.4290f)
            horizontalLineTo(9.8570f)
        }

        val solidColor3 = SolidColor(ThemeAccessor.colors.palette.tertiary)
        val solidColor4 = SolidColor(ThemeAccessor.colors.palette.tertiary)
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = solidColor3,
            stroke = solidColor4,
            strokeLineWidth = 1.0F,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            // The dot has radius about 0.357 around (9, 6.428). The 1-unit stroke adds 0.5 on each
            // side, so the dot is about 1.714 across, the same as the base width.
            moveTo(9.0000f, 6.0710f)
            curveTo(9.1970f, 6.0710f, 9.3560f, 6.2320f, 9.3560f, 6.4290f)
            curveTo(9.3560f, 6.6260f, 9.1970f, 6.7850f, 9.0000f, 6.7850f)
            curveTo(8.8030f, 6.7850f, 8.6430f, 6.6260f, 8.6430f, 6.4290f)
            curveTo(8.6430f, 6.2310f, 8.8030f, 6.0710f, 9.0000f, 6.0710f)
            close()
        }
    }.build().also { vector -> icon = vector }
}
