/*
 * Builds a 32 dp outline icon stroked in the theme's accent colour and caches it at file level,
 * rebuilding only when the accent changes. One stroked path draws a box with rounded bottom
 * corners, a wider lid, a vertical centre line and two loops above the lid. Each moveTo starts a
 * new open subpath, so the pieces are drawn as separate 1-unit strokes with round caps and joins.
 * The drawing is mirror-symmetric about x = 16; for example, 6.857 and 25.143 sum to 32.
 */
package gb.cydatra.pro.ui.theme.icon.cart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Suppress("SpellCheckingInspection")
public val CartGift: ImageVector
    @Composable
    get() {
        // Built once and kept in cachedImageVector with the accent colour it used. Later calls
        // return that same instance while ThemeAccessor gives the same accent, and rebuild it otherwise.
        val accent = ThemeAccessor.colors.brush.accent
        // A null cache on the first read, or a changed accent that makes takeIf return null, both
        // fall through to a new build.
        return cachedImageVector?.takeIf { cachedAccent == accent } ?: ImageVector.Builder(
            name = "CartGift", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
            viewportWidth = 32.0f, viewportHeight = 32.0f
        ).apply {
            // fill is null, so nothing inside the box or lid is painted; only the strokes show.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(accent),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The line where the lid meets the box is drawn on its own, so the box side below
                // starts again from the same point.
                moveTo(x = 6.857f, y = 16.0f)
                horizontalLineTo(x = 25.143f)
                moveTo(x = 6.857f, y = 16.0f)
                // The box's left side drops to 23.619, then a corner of radius 3.048 brings it to
                // the bottom at 26.667.
                verticalLineTo(y = 23.619f)
                curveTo(
                    x1 = 6.857f,
                    y1 = 25.302f,
                    x2 = 8.222f,
                    y2 = 26.667f,
                    x3 = 9.905f,
                    y3 = 26.667f
                )
                horizontalLineTo(x = 22.095f)
                curveTo(
                    x1 = 23.778f,
                    y1 = 26.667f,
                    x2 = 25.143f,
                    y2 = 25.302f,
                    x3 = 25.143f,
                    y3 = 23.619f
                )
                verticalLineTo(y = 16.0f)
                // The lid restarts from (6.857,16). Corners of radius 1.524 and straight sides
                // give a lid from x 5.333 to 26.667 and y 11.429 to 16, which overhangs the box by
                // 1.524 on each side.
                moveTo(x = 6.857f, y = 16.0f)
                curveTo(
                    x1 = 6.015f,
                    y1 = 16.0f,
                    x2 = 5.333f,
                    y2 = 15.318f,
                    x3 = 5.333f,
                    y3 = 14.476f
                )
                verticalLineTo(y = 12.952f)
                curveTo(
                    x1 = 5.333f,
                    y1 = 12.111f,
                    x2 = 6.015f,
                    y2 = 11.429f,
                    x3 = 6.857f,
                    y3 = 11.429f
                )
                horizontalLineTo(x = 25.143f)
                curveTo(
                    x1 = 25.984f,
                    y1 = 11.429f,
                    x2 = 26.667f,
                    y2 = 12.111f,
                    x3 = 26.667f,
                    y3 = 12.952f
                )
                verticalLineTo(y = 14.476f)
                curveTo(
                    x1 = 26.667f,
                    y1 = 15.318f,
                    x2 = 25.984f,
                    y2 = 16.0f,
                    x3 = 25.143f,
                    y3 = 16.0f
                )
                // The centre line runs from the lid's top down through the box to its bottom at
                // 26.667.
                moveTo(x = 16.0f, y = 11.429f)
                verticalLineTo(y = 26.667f)
                // The left loop goes out from the centre to x 11.429, then two curves rise to
                // (11.429,6.857) and come back to (16,8.381).
                moveTo(x = 16.0f, y = 11.429f)
                horizontalLineTo(x = 11.429f)
                curveTo(
                    x1 = 10.238f,
                    y1 = 10.238f,
                    x2 = 10.238f,
                    y2 = 8.047f,
                    x3 = 11.429f,
                    y3 = 6.857f
                )
                curveTo(
                    x1 = 12.619f,
                    y1 = 5.667f,
                    x2 = 16.0f,
                    y2 = 6.095f,
                    x3 = 16.0f,
                    y3 = 8.381f
                )
                // Extends the centre line above the lid up to y 8.381, where both loops end.
                moveTo(x = 16.0f, y = 11.429f)
                verticalLineTo(y = 8.381f)
                // The right loop mirrors the left about x = 16: 20.571 = 32 − 11.429, and 21.761
                // is about 32 − 10.238.
                moveTo(x = 16.0f, y = 11.429f)
                horizontalLineTo(x = 20.571f)
                curveTo(
                    x1 = 21.761f,
                    y1 = 10.238f,
                    x2 = 21.761f,
                    y2 = 8.047f,
                    x3 = 20.571f,
                    y3 = 6.857f
                )
                curveTo(
                    x1 = 19.381f,
                    y1 = 5.667f,
                    x2 = 16.0f,
                    y2 = 6.095f,
                    x3 = 16.0f,
                    y3 = 8.381f
                )
            }
        }.build().also {
            // Runs only after build() returns, with the accent stored alongside, so the cached
            // vector matches cachedAccent.
            cachedImageVector = it
            cachedAccent = accent
        }
    }

/**
 * Private to this file and null until the first read; kept apart from same-named variables in the
 * other icon files.
 */
private var cachedImageVector: ImageVector? = null

/**
 * Color compares by value, so an equal accent is a cache hit even when it comes from another Color
 * instance.
 */
private var cachedAccent: Color? = null
