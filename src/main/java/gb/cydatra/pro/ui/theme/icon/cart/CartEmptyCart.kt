/*
 * Builds a 64 dp icon from one filled path in the theme's accent colour and caches it at file
 * level, rebuilding only when the accent changes. One outline traces a slanted frame, a thin arm
 * ending at the top left and two round rings at the bottom. Three smaller subpaths then cut holes
 * in it: one in each ring and a window inside the frame. The holes come from winding: they run
 * opposite to the outline, which PathFillType.NonZero leaves unfilled. Every band of the shape is
 * about 2.414 units thick.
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
public val CartEmptyCart: ImageVector
    @Composable
    get() {
        // Built once and kept in cachedImageVector with the accent colour it used. Later calls
        // return that same instance while ThemeAccessor gives the same accent, and rebuild it otherwise.
        val accent = ThemeAccessor.colors.brush.accent
        // On the first read cachedImageVector is null, and after an accent change takeIf returns
        // null, so both cases fall through the elvis to a new build.
        return cachedImageVector?.takeIf { cachedAccent == accent } ?: ImageVector.Builder(
            name = "CartEmptyCart", defaultWidth = 64.0.dp, defaultHeight = 64.0.dp,
            viewportWidth = 64.0f, viewportHeight = 64.0f
        ).apply {
            // Drawn by fill alone: stroke is null and the stroke width is 0, so every visible edge
            // comes from the path geometry.
            path(
                fill = SolidColor(accent),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts at the bottom end of the frame's right edge and runs up to
                // (53.302,20.143), leaning outward by 2.455 units over that height.
                moveTo(x = 50.847f, y = 33.584f)
                lineTo(x = 53.302f, y = 20.143f)
                // These four curves round the top-right corner and end at (52.115,18.715), the
                // height of the top edge.
                curveTo(
                    x1 = 53.332f,
                    y1 = 19.970f,
                    x2 = 53.324f,
                    y2 = 19.792f,
                    x3 = 53.278f,
                    y3 = 19.622f
                )
                curveTo(
                    x1 = 53.233f,
                    y1 = 19.452f,
                    x2 = 53.152f,
                    y2 = 19.294f,
                    x3 = 53.040f,
                    y3 = 19.157f
                )
                curveTo(
                    x1 = 52.930f,
                    y1 = 19.018f,
                    x2 = 52.789f,
                    y2 = 18.906f,
                    x3 = 52.629f,
                    y3 = 18.829f
                )
                curveTo(
                    x1 = 52.468f,
                    y1 = 18.752f,
                    x2 = 52.293f,
                    y2 = 18.713f,
                    x3 = 52.115f,
                    y3 = 18.715f
                )
                // Keeps y at 18.715 and runs left along the top edge; the window's top edge at
                // 21.129 lies 2.414 below it, which is the frame thickness.
                horizontalLineTo(x = 19.318f)
                // Leaves the frame and climbs up and to the left along the arm to (18.272,12.981).
                lineTo(x = 18.272f, y = 12.981f)
                // Two curves bend the arm into the horizontal, reaching (15.516,10.667), the upper
                // side of its straight tip.
                curveTo(
                    x1 = 18.159f,
                    y1 = 12.332f,
                    x2 = 17.820f,
                    y2 = 11.745f,
                    x3 = 17.316f,
                    y3 = 11.321f
                )
                curveTo(
                    x1 = 16.811f,
                    y1 = 10.898f,
                    x2 = 16.174f,
                    y2 = 10.666f,
                    x3 = 15.516f,
                    y3 = 10.667f
                )
                horizontalLineTo(x = 11.874f)
                // These four curves form a half circle of radius 1.207 centred at (11.874,11.874).
                // It rounds off the tip from its top at y 10.667 to its bottom at y 13.081, a tip
                // 2.414 tall.
                curveTo(
                    x1 = 11.554f,
                    y1 = 10.667f,
                    x2 = 11.247f,
                    y2 = 10.794f,
                    x3 = 11.020f,
                    y3 = 11.020f
                )
                curveTo(
                    x1 = 10.794f,
                    y1 = 11.247f,
                    x2 = 10.667f,
                    y2 = 11.554f,
                    x3 = 10.667f,
                    y3 = 11.874f
                )
                curveTo(
                    x1 = 10.667f,
                    y1 = 12.194f,
                    x2 = 10.794f,
                    y2 = 12.501f,
                    x3 = 11.020f,
                    y3 = 12.727f
                )
                curveTo(
                    x1 = 11.247f,
                    y1 = 12.954f,
                    x2 = 11.554f,
                    y2 = 13.081f,
                    x3 = 11.874f,
                    y3 = 13.081f
                )
                horizontalLineTo(x = 15.516f)
                // A short bend leads into the long left edge, which starts at (15.898,13.403).
                curveTo(
                    x1 = 15.606f,
                    y1 = 13.084f,
                    x2 = 15.693f,
                    y2 = 13.117f,
                    x3 = 15.763f,
                    y3 = 13.175f
                )
                curveTo(
                    x1 = 15.832f,
                    y1 = 13.234f,
                    x2 = 15.880f,
                    y2 = 13.314f,
                    x3 = 15.898f,
                    y3 = 13.403f
                )
                // The long left edge runs down to (21.471,44.026), where the left ring begins.
                lineTo(x = 21.471f, y = 44.026f)
                // These curves go round the left ring's outer side, centred at (24.751,48.091)
                // with a radius of about 5.23; for example, (25.060,53.324) lies 5.233 below the
                // centre.
                curveTo(
                    x1 = 20.782f,
                    y1 = 44.581f,
                    x2 = 20.245f,
                    y2 = 45.301f,
                    x3 = 19.910f,
                    y3 = 46.12f
                )
                curveTo(
                    x1 = 19.574f,
                    y1 = 46.939f,
                    x2 = 19.452f,
                    y2 = 47.829f,
                    x3 = 19.555f,
                    y3 = 48.708f
                )
                curveTo(
                    x1 = 19.657f,
                    y1 = 49.586f,
                    x2 = 19.981f,
                    y2 = 50.425f,
                    x3 = 20.495f,
                    y3 = 51.144f
                )
                curveTo(
                    x1 = 21.010f,
                    y1 = 51.864f,
                    x2 = 21.698f,
                    y2 = 52.442f,
                    x3 = 22.497f,
                    y3 = 52.823f
                )
                curveTo(
                    x1 = 23.295f,
                    y1 = 53.204f,
                    x2 = 24.177f,
                    y2 = 53.376f,
                    x3 = 25.060f,
                    y3 = 53.324f
                )
                curveTo(
                    x1 = 25.943f,
                    y1 = 53.272f,
                    x2 = 26.799f,
                    y2 = 52.997f,
                    x3 = 27.546f,
                    y3 = 52.524f
                )
                curveTo(
                    x1 = 28.294f,
                    y1 = 52.051f,
                    x2 = 28.910f,
                    y2 = 51.397f,
                    x3 = 29.336f,
                    y3 = 50.621f
                )
                curveTo(
                    x1 = 29.762f,
                    y1 = 49.846f,
                    x2 = 29.984f,
                    y2 = 48.975f,
                    x3 = 29.982f,
                    y3 = 48.091f
                )
                // The last curve of the left ring meets the bottom bar at (29.157,45.274), 4.406
                // to the right of the ring's centre.
                curveTo(
                    x1 = 29.986f,
                    y1 = 47.092f,
                    x2 = 29.700f,
                    y2 = 46.113f,
                    x3 = 29.157f,
                    y3 = 45.274f
                )
                // The bottom bar between the rings runs at y 45.274. Its end at 41.270 is also
                // 4.406 from the right ring's centre at 45.676, so the two joins mirror each
                // other.
                horizontalLineTo(x = 41.270f)
                // These curves go round the right ring's outer side with the same radius and end
                // at its top point (45.676,42.859), 5.232 above its centre at y 48.091.
                curveTo(
                    x1 = 40.728f,
                    y1 = 46.113f,
                    x2 = 40.441f,
                    y2 = 47.092f,
                    x3 = 40.445f,
                    y3 = 48.091f
                )
                curveTo(
                    x1 = 40.445f,
                    y1 = 49.125f,
                    x2 = 40.752f,
                    y2 = 50.137f,
                    x3 = 41.327f,
                    y3 = 50.997f
                )
                curveTo(
                    x1 = 41.901f,
                    y1 = 51.857f,
                    x2 = 42.718f,
                    y2 = 52.528f,
                    x3 = 43.674f,
                    y3 = 52.924f
                )
                curveTo(
                    x1 = 44.630f,
                    y1 = 53.320f,
                    x2 = 45.682f,
                    y2 = 53.423f,
                    x3 = 46.697f,
                    y3 = 53.222f
                )
                curveTo(
                    x1 = 47.712f,
                    y1 = 53.020f,
                    x2 = 48.644f,
                    y2 = 52.521f,
                    x3 = 49.375f,
                    y3 = 51.790f
                )
                curveTo(
                    x1 = 50.107f,
                    y1 = 51.058f,
                    x2 = 50.605f,
                    y2 = 50.126f,
                    x3 = 50.807f,
                    y3 = 49.111f
                )
                curveTo(
                    x1 = 51.009f,
                    y1 = 48.097f,
                    x2 = 50.905f,
                    y2 = 47.045f,
                    x3 = 50.509f,
                    y3 = 46.089f
                )
                curveTo(
                    x1 = 50.113f,
                    y1 = 45.133f,
                    x2 = 49.443f,
                    y2 = 44.316f,
                    x3 = 48.583f,
                    y3 = 43.741f
                )
                curveTo(
                    x1 = 47.722f,
                    y1 = 43.166f,
                    x2 = 46.711f,
                    y2 = 42.859f,
                    x3 = 45.676f,
                    y3 = 42.859f
                )
                // Runs back left along y 42.859, the top of the bar joining the rings, which makes
                // the bar 45.274 − 42.859 = 2.415 thick.
                horizontalLineTo(x = 23.705f)
                // Climbs the inner side of the left edge up to y 37.226, the frame's lower edge.
                lineTo(x = 22.678f, y = 37.226f)
                // Runs along the frame's lower edge; the window's bottom at 34.811 lies 2.415
                // above it.
                horizontalLineTo(x = 46.501f)
                // These two curves round the bottom-right corner back to the start point, closing
                // the outline.
                curveTo(
                    x1 = 47.537f,
                    y1 = 37.223f,
                    x2 = 48.540f,
                    y2 = 36.857f,
                    x3 = 49.334f,
                    y3 = 36.192f
                )
                curveTo(
                    x1 = 50.128f,
                    y1 = 35.527f,
                    x2 = 50.664f,
                    y2 = 34.604f,
                    x3 = 50.847f,
                    y3 = 33.584f
                )
                // close() ends the outer subpath; each following moveTo starts another subpath in
                // the same path, so all four are filled together under one fill rule.
                close()
                // This subpath is the hole in the left ring: a circle of radius 2.817 about
                // (24.751,48.091). It starts at the rightmost point and goes down first, opposite
                // to the outline, so NonZero leaves it empty and the ring stays 5.232 − 2.817 =
                // 2.415 wide.
                moveTo(x = 27.568f, y = 48.091f)
                curveTo(
                    x1 = 27.568f,
                    y1 = 48.648f,
                    x2 = 27.403f,
                    y2 = 49.193f,
                    x3 = 27.093f,
                    y3 = 49.656f
                )
                curveTo(
                    x1 = 26.784f,
                    y1 = 50.119f,
                    x2 = 26.344f,
                    y2 = 50.480f,
                    x3 = 25.829f,
                    y3 = 50.693f
                )
                curveTo(
                    x1 = 25.314f,
                    y1 = 50.906f,
                    x2 = 24.748f,
                    y2 = 50.962f,
                    x3 = 24.201f,
                    y3 = 50.854f
                )
                curveTo(
                    x1 = 23.655f,
                    y1 = 50.745f,
                    x2 = 23.153f,
                    y2 = 50.477f,
                    x3 = 22.759f,
                    y3 = 50.083f
                )
                curveTo(
                    x1 = 22.365f,
                    y1 = 49.689f,
                    x2 = 22.097f,
                    y2 = 49.187f,
                    x3 = 21.988f,
                    y3 = 48.640f
                )
                curveTo(
                    x1 = 21.879f,
                    y1 = 48.094f,
                    x2 = 21.935f,
                    y2 = 47.528f,
                    x3 = 22.149f,
                    y3 = 47.013f
                )
                curveTo(
                    x1 = 22.362f,
                    y1 = 46.498f,
                    x2 = 22.723f,
                    y2 = 46.058f,
                    x3 = 23.186f,
                    y3 = 45.749f
                )
                curveTo(
                    x1 = 23.649f,
                    y1 = 45.439f,
                    x2 = 24.194f,
                    y2 = 45.274f,
                    x3 = 24.751f,
                    y3 = 45.274f
                )
                curveTo(
                    x1 = 25.498f,
                    y1 = 45.274f,
                    x2 = 26.215f,
                    y2 = 45.571f,
                    x3 = 26.743f,
                    y3 = 46.099f
                )
                curveTo(
                    x1 = 27.271f,
                    y1 = 46.627f,
                    x2 = 27.568f,
                    y2 = 47.344f,
                    x3 = 27.568f,
                    y3 = 48.091f
                )
                close()
                // The same hole, shifted right by 20.925 to the right ring's centre
                // (45.676,48.091), with the same radius and direction.
                moveTo(x = 48.493f, y = 48.091f)
                curveTo(
                    x1 = 48.493f,
                    y1 = 48.648f,
                    x2 = 48.328f,
                    y2 = 49.193f,
                    x3 = 48.018f,
                    y3 = 49.656f
                )
                curveTo(
                    x1 = 47.709f,
                    y1 = 50.119f,
                    x2 = 47.269f,
                    y2 = 50.480f,
                    x3 = 46.754f,
                    y3 = 50.693f
                )
                curveTo(
                    x1 = 46.239f,
                    y1 = 50.906f,
                    x2 = 45.673f,
                    y2 = 50.962f,
                    x3 = 45.127f,
                    y3 = 50.854f
                )
                curveTo(
                    x1 = 44.580f,
                    y1 = 50.745f,
                    x2 = 44.078f,
                    y2 = 50.477f,
                    x3 = 43.684f,
                    y3 = 50.083f
                )
                curveTo(
                    x1 = 43.291f,
                    y1 = 49.689f,
                    x2 = 43.022f,
                    y2 = 49.187f,
                    x3 = 42.914f,
                    y3 = 48.640f
                )
                curveTo(
                    x1 = 42.805f,
                    y1 = 48.094f,
                    x2 = 42.861f,
                    y2 = 47.528f,
                    x3 = 43.074f,
                    y3 = 47.013f
                )
                curveTo(
                    x1 = 43.287f,
                    y1 = 46.498f,
                    x2 = 43.648f,
                    y2 = 46.058f,
                    x3 = 44.111f,
                    y3 = 45.749f
                )
                curveTo(
                    x1 = 44.575f,
                    y1 = 45.439f,
                    x2 = 45.119f,
                    y2 = 45.274f,
                    x3 = 45.676f,
                    y3 = 45.274f
                )
                curveTo(
                    x1 = 46.423f,
                    y1 = 45.274f,
                    x2 = 47.140f,
                    y2 = 45.571f,
                    x3 = 47.668f,
                    y3 = 46.099f
                )
                curveTo(
                    x1 = 48.196f,
                    y1 = 46.627f,
                    x2 = 48.493f,
                    y2 = 47.344f,
                    x3 = 48.493f,
                    y3 = 48.091f
                )
                close()
                // This subpath is the window inside the frame. It runs left to right along the top
                // and then down the right side, again opposite to the outline, so it stays
                // unfilled.
                moveTo(x = 19.761f, y = 21.129f)
                horizontalLineTo(x = 50.666f)
                // The window's slanted right side runs roughly parallel to the outer right edge,
                // keeping the frame's width about even down that side.
                lineTo(x = 48.473f, y = 33.161f)
                curveTo(
                    x1 = 48.389f,
                    y1 = 33.623f,
                    x2 = 48.145f,
                    y2 = 34.041f,
                    x3 = 47.785f,
                    y3 = 34.342f
                )
                curveTo(
                    x1 = 47.425f,
                    y1 = 34.644f,
                    x2 = 46.971f,
                    y2 = 34.810f,
                    x3 = 46.501f,
                    y3 = 34.811f
                )
                // The bottom edge at y 34.811 runs back to x 22.256, then the left side climbs to
                // the start, closing the window.
                horizontalLineTo(x = 22.256f)
                lineTo(x = 19.761f, y = 21.129f)
                close()
            }
        }.build().also {
            // Runs only after build() returns, and stores the accent with the vector, so the next
            // equality check matches this exact drawing.
            cachedImageVector = it
            cachedAccent = accent
        }
    }

/**
 * Private to this file, so it shares no state with the same-named caches in other icon files; null
 * until the first read.
 */
private var cachedImageVector: ImageVector? = null

/**
 * Color compares by value, so an equal accent from a different Color instance still counts as a
 * cache hit.
 */
private var cachedAccent: Color? = null
