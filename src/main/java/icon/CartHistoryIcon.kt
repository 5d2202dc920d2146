/*
 * Builds the CartHistory vector icon on its first read and keeps it in a file-private cache, so
 * every later read returns the same ImageVector. Everything is drawn as one filled path inside a
 * clip group. The apparent lines and arcs are stored as closed outlines about one viewport unit
 * wide, and small half-disc pieces stand in for rounded ends. The fill colour comes from
 * ThemeAccessor.colors.cart.icon during the build, so the cached vector keeps whatever colour that
 * returned on the first read. The getter is marked @Composable, so it can only be read from
 * composable code.
 */
package icon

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

/**
 * Private at top level, so it is visible only in this file, and the other icon files declare their
 * own cachedVector without clashing. It is null until the first read of CartHistory.
 */
private var cachedVector : ImageVector? = null
val CartHistory: ImageVector
    @Composable
    get() {
        // Once built, the vector is returned unchanged. Nothing in this file resets the cache, so
        // a new path or colour only shows up when the vector is built again in a new process.
        if (cachedVector != null) return cachedVector!!

        // The viewport matches the default size, so one path unit maps to one dp. The 25-unit
        // height leaves a half-unit band above and below the 24-unit square that the clip selects.
        return ImageVector.Builder(
            name = "CartHistory",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            group(
                name = "",
                clipPathData = PathData {
                    // The clip rectangle spans the full 24-unit width from y 0.5 to 24.5, and
                    // anything outside it is cut off. For example, the point at x -0.068 on the
                    // left corner piece falls outside it.
                    moveTo(0f, 0.5f)
                    horizontalLineToRelative(24f)
                    verticalLineToRelative(24f)
                    horizontalLineToRelative(-24f)
                    close()
                }
            ) {
                // NonZero fill makes overlapping subpaths add up instead of cancelling, which
                // matters because the bars, joints and caps below overlap at shared points. The
                // stroke settings have no effect: no stroke brush is passed and the width is 0.
                path(
                    name = "",
                    pathFillType = PathFillType.NonZero,
                    fillAlpha = 1f,
                    fill = SolidColor(ThemeAccessor.colors.cart.icon),
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                ) {
                    // Half-disc of radius 0.5 below (3.857, 12.7) that rounds the end where the
                    // arc band meets the short connector.
                    moveTo(3.357f, 12.702f)
                    curveTo(3.359f, 12.978f, 3.584f, 13.201f, 3.86f, 13.199f)
                    curveTo(4.136f, 13.198f, 4.359f, 12.973f, 4.357f, 12.697f)
                    lineTo(3.857f, 12.699f)
                    lineTo(3.357f, 12.702f)
                    close()
                    moveTo(8.43f, 4.726f)
                    lineTo(8.68f, 5.159f)
                    lineTo(8.43f, 4.726f)
                    close()
                    // Half-disc that rounds the lower-left end of the large curved band at (5.084,
                    // 17.216).
                    moveTo(5.517f, 16.966f)
                    curveTo(5.379f, 16.727f, 5.073f, 16.645f, 4.834f, 16.783f)
                    curveTo(4.594f, 16.921f, 4.512f, 17.227f, 4.651f, 17.466f)
                    lineTo(5.084f, 17.216f)
                    lineTo(5.517f, 16.966f)
                    close()
                    // Small diamond that fills the tip where the two slanted bars meet at (3.857,
                    // 16.071), reaching down to y 16.853.
                    moveTo(3.857f, 16.071f)
                    lineTo(3.473f, 16.392f)
                    lineTo(3.857f, 16.853f)
                    lineTo(4.241f, 16.392f)
                    lineTo(3.857f, 16.071f)
                    close()
                    // Corner piece filling the outer angle where the right slanted bar meets the
                    // horizontal bar at x 6.714. The next subpath does the same at x 1 and reaches
                    // x -0.068, past the clip edge.
                    moveTo(6.714f, 12.643f)
                    lineTo(7.098f, 12.963f)
                    lineTo(7.782f, 12.143f)
                    horizontalLineTo(6.714f)
                    verticalLineTo(12.643f)
                    close()
                    moveTo(1f, 12.643f)
                    verticalLineTo(12.143f)
                    horizontalLineTo(-0.068f)
                    lineTo(0.616f, 12.963f)
                    lineTo(1f, 12.643f)
                    close()
                    // Half-disc of radius 0.5 on top of the vertical bar at (13, 8.071). The next
                    // two subpaths round the bar's lower-left corner and the right end of the
                    // horizontal bar at (16.429, 13.786).
                    moveTo(13.5f, 8.071f)
                    curveTo(13.5f, 7.795f, 13.276f, 7.571f, 13f, 7.571f)
                    curveTo(12.724f, 7.571f, 12.5f, 7.795f, 12.5f, 8.071f)
                    horizontalLineTo(13f)
                    horizontalLineTo(13.5f)
                    close()
                    moveTo(13f, 13.786f)
                    horizontalLineTo(12.5f)
                    curveTo(12.5f, 14.062f, 12.724f, 14.286f, 13f, 14.286f)
                    verticalLineTo(13.786f)
                    close()
                    moveTo(16.429f, 14.286f)
                    curveTo(16.705f, 14.286f, 16.929f, 14.062f, 16.929f, 13.786f)
                    curveTo(16.929f, 13.51f, 16.705f, 13.286f, 16.429f, 13.286f)
                    verticalLineTo(13.786f)
                    verticalLineTo(14.286f)
                    close()
                    // These three subpaths form one curved band about 1 unit thick. Each pairs an
                    // inner curve with an outer one offset about 0.5 to either side of the centre
                    // line, joined by short straight ends. Together they run from (8.43, 4.726)
                    // round the right side to (5.084, 17.216).
                    moveTo(8.43f, 4.726f)
                    lineTo(8.68f, 5.159f)
                    curveTo(12.814f, 2.773f, 18.1f, 4.189f, 20.486f, 8.323f)
                    lineTo(20.92f, 8.073f)
                    lineTo(21.353f, 7.823f)
                    curveTo(18.69f, 3.211f, 12.792f, 1.631f, 8.18f, 4.293f)
                    lineTo(8.43f, 4.726f)
                    close()
                    moveTo(20.92f, 8.073f)
                    lineTo(20.486f, 8.323f)
                    curveTo(22.873f, 12.457f, 21.457f, 17.743f, 17.323f, 20.129f)
                    lineTo(17.573f, 20.562f)
                    lineTo(17.823f, 20.995f)
                    curveTo(22.435f, 18.333f, 24.015f, 12.435f, 21.353f, 7.823f)
                    lineTo(20.92f, 8.073f)
                    close()
                    moveTo(17.573f, 20.562f)
                    lineTo(17.323f, 20.129f)
                    curveTo(13.189f, 22.516f, 7.903f, 21.1f, 5.517f, 16.966f)
                    lineTo(5.084f, 17.216f)
                    lineTo(4.651f, 17.466f)
                    curveTo(7.313f, 22.078f, 13.211f, 23.658f, 17.823f, 20.995f)
                    lineTo(17.573f, 20.562f)
                    close()
                    // Slanted bar from the tip (3.857, 16.071) up to (6.714, 12.643), drawn as a
                    // parallelogram whose edges are offset (0.384, 0.32), or 0.5 units, from the
                    // centre line, giving a width of 1. The next subpath mirrors it up to (1,
                    // 12.643).
                    moveTo(3.857f, 16.071f)
                    lineTo(4.241f, 16.392f)
                    lineTo(7.098f, 12.963f)
                    lineTo(6.714f, 12.643f)
                    lineTo(6.33f, 12.323f)
                    lineTo(3.473f, 15.751f)
                    lineTo(3.857f, 16.071f)
                    close()
                    moveTo(1f, 12.643f)
                    lineTo(0.616f, 12.963f)
                    lineTo(3.473f, 16.392f)
                    lineTo(3.857f, 16.071f)
                    lineTo(4.241f, 15.751f)
                    lineTo(1.384f, 12.323f)
                    lineTo(1f, 12.643f)
                    close()
                    // Vertical bar from x 12.5 to 13.5 and y 8.071 to 13.786, followed by a
                    // horizontal bar from y 13.286 to 14.286 and x 13 to 16.429. Together with the
                    // caps above, they form an L whose corner sits at (13, 13.786).
                    moveTo(13f, 8.071f)
                    horizontalLineTo(12.5f)
                    verticalLineTo(13.786f)
                    horizontalLineTo(13f)
                    horizontalLineTo(13.5f)
                    verticalLineTo(8.071f)
                    horizontalLineTo(13f)
                    close()
                    moveTo(13f, 13.786f)
                    verticalLineTo(14.286f)
                    horizontalLineTo(16.429f)
                    verticalLineTo(13.786f)
                    verticalLineTo(13.286f)
                    horizontalLineTo(13f)
                    verticalLineTo(13.786f)
                    close()
                    // Horizontal bar from y 12.143 to 13.143 spanning x 1 to 6.714. It is built as
                    // two halves split at x 3.857, the centre line of the V below it.
                    moveTo(6.714f, 12.643f)
                    verticalLineTo(12.143f)
                    horizontalLineTo(3.857f)
                    verticalLineTo(12.643f)
                    verticalLineTo(13.143f)
                    horizontalLineTo(6.714f)
                    verticalLineTo(12.643f)
                    close()
                    moveTo(3.857f, 12.643f)
                    verticalLineTo(12.143f)
                    horizontalLineTo(1f)
                    verticalLineTo(12.643f)
                    verticalLineTo(13.143f)
                    horizontalLineTo(3.857f)
                    verticalLineTo(12.643f)
                    close()
                    // Short connector at x 3.857 that covers the gap between y 12.643 and 12.702,
                    // so the arc band and its rounded end join without a seam.
                    moveTo(3.857f, 12.699f)
                    lineTo(4.357f, 12.697f)
                    curveTo(4.357f, 12.679f, 4.357f, 12.661f, 4.357f, 12.643f)
                    lineTo(3.857f, 12.643f)
                    lineTo(3.357f, 12.642f)
                    curveTo(3.357f, 12.662f, 3.357f, 12.682f, 3.357f, 12.702f)
                    lineTo(3.857f, 12.699f)
                    close()
                    // Arc band from (3.857, 12.643) up to (8.43, 4.726), where it meets the start
                    // of the three-part curved band.
                    moveTo(3.857f, 12.643f)
                    lineTo(4.357f, 12.643f)
                    curveTo(4.36f, 9.658f, 5.911f, 6.758f, 8.68f, 5.159f)
                    lineTo(8.43f, 4.726f)
                    lineTo(8.18f, 4.293f)
                    curveTo(5.089f, 6.078f, 3.361f, 9.315f, 3.357f, 12.642f)
                    lineTo(3.857f, 12.643f)
                    close()
                }
            }
        }.build().also {
            // Stores the built vector so later reads skip the builder. The colour read above is
            // fixed into it.
            cachedVector = it
        }
    }
