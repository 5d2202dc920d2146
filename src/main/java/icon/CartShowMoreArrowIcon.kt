/*
 * Builds a right-pointing chevron on its first read and caches it in a file-private variable, so
 * later reads return the same ImageVector. The stroke colour comes from
 * ThemeAccessor.colors.accent.main at build time and stays fixed in the cached vector.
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

private var cachedVector : ImageVector? = null
val CartShowMoreArrow: ImageVector
    @Composable
    get() {
        if (cachedVector != null) return cachedVector!!

        // A 19 by 18 viewport at one unit per dp, so the chevron's tip at y 9 sits at the vertical
        // middle.
        return ImageVector.Builder(
            name = "CartShowMoreArrow",
            defaultWidth = 19.dp,
            defaultHeight = 18.dp,
            viewportWidth = 19f,
            viewportHeight = 18f
        ).apply {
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
                stroke = SolidColor(ThemeAccessor.colors.accent.main)
            ) {
                // Open polyline from (8.643, 12.429) to the tip (12.071, 9) and back to (8.643,
                // 5.571), each leg moving 3.429 units along both axes. Because there is no
                // close(), both free ends get round caps.
                moveTo(8.643f, 12.429f)
                lineTo(12.071f, 9f)
                lineTo(8.643f, 5.571f)
            }
        }.build().also {
            cachedVector = it
        }
    }
