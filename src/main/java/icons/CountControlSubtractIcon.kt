/*
 * Draws a 36 by 36 subtract button: a disc filled with the theme primary color, crossed by a
 * single horizontal bar stroked in the outline color. It uses the same disc and the same caching
 * as the add icon. The first composable read builds the vector and stores it in the file-private
 * cache, and later reads return that instance with its original colors.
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
 * Holds the built vector once the getter has run and is never reset, so a theme change after the
 * first read does not reach this icon.
 */
private var cachedIcon: ImageVector? = null

public val countControlSubtractIcon: ImageVector
    @Composable
    get() {
        val icon = cachedIcon
        // Every read after the first returns here without building any paths.
        if (icon != null) return icon

        val newIcon =
            ImageVector.Builder("DalteRioCountControlSubstract", 36f.dp, 36f.dp, 36f, 36f).apply {
                // Same disc as the add icon: quarter arcs of radius 18 through (36, 18), (18, 36),
                // (0, 18) and back to (18, 0). It is filled but not stroked, because no stroke
                // brush is given and the line width is 0.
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
                        arcTo(
                            18f,
                            18f,
                            0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            36f,
                            18f
                        )
                        lineTo(36f, 18f)
                        arcTo(
                            18f,
                            18f,
                            0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            18f,
                            36f
                        )
                        lineTo(18f, 36f)
                        arcTo(
                            18f,
                            18f,
                            0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            0f,
                            18f
                        )
                        lineTo(0f, 18f)
                        arcTo(
                            18f,
                            18f,
                            0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            18f,
                            0f
                        )
                        close()
                    },
                    fill = SolidColor(ThemeAccessor.colors.palette.primary)
                )
                // The bar runs from 10.381 to 25.619 at y 18, a length of 15.238 units with
                // midpoint (10.381 + 25.619) / 2 = 18, so it stays centered in the disc. With
                // 2-unit round caps it extends about one unit past each end.
                path(
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                    pathBuilder = {
                        moveTo(10.381f, 18f)
                        horizontalLineTo(25.619f)
                    },
                    stroke = SolidColor(ThemeAccessor.colors.palette.outline)
                )
            }.build()
        cachedIcon = newIcon
        return newIcon
    }
