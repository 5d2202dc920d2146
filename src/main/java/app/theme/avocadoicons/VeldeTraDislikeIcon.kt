/*
 * Builds a 24 by 24 icon in two states: a larger closed outline with a rounded rectangle to its
 * left. Both are stroked in onSurface and filled with primary when active, or with transparent
 * when inactive. Each state has its own cached vector, paired with the list of theme colours it
 * was built with. A cached vector is returned while that list still equals the current one and
 * inspection mode is off. Otherwise the vector is rebuilt and stored.
 */
package app.theme.avocadoicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.theme.ThemeAccessor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

@Composable
fun getVeldeTraDislike(active : Boolean): ImageVector {
    // The key also holds surface, although drawing uses only primary and onSurface, so a change to
    // surface alone still forces a rebuild. The lists are compared element by element.
    val themeColors = listOf(ThemeAccessor.colors.palette.primary, ThemeAccessor.colors.onSurface, ThemeAccessor.colors.palette.surface)
    // Each state checks only its own cache, so building one state never evicts the other.
    if (active && activeIcon != null && activeIconColors == themeColors && !LocalInspectionMode.current){
        return activeIcon!!
    }

    if (!active && inactiveIcon != null && inactiveIconColors == themeColors && !LocalInspectionMode.current){
        return inactiveIcon!!
    }

    val builder = ImageVector.Builder(
        name = if (active) "VeldeTraDislikeActive" else "VeldeTraDislikeInactive",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    // Inactive uses a transparent fill, so only the onSurface stroke shows. Active fills with
    // primary; both states stroke with onSurface.
    val fill = if (active)SolidColor(ThemeAccessor.colors.palette.primary) else SolidColor(Color.Transparent)
    val stroke = SolidColor(ThemeAccessor.colors.onSurface)
    val strokeLineCap = StrokeCap.Round
    val strokeLineJoin = StrokeJoin.Round
    val fillRule = PathFillType.NonZero
    val strokeLineMiter = 4.0f
    // The outline's left side runs down x 7.428 from y 6.286 to 14.286, which meets the right edge
    // of the rectangle drawn next at x 7.429.
    val path = PathBuilder().apply {
        moveTo(15.592f, 4.849f)
        lineTo(11.999f, 6.286f)

        horizontalLineTo(7.428f)
        verticalLineTo(14.286f)
        horizontalLineTo(9.713f)
        lineTo(12.915f, 20.571f)
        curveTo(13.577f, 20.571f, 14.143f, 20.337f, 14.612f, 19.868f)
        curveTo(15.08f, 19.4f, 15.315f, 18.834f, 15.315f, 18.171f)
        lineTo(14.286f, 15.428f)
        lineTo(18.893f, 13.893f)
        curveTo(20.034f, 13.513f, 20.675f, 12.32f, 20.389f, 11.173f)
        lineTo(20.31f, 10.922f)
        lineTo(18.535f, 6.187f)
        curveTo(18.092f, 5.005f, 16.774f, 4.406f, 15.592f, 4.849f)
        close()
    }
    // Uses NonZero fill with a 1-unit round-capped, round-joined stroke, the same settings as the
    // rectangle below.
    builder.addPath(
        pathData = path.nodes,
        pathFillType = fillRule,
        fill = fill,
        fillAlpha = 1f,
        stroke = stroke,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = strokeLineMiter
    )
    val fill2 = if (active)SolidColor(ThemeAccessor.colors.palette.primary) else SolidColor(Color.Transparent)
    val stroke2 = SolidColor(ThemeAccessor.colors.onSurface)
    val fillRule2 = PathFillType.NonZero
    val path2 = PathBuilder().apply {
        // The rectangle spans x 2.857 to 7.429 and y 4.0 to 15.428, with corners rounded by about
        // 1.143 units.
        moveTo(4.0f, 15.428f)
        horizontalLineTo(6.286f)
        curveTo(6.917f, 15.428f, 7.429f, 14.917f, 7.429f, 14.285f)
        verticalLineTo(5.143f)
        curveTo(7.429f, 4.511f, 6.917f, 4.0f, 6.286f, 4.0f)
        horizontalLineTo(4.0f)
        curveTo(3.369f, 4.0f, 2.857f, 4.511f, 2.857f, 5.143f)
        verticalLineTo(14.285f)
        curveTo(2.857f, 14.917f, 3.369f, 15.428f, 4.0f, 15.428f)
        close()
    }
    builder.addPath(
        pathData = path2.nodes,
        pathFillType = fillRule2,
        fill = fill2,
        fillAlpha = 1f,
        stroke = stroke2,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = strokeLineMiter
    )


    // The vector is built once for the requested state and stored with its colour key. The value
    // returned is the field just written.
    if (active) { activeIcon = builder.build(); activeIconColors = themeColors }
    else { inactiveIcon = builder.build(); inactiveIconColors = themeColors }
    return if (active) activeIcon!! else inactiveIcon!!
}

/**
 * Helper properties to cache the built ImageVectors
 */
private var activeIcon : ImageVector? = null
/**
 * Each cached vector is rebuilt when the theme colours it was built with change.
 */
private var inactiveIcon : ImageVector? = null
/**
 * These hold the Color list each vector was built with. They stay null until that state is first
 * built, which makes the equality check fail.
 */
private var activeIconColors : List<Any>? = null
private var inactiveIconColors : List<Any>? = null
