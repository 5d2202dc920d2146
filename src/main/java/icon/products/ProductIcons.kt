/*
 * Builds a 144 by 147 vector image on the first read and caches it in a private top-level
 * variable, so every later read returns that same instance. Seven paths are added in order, each
 * painting over the ones before: three thin bars, a shape in the fixed colour 0xFF0187E7, a
 * right-hand wall, an outer frame and a stroked outline. All the other paths take their colour
 * from ThemeAccessor.colors.placeholderIcon, which is read only while building.
 */
package icon.products

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Null until the getter first runs; after that it holds the built vector and nothing here resets
 * it, so the colours read on the first build stay in use.
 */
private var _ProductsFavouritePlaceholder: ImageVector? = null

public val ProductsFavouritePlaceholder: ImageVector
    @Composable
    get() {
        if (_ProductsFavouritePlaceholder != null) {
            return _ProductsFavouritePlaceholder!!
        }
        // Viewport and default size are both 144 by 147, so one path unit equals one dp at default
        // size.
        _ProductsFavouritePlaceholder = ImageVector.Builder(name = "ProductsFavouritePlaceholder", defaultWidth =
                144.0.dp, defaultHeight = 147.0.dp, viewportWidth = 144.0f, viewportHeight =
                147.0f).apply {
            // First of three bars with one pattern: straight top and bottom edges whose ends are
            // rounded by cubic curves. This bar spans x 36.86 to 82.47 and y 60.4 to 62.63, so it
            // is 2.23 units tall with end radius about 1.1.
            path(fill = SolidColor(ThemeAccessor.colors.placeholderIcon), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(36.86f, 61.52f)
                curveTo(36.86f, 60.9f, 37.36f, 60.4f, 37.97f, 60.4f)
                horizontalLineTo(81.35f)
                curveTo(81.97f, 60.4f, 82.47f, 60.9f, 82.47f, 61.52f)
                curveTo(82.47f, 62.13f, 81.97f, 62.63f, 81.35f, 62.63f)
                horizontalLineTo(37.97f)
                curveTo(37.36f, 62.63f, 36.86f, 62.13f, 36.86f, 61.52f)
                close()
            }
            // Same bar shape moved 12.26 units lower to centre y 73.78, with its right end
            // extended from x 82.47 to 92.48.
            path(fill = SolidColor(ThemeAccessor.colors.placeholderIcon), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(36.86f, 73.78f)
                curveTo(36.86f, 73.16f, 37.36f, 72.66f, 37.97f, 72.66f)
                horizontalLineTo(91.37f)
                curveTo(91.98f, 72.66f, 92.48f, 73.16f, 92.48f, 73.78f)
                curveTo(92.48f, 74.39f, 91.98f, 74.89f, 91.37f, 74.89f)
                horizontalLineTo(37.97f)
                curveTo(37.36f, 74.89f, 36.86f, 74.39f, 36.86f, 73.78f)
                close()
            }
            // Third bar, another 12.26 lower at y 86.04. The spacing lives only in the literal
            // coordinates, so moving a bar means editing each of its points.
            path(fill = SolidColor(ThemeAccessor.colors.placeholderIcon), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(36.86f, 86.04f)
                curveTo(36.86f, 85.42f, 37.36f, 84.92f, 37.97f, 84.92f)
                horizontalLineTo(91.37f)
                curveTo(91.98f, 84.92f, 92.48f, 85.42f, 92.48f, 86.04f)
                curveTo(92.48f, 86.66f, 91.98f, 87.15f, 91.37f, 87.15f)
                horizontalLineTo(37.97f)
                curveTo(37.36f, 87.15f, 36.86f, 86.66f, 36.86f, 86.04f)
                close()
            }
            // The only fixed-colour path, so it ignores the theme. Its outer subpath spans about x
            // 71.46 to 118.46 and y -1.27 to 44.35, which puts its top slightly above the
            // viewport's y 0.
            path(fill = SolidColor(Color(0xFF0187E7)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(77.65f, 35.38f)
                curveTo(77.64f, 35.36f, 77.63f, 35.35f, 77.62f, 35.33f)
                curveTo(71.46f, 26.93f, 71.76f, 15.7f, 78.55f, 7.79f)
                curveTo(82.3f, 3.42f, 87.07f, 0.87f, 92.89f, 0.16f)
                curveTo(104.54f, -1.27f, 115.65f, 7.29f, 117.08f, 19.25f)
                curveTo(118.46f, 30.81f, 111.42f, 41.06f, 100.15f, 43.78f)
                // The points (97.72, 44.23), (96.6, 44.29) and (95.53, 44.35) also appear in the
                // wall path, so the two shapes share this edge; editing only one copy opens a gap.
                curveTo(99.35f, 43.97f, 98.53f, 44.08f, 97.72f, 44.23f)
                curveTo(97.34f, 44.25f, 96.97f, 44.27f, 96.6f, 44.29f)
                curveTo(96.24f, 44.31f, 95.89f, 44.33f, 95.53f, 44.35f)
                curveTo(95.51f, 44.35f, 95.5f, 44.35f, 95.48f, 44.35f)
                curveTo(91.59f, 44.33f, 87.87f, 43.5f, 84.56f, 41.45f)
                curveTo(82.66f, 40.28f, 80.96f, 38.78f, 79.17f, 37.42f)
                curveTo(79.16f, 37.4f, 79.15f, 37.38f, 79.13f, 37.36f)
                curveTo(78.65f, 36.7f, 78.16f, 36.04f, 77.66f, 35.39f)
                lineTo(77.65f, 35.38f)
                close()
                // Second subpath is a cross: a vertical bar at x 93.62 to 97.27 over y 9.89 to
                // 33.84, and a horizontal bar at y 20.0 to 23.76 over x 83.41 to 106.84. Whether
                // it shows as a hole depends on the winding and on the fill type, which is left at
                // the builder default.
                moveTo(97.27f, 20.02f)
                curveTo(97.27f, 17.11f, 97.28f, 14.42f, 97.27f, 11.75f)
                curveTo(97.27f, 10.45f, 96.65f, 9.88f, 95.39f, 9.89f)
                curveTo(94.2f, 9.9f, 93.61f, 10.49f, 93.62f, 11.69f)
                curveTo(93.64f, 12.94f, 93.62f, 14.2f, 93.62f, 15.45f)
                curveTo(93.62f, 16.95f, 93.62f, 18.47f, 93.62f, 20.01f)
                curveTo(90.78f, 20.01f, 88.14f, 20.01f, 85.5f, 20.01f)
                curveTo(84.24f, 20.01f, 83.41f, 20.78f, 83.41f, 21.9f)
                curveTo(83.41f, 22.97f, 84.16f, 23.69f, 85.4f, 23.76f)
                curveTo(85.92f, 23.8f, 86.43f, 23.76f, 86.93f, 23.76f)
                curveTo(89.13f, 23.76f, 91.33f, 23.76f, 93.61f, 23.76f)
                curveTo(93.61f, 26.68f, 93.59f, 29.4f, 93.61f, 32.13f)
                curveTo(93.61f, 33.25f, 94.28f, 33.83f, 95.37f, 33.84f)
                curveTo(96.51f, 33.85f, 97.23f, 33.33f, 97.25f, 32.1f)
                curveTo(97.27f, 30.53f, 97.25f, 28.95f, 97.25f, 27.38f)
                curveTo(97.25f, 26.19f, 97.25f, 25.01f, 97.25f, 23.76f)
                curveTo(99.83f, 23.76f, 102.19f, 23.77f, 104.55f, 23.76f)
                curveTo(106.0f, 23.75f, 106.83f, 23.06f, 106.84f, 21.9f)
                curveTo(106.86f, 20.74f, 105.94f, 20.0f, 104.46f, 20.0f)
                curveTo(102.11f, 20.0f, 99.75f, 20.0f, 97.25f, 20.0f)
                lineTo(97.27f, 20.02f)
                close()
            }
            // Right-hand wall, about 1.7 units wide between x 107.42 and 109.19. From (109.19,
            // 59.39) it slants up to the edge it shares with the fixed-colour shape, and it ends
            // near y 98.62, just above the stroked outline's top point at y 98.88.
            path(fill = SolidColor(ThemeAccessor.colors.placeholderIcon), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(109.19f, 59.39f)
                curveTo(109.19f, 57.4f, 108.53f, 55.83f, 107.16f, 54.41f)
                curveTo(104.79f, 51.93f, 102.48f, 49.41f, 100.17f, 46.89f)
                lineTo(100.16f, 46.89f)
                curveTo(99.35f, 46.0f, 98.53f, 45.11f, 97.72f, 44.23f)
                curveTo(97.34f, 44.25f, 96.97f, 44.27f, 96.6f, 44.29f)
                curveTo(96.24f, 44.31f, 95.89f, 44.33f, 95.53f, 44.35f)
                curveTo(96.06f, 44.93f, 96.58f, 45.51f, 97.11f, 46.09f)
                curveTo(98.18f, 47.27f, 99.25f, 48.46f, 100.33f, 49.62f)
                curveTo(101.01f, 50.35f, 101.7f, 51.07f, 102.39f, 51.79f)
                curveTo(103.69f, 53.15f, 105.0f, 54.51f, 106.22f, 55.93f)
                curveTo(106.86f, 56.68f, 107.42f, 57.81f, 107.42f, 58.76f)
                curveTo(107.48f, 68.98f, 107.47f, 79.21f, 107.47f, 89.43f)
                curveTo(107.46f, 92.49f, 107.46f, 95.56f, 107.46f, 98.62f)
                lineTo(109.18f, 97.44f)
                verticalLineTo(97.57f)
                curveTo(109.18f, 93.94f, 109.17f, 90.3f, 109.17f, 86.67f)
                verticalLineTo(86.67f)
                verticalLineTo(86.67f)
                verticalLineTo(86.67f)
                verticalLineTo(86.67f)
                verticalLineTo(86.66f)
                verticalLineTo(86.66f)
                verticalLineTo(86.66f)
                verticalLineTo(86.65f)
                curveTo(109.17f, 77.57f, 109.16f, 68.48f, 109.19f, 59.39f)
                close()
            }
            // Outer frame that starts and ends at the same points as the fixed-colour shape's
            // boundary, (77.66, 35.39) and (79.13, 37.36), so its top edge joins that shape. Its
            // outer left edge is at x 21.83 and its inner one at x 23.77, about 1.94 units thick,
            // and its bottom reaches y 147.
            path(fill = SolidColor(ThemeAccessor.colors.placeholderIcon), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineMiter = 4.0f) {
                moveTo(77.66f, 35.39f)
                lineTo(77.65f, 35.38f)
                lineTo(77.62f, 35.33f)
                curveTo(61.08f, 35.35f, 44.54f, 35.36f, 28.0f, 35.36f)
                curveTo(24.04f, 35.36f, 21.83f, 37.59f, 21.83f, 41.56f)
                curveTo(21.83f, 48.19f, 21.83f, 54.82f, 21.83f, 61.44f)
                curveTo(21.84f, 87.94f, 21.84f, 114.43f, 21.79f, 140.93f)
                curveTo(21.77f, 144.73f, 24.0f, 147.0f, 27.85f, 147.0f)
                curveTo(52.41f, 146.96f, 76.98f, 146.96f, 101.54f, 147.0f)
                // The bottom edge stops at (109.18, 143.14). The right side above this point, from
                // the wall's end near y 98.62, is left to the stroked outline.
                curveTo(104.5f, 147.0f, 107.67f, 145.65f, 109.18f, 143.14f)
                horizontalLineTo(107.67f)
                curveTo(106.61f, 144.5f, 104.14f, 145.33f, 102.63f, 145.33f)
                horizontalLineTo(74.82f)
                horizontalLineTo(29.21f)
                lineTo(29.06f, 145.33f)
                lineTo(29.0f, 145.33f)
                curveTo(28.51f, 145.33f, 28.01f, 145.33f, 27.54f, 145.27f)
                curveTo(24.7f, 144.95f, 23.77f, 143.89f, 23.77f, 141.0f)
                verticalLineTo(41.5f)
                curveTo(23.77f, 38.53f, 25.01f, 37.27f, 27.99f, 37.27f)
                horizontalLineTo(71.93f)
                curveTo(73.65f, 37.27f, 75.38f, 37.3f, 77.1f, 37.33f)
                lineTo(77.1f, 37.33f)
                lineTo(77.1f, 37.33f)
                lineTo(77.1f, 37.33f)
                lineTo(77.11f, 37.33f)
                lineTo(77.11f, 37.33f)
                curveTo(77.78f, 37.34f, 78.46f, 37.35f, 79.13f, 37.36f)
                curveTo(78.65f, 36.7f, 78.16f, 36.04f, 77.66f, 35.39f)
                close()
            }
            // Unfilled 2-unit stroke with round caps and joins, drawn last, so it sits on top. It
            // runs from (108.16, 98.88) out to about x 77.68 and x 138.42, then down to (108.16,
            // 142.64). With half the stroke added, it still fits inside the 144-wide viewport.
            path(fill = null, fillAlpha = 1.0f, stroke =
                    SolidColor(ThemeAccessor.colors.placeholderIcon), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f) {
                moveTo(108.16f, 98.88f)
                curveTo(110.15f, 88.89f, 125.44f, 88.06f, 132.04f, 94.68f)
                curveTo(138.42f, 101.09f, 138.01f, 112.0f, 132.04f, 118.66f)
                lineTo(108.16f, 142.64f)
                lineTo(84.27f, 118.66f)
                curveTo(77.68f, 112.04f, 77.68f, 101.3f, 84.27f, 94.68f)
                curveTo(90.44f, 88.49f, 106.17f, 88.69f, 108.16f, 98.68f)
                verticalLineTo(98.88f)
                close()
            }
        }.build()
        return _ProductsFavouritePlaceholder!!
    }
