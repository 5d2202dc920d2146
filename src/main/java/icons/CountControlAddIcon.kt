/*
 * Draws a 36 by 36 add button: a disc filled with the theme primary color under a plus sign
 * stroked in the outline color. The getter builds the vector on its first composable read, keeps
 * it in the file-private cache and returns that same instance afterwards, so both colors stay as
 * they were at the first build.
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
 * Private to this file, so the icon getters never share a cache even though the variables have the
 * same name.
 */
private var cachedIcon: ImageVector? = null

public val countControlAddIcon: ImageVector
    @Composable
    get() {
        val icon = cachedIcon
        if (icon != null) return icon

        val newIcon = ImageVector.Builder("DalteRioCountControlAdd", 36f.dp, 36f.dp, 36f, 36f).apply {
            // Four quarter arcs of radius 18 run from the top point through the right, bottom and
            // left points, tracing a full circle centered at (18, 18); each lineTo lands on the
            // point already reached and adds no length.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(18f, 0f)
                    lineTo(18f, 0f)
                    arcTo(18f, 18f, 0f, isMoreThanHalf = false, isPositiveArc = true, 36f, 18f)
                    lineTo(36f, 18f)
                    arcTo(18f, 18f, 0f, isMoreThanHalf = false, isPositiveArc = true, 18f, 36f)
                    lineTo(18f, 36f)
                    arcTo(18f, 18f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 18f)
                    lineTo(0f, 18f)
                    arcTo(18f, 18f, 0f, isMoreThanHalf = false, isPositiveArc = true, 18f, 0f)
                    close()
                },
                fill = SolidColor(ThemeAccessor.colors.palette.primary)
            )
            // Each bar spans 10.38 to 25.62, which is 15.24 units centered on 18, and the second
            // moveTo keeps the horizontal and vertical strokes from joining.
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(10.38f, 18f)
                    horizontalLineTo(25.62f)
                    moveTo(18f, 10.38f)
                    verticalLineTo(25.62f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.outline)
            )
        }.build()
        cachedIcon = newIcon
        return newIcon
    }
