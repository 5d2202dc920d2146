/*
 * Builds an 18 by 18 dp vector of a stroked, unfilled chevron in the theme's primary colour. It
 * stores the result in a file-level variable, so only the first call builds it and later calls
 * return that same object.
 */
package theme.icon.detailedproduct

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built once and reused on later calls
private var icon: ImageVector? = null

@Composable
fun getDetailedProductExpandArrow(): ImageVector {
    icon?.let {
        return it
    }
    return ImageVector.Builder(
        name = "DetailedProductExpandArrow",
        defaultWidth = 18.dp,
        defaultHeight = 18.dp,
        viewportWidth = 18F,
        viewportHeight = 18F
    ).apply {
        // The colour is read only during the first build, so the cached vector keeps the primary
        // colour current at that moment.
        val solidColor = SolidColor(ThemeAccessor.colors.palette.primary)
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
            // Each leg falls 3.429 units to the apex at (9.429, 11.25), so the open V points down
            // at 45 degrees.
            moveTo(12.8570f, 7.8210f)
            lineTo(9.4290f, 11.2500f)
            lineTo(6.0000f, 7.8210f)
        }
    }.build().also { vector -> icon = vector }
}
