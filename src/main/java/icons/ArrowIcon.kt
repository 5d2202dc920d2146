/*
 * Builds a theme-colored downward chevron as a 24 by 24 ImageVector on the first composable read
 * of arrowIcon and stores it in a file-private cache. Every later read returns the stored vector,
 * so its stroke keeps the icon color that was current when it was first built.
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
 * Null until the first read of arrowIcon; the getter writes it once and nothing clears it.
 */
private var cachedIcon: ImageVector? = null

public val arrowIcon: ImageVector
    @Composable
    get() {
        val icon = cachedIcon
        if (icon != null) return icon

        val newIcon = ImageVector.Builder("Arrow", 24f.dp, 24f.dp, 24f, 24f).apply {
            path(
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
                pathBuilder = {
                    moveTo(17.143f, 10.428f)
                    lineTo(12.571f, 14.999f)
                    lineTo(8f, 10.428f)
                },
                stroke = SolidColor(ThemeAccessor.colors.palette.icon)
            )
        }.build()
        cachedIcon = newIcon
        return newIcon
    }
