/*
 * Builds a 36 dp round icon with an X drawn in the theme's stroke colour and caches it at file
 * level. The getter reads the colour first and returns cachedImageVector when cachedBrush equals
 * it. Otherwise it builds a new vector and stores the vector and the colour together in also, so
 * both describe the same drawing. Both variables are private to this file, so the same names in
 * the other icon files hold separate caches.
 */
package gb.cydatra.pro.ui.theme.icon.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Suppress("SpellCheckingInspection")
public val CartDeleteProduct: ImageVector
    @Composable
    get() {
        // Built once per stroke colour and kept in cachedImageVector. Later calls return that same
        // instance until ThemeAccessor gives a different stroke colour, which builds it again.
        val brush = ThemeAccessor.colors.brush.value
        // takeIf yields null on the first call, when nothing is cached, and also when the colour
        // has changed, so either case falls through the elvis to a fresh build.
        return cachedImageVector?.takeIf { cachedBrush == brush } ?: ImageVector.Builder(
            name = "CartDeleteProduct", defaultWidth = 36.0.dp, defaultHeight = 36.0.dp,
            viewportWidth = 36.0f, viewportHeight = 36.0f
        ).apply {
            // The cross is clipped to the round outline
            group(
                clipPathData = PathData {
                    // The clip is the circle of radius 18 centred at (18,18). Starting at the top
                    // middle, four quarter arcs pass through (36,18), (18,36) and (0,18) and
                    // return, touching all four edges of the viewport.
                    moveTo(x = 18.0f, y = 0.0f)
                    lineTo(x = 18.0f, y = 0.0f)
                    arcTo(
                        horizontalEllipseRadius = 18.0f,
                        verticalEllipseRadius = 18.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 36.0f,
                        y1 = 18.0f
                    )
                    lineTo(x = 36.0f, y = 18.0f)
                    arcTo(
                        horizontalEllipseRadius = 18.0f,
                        verticalEllipseRadius = 18.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 18.0f,
                        y1 = 36.0f
                    )
                    lineTo(x = 18.0f, y = 36.0f)
                    arcTo(
                        horizontalEllipseRadius = 18.0f,
                        verticalEllipseRadius = 18.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 0.0f,
                        y1 = 18.0f
                    )
                    lineTo(x = 0.0f, y = 18.0f)
                    arcTo(
                        horizontalEllipseRadius = 18.0f,
                        verticalEllipseRadius = 18.0f,
                        theta = 0.0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 18.0f,
                        y1 = 0.0f
                    )
                    close()
                }
            ) {
                // One diagonal of the X, from (23.714,23.714) to (12.286,12.286) through the
                // centre (18,18); fill is null, so only the 1-unit stroke shows.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(brush),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(x = 23.714f, y = 23.714f)
                    lineTo(x = 12.286f, y = 12.286f)
                }
                // The other diagonal swaps the y values, so the strokes cross at (18,18). Each end
                // lies 5.714 × √2 ≈ 8.08 from the centre, and the round cap adds 0.5, about 8.6 in
                // all, well inside the radius-18 clip.
                path(
                    fill = null,
                    fillAlpha = 1.0f,
                    stroke = SolidColor(brush),
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(x = 23.714f, y = 12.286f)
                    lineTo(x = 12.286f, y = 23.714f)
                }
            }
        }.build().also {
            // Runs only after build() returns, so a build that throws leaves the previous cache as
            // it was; the colour is stored alongside, so the next equality check refers to this
            // exact drawing.
            cachedImageVector = it
            cachedBrush = brush
        }
    }

/**
 * Null until the first read of CartDeleteProduct; it is replaced whenever the stroke colour
 * changes, so only the vector for the latest colour is kept.
 */
private var cachedImageVector: ImageVector? = null

/** The stroke colour that cachedImageVector was built with. */
private var cachedBrush: Any? = null
