/*
 * Provides a 16 by 16 icon drawn in the theme's surface colour: a stroked closed outline with a
 * pointed tail and three small filled dots inside it. The getter caches the built vector in two
 * file-level fields and returns it while the current surface colour equals the one recorded at
 * build time. In inspection mode the cache is bypassed, so the vector is rebuilt on every read
 * there.
 */
package app.theme.avocadoicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.theme.ThemeAccessor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Built and then reused from _VeldeTraComment. The cached vector is rebuilt whenever the
 * theme's surface colour differs from the one it was built with.
 */
val VeldeTraCommentIcon: ImageVector
    @Composable
    get() {

        val surface = ThemeAccessor.colors.palette.surface
        // All three conditions must hold to reuse the cache: a vector exists, the surface colour
        // is unchanged (a theme switch forces a rebuild), and this is not inspection mode.
        if (_VeldeTraComment != null && _VeldeTraCommentSurface == surface && !LocalInspectionMode.current){
            return _VeldeTraComment!!
        }

        val builder = ImageVector.Builder(
            name = "VeldeTraComment",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )
        // The stroke reads the same surface colour that is stored as the cache key, so the key
        // always matches what is drawn.
        val stroke = SolidColor(ThemeAccessor.colors.palette.surface)
        val strokeLineCap = StrokeCap.Round
        val strokeLineJoin = StrokeJoin.Round
        val fillRule = PathFillType.EvenOdd
        val strokeLineMiter = 4.0f
        // The outline starts at the bottom centre (8.381, 12.585) and curves round the right edge
        // at x 14.477, the top at y 2.286 and the left at x 2.286. It then goes out to the tail
        // tip at (2.667, 13.905), comes back in at (5.651, 12.04) and closes at the start.
        val path = PathBuilder().apply {
            moveTo(8.381f, 12.585f)
            curveTo(11.748f, 12.585f, 14.477f, 10.279f, 14.477f, 7.435f)
            curveTo(14.477f, 4.591f, 11.748f, 2.286f, 8.381f, 2.286f)
            curveTo(5.015f, 2.286f, 2.286f, 4.591f, 2.286f, 7.435f)
            curveTo(2.286f, 8.545f, 2.702f, 9.574f, 3.41f, 10.415f)
            lineTo(2.667f, 13.905f)
            lineTo(5.651f, 12.04f)
            curveTo(6.472f, 12.388f, 7.4f, 12.585f, 8.381f, 12.585f)
            close()
        }
        // Stroked only with no fill, 1 unit wide, which is 1dp at the default size because the
        // 16-unit viewport maps to 16dp.
        builder.addPath(
            pathData = path.nodes,
            pathFillType = fillRule,
            fill = null,
            fillAlpha = 1f,
            stroke = stroke,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = strokeLineCap,
            strokeLineJoin = strokeLineJoin,
            strokeLineMiter = strokeLineMiter
        )
        val fill2 = SolidColor(ThemeAccessor.colors.palette.surface)
        val fillRule2 = PathFillType.EvenOdd
        // Three round dots of radius 0.762 centred on y 7.619 at x 5.333, 8.381 and 11.429, about
        // 3.05 apart. Each dot is four curves joined end to end.
        val path2 = PathBuilder().apply {
            moveTo(8.381f, 8.381f)
            curveTo(8.762f, 8.381f, 9.143f, 8.0f, 9.143f, 7.619f)
            curveTo(9.143f, 7.238f, 8.762f, 6.857f, 8.381f, 6.857f)
            curveTo(8.0f, 6.857f, 7.62f, 7.238f, 7.62f, 7.619f)
            curveTo(7.62f, 8.0f, 8.0f, 8.381f, 8.381f, 8.381f)
            close()
            moveTo(5.333f, 8.381f)
            curveTo(5.714f, 8.381f, 6.095f, 8.0f, 6.095f, 7.619f)
            curveTo(6.095f, 7.238f, 5.714f, 6.857f, 5.333f, 6.857f)
            curveTo(4.952f, 6.857f, 4.572f, 7.238f, 4.572f, 7.619f)
            curveTo(4.572f, 8.0f, 4.952f, 8.381f, 5.333f, 8.381f)
            close()
            moveTo(11.429f, 8.381f)
            curveTo(11.81f, 8.381f, 12.191f, 8.0f, 12.191f, 7.619f)
            curveTo(12.191f, 7.238f, 11.81f, 6.857f, 11.429f, 6.857f)
            curveTo(11.048f, 6.857f, 10.667f, 7.238f, 10.667f, 7.619f)
            curveTo(10.667f, 8.0f, 11.048f, 8.381f, 11.429f, 8.381f)
            close()
        }
        // Fill only with stroke null, so the zero width, butt cap and miter join have no visible
        // effect.
        builder.addPath(
            pathData = path2.nodes,
            pathFillType = fillRule2,
            fill = fill2,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = strokeLineMiter
        )
        // The vector and its surface colour are stored together so the next read can compare them.
        _VeldeTraComment = builder.build()
        _VeldeTraCommentSurface = surface
        return _VeldeTraComment!!
    }

/**
 * Helper property to cache the built ImageVector
 */
private var _VeldeTraComment: ImageVector? = null

/**
 * Surface colour the cached ImageVector was built with
 */
private var _VeldeTraCommentSurface: Color? = null
