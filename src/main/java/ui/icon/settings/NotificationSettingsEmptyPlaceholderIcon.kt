/*
 * Builds a 160×160 vector image from three filled paths and hands it out through a composable
 * property, constructing it once and then reusing it. The first path is a ring around the centre
 * point (83.11, 83.11). The second is a band between an outer outline, made of alternating curves
 * and straight runs, and an inner outline that follows it. The third is a small triangle that
 * fills a notch in the outer outline of the second. All three are filled with the same theme
 * colour, which is read while the image is built.
 */
package ui.icon.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Cache for the built vector: null until the first read of the property below, then holding that
 * same instance for every later read.
 */
private var _NotificationSettingsEmptyPlaceholder: ImageVector? = null

public val NotificationSettingsEmptyPlaceholder: ImageVector
    @Composable
    get() {
        // Fast path: once the vector is built, reads skip the builder entirely. The !! cannot fail
        // here because the check on this line has just seen a non-null value.
        if (_NotificationSettingsEmptyPlaceholder != null) {
            return _NotificationSettingsEmptyPlaceholder!!
        }
        // The viewport matches the default size, so one path unit draws as one dp at default size,
        // and coordinates such as 83.11 land 83.11 dp from the left edge.
        val icon = ImageVector.Builder(
            name = "NotificationSettingsEmptyPlaceholder",
            defaultWidth = 160.dp,
            defaultHeight = 160.dp,
            viewportWidth = 160f,
            viewportHeight = 160f
        ).apply {
            // <path>
            addPath(pathData = PathBuilder().apply {
                // Outer circle of the ring, with radius 109.30 − 83.11 = 26.19. Each quarter is
                // one cubic curve whose control points sit 14.47 from the ends, about 0.552 ×
                // 26.19, which keeps the curve close to a true arc.
                moveTo(83.11f, 56.92f)
                curveTo(97.58f, 56.92f, 109.30f, 68.65f, 109.30f, 83.11f)
                curveTo(109.30f, 97.58f, 97.58f, 109.30f, 83.11f, 109.30f)
                curveTo(68.65f, 109.30f, 56.92f, 97.58f, 56.92f, 83.11f)
                curveTo(56.92f, 68.65f, 68.65f, 56.92f, 83.11f, 56.92f)
                close()
                // Inner circle with radius 102.64 − 83.11 = 19.53. Under EvenOdd only the band
                // between the two circles is painted, about 6.66 units wide.
                moveTo(83.11f, 63.59f)
                curveTo(72.33f, 63.59f, 63.59f, 72.33f, 63.59f, 83.11f)
                curveTo(63.59f, 93.89f, 72.33f, 102.64f, 83.11f, 102.64f)
                curveTo(93.89f, 102.64f, 102.64f, 93.89f, 102.64f, 83.11f)
                curveTo(102.64f, 72.33f, 93.89f, 63.59f, 83.11f, 63.59f)
                close()
            }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.emptyPlaceholder),
                strokeLineMiter = 4f)
            // </path>
            // <path>
            addPath(pathData = PathBuilder().apply {
                // Outer outline of the second path starts 83.11 − 26.67 = 56.44 above the centre
                // and runs clockwise. Each short arc is joined to its neighbours by straight
                // segments that step outward and back.
                moveTo(83.11f, 26.67f)
                curveTo(85.94f, 26.67f, 88.72f, 26.88f, 91.45f, 27.28f)
                curveTo(92.46f, 27.43f, 93.33f, 28.07f, 93.78f, 28.98f)
                lineTo(93.95f, 29.38f)
                lineTo(97.31f, 39.60f)
                curveTo(99.83f, 40.42f, 102.24f, 41.45f, 104.54f, 42.68f)
                lineTo(114.24f, 38.00f)
                curveTo(115.17f, 37.55f, 116.24f, 37.60f, 117.12f, 38.10f)
                lineTo(117.49f, 38.34f)
                lineTo(119.02f, 39.56f)
                curveTo(122.57f, 42.49f, 125.75f, 45.84f, 128.48f, 49.53f)
                curveTo(129.18f, 50.47f, 129.29f, 51.74f, 128.76f, 52.79f)
                lineTo(123.92f, 62.40f)
                curveTo(125.10f, 64.71f, 126.08f, 67.14f, 126.86f, 69.67f)
                lineTo(137.02f, 73.21f)
                curveTo(138.13f, 73.60f, 138.92f, 74.58f, 139.08f, 75.75f)
                curveTo(139.39f, 78.16f, 139.56f, 80.62f, 139.56f, 83.11f)
                curveTo(139.56f, 85.94f, 139.35f, 88.72f, 138.95f, 91.44f)
                curveTo(138.77f, 92.61f, 137.96f, 93.58f, 136.84f, 93.94f)
                lineTo(126.61f, 97.31f)
                curveTo(125.79f, 99.83f, 124.76f, 102.24f, 123.54f, 104.54f)
                lineTo(128.22f, 114.24f)
                curveTo(128.73f, 115.30f, 128.60f, 116.56f, 127.88f, 117.49f)
                lineTo(126.66f, 119.02f)
                curveTo(123.74f, 122.57f, 120.39f, 125.74f, 116.69f, 128.48f)
                curveTo(115.75f, 129.18f, 114.49f, 129.29f, 113.44f, 128.76f)
                lineTo(103.82f, 123.92f)
                curveTo(101.50f, 125.10f, 99.08f, 126.08f, 96.55f, 126.86f)
                // Unlike its neighbours, this corner is drawn as two straight segments through
                // (90.07, 135.99), which leaves a small triangular gap. The third path below
                // covers that gap.
                lineTo(93.01f, 137.02f)
                lineTo(90.07f, 135.99f)
                lineTo(90.48f, 139.07f)
                curveTo(88.06f, 139.39f, 85.61f, 139.56f, 83.11f, 139.56f)
                curveTo(80.28f, 139.56f, 77.50f, 139.35f, 74.78f, 138.95f)
                curveTo(73.76f, 138.79f, 72.90f, 138.15f, 72.45f, 137.24f)
                lineTo(72.28f, 136.84f)
                lineTo(68.91f, 126.61f)
                curveTo(66.39f, 125.79f, 63.98f, 124.76f, 61.67f, 123.54f)
                lineTo(51.99f, 128.22f)
                curveTo(50.93f, 128.73f, 49.67f, 128.60f, 48.74f, 127.88f)
                curveTo(44.57f, 124.68f, 40.87f, 120.91f, 37.74f, 116.69f)
                curveTo(37.04f, 115.75f, 36.93f, 114.49f, 37.46f, 113.44f)
                lineTo(42.30f, 103.82f)
                curveTo(41.12f, 101.50f, 40.14f, 99.07f, 39.36f, 96.54f)
                lineTo(29.21f, 93.00f)
                curveTo(28.23f, 92.66f, 27.50f, 91.87f, 27.23f, 90.90f)
                lineTo(27.14f, 90.47f)
                lineTo(26.94f, 88.65f)
                curveTo(26.76f, 86.83f, 26.67f, 84.98f, 26.67f, 83.11f)
                curveTo(26.67f, 80.28f, 26.88f, 77.50f, 27.28f, 74.78f)
                curveTo(27.45f, 73.61f, 28.27f, 72.65f, 29.38f, 72.28f)
                lineTo(39.60f, 68.91f)
                curveTo(40.42f, 66.39f, 41.45f, 63.97f, 42.68f, 61.67f)
                lineTo(38.00f, 51.99f)
                curveTo(37.49f, 50.93f, 37.62f, 49.67f, 38.34f, 48.74f)
                lineTo(39.56f, 47.20f)
                curveTo(42.49f, 43.66f, 45.84f, 40.48f, 49.53f, 37.74f)
                lineTo(49.90f, 37.51f)
                curveTo(50.66f, 37.09f, 51.56f, 37.01f, 52.38f, 37.29f)
                lineTo(52.79f, 37.46f)
                lineTo(62.40f, 42.30f)
                curveTo(64.72f, 41.12f, 67.15f, 40.14f, 69.67f, 39.36f)
                lineTo(73.22f, 29.21f)
                curveTo(73.61f, 28.09f, 74.59f, 27.29f, 75.76f, 27.14f)
                lineTo(77.57f, 26.94f)
                curveTo(79.40f, 26.76f, 81.24f, 26.67f, 83.11f, 26.67f)
                close()
                // Inner outline begins 50.22 above the centre, 6.22 inside the outer start.
                // Because the fill type is EvenOdd, the area it encloses stays unpainted and only
                // the band between the two outlines shows.
                moveTo(83.11f, 32.89f)
                curveTo(81.54f, 32.89f, 79.98f, 32.96f, 78.44f, 33.10f)
                lineTo(75.03f, 42.91f)
                lineTo(74.69f, 43.59f)
                curveTo(74.27f, 44.22f, 73.64f, 44.69f, 72.89f, 44.89f)
                curveTo(69.73f, 45.73f, 66.72f, 46.96f, 63.92f, 48.51f)
                lineTo(63.22f, 48.79f)
                curveTo(62.49f, 48.99f, 61.70f, 48.92f, 61.01f, 48.57f)
                lineTo(51.73f, 43.89f)
                curveTo(49.07f, 46.03f, 46.63f, 48.42f, 44.45f, 51.05f)
                lineTo(48.97f, 60.41f)
                curveTo(49.41f, 61.34f, 49.37f, 62.42f, 48.85f, 63.31f)
                curveTo(47.25f, 66.09f, 45.97f, 69.08f, 45.07f, 72.22f)
                curveTo(44.79f, 73.21f, 44.04f, 73.99f, 43.06f, 74.32f)
                lineTo(33.19f, 77.57f)
                curveTo(32.99f, 79.39f, 32.89f, 81.24f, 32.89f, 83.11f)
                curveTo(32.89f, 84.68f, 32.96f, 86.24f, 33.10f, 87.77f)
                lineTo(42.91f, 91.20f)
                lineTo(43.59f, 91.54f)
                curveTo(44.22f, 91.95f, 44.69f, 92.59f, 44.89f, 93.33f)
                curveTo(45.52f, 95.70f, 46.37f, 97.99f, 47.41f, 100.16f)
                lineTo(48.52f, 102.30f)
                lineTo(48.80f, 103.01f)
                curveTo(48.99f, 103.74f, 48.92f, 104.52f, 48.57f, 105.21f)
                lineTo(43.89f, 114.49f)
                curveTo(46.03f, 117.15f, 48.43f, 119.58f, 51.05f, 121.76f)
                lineTo(60.41f, 117.26f)
                lineTo(61.13f, 117.01f)
                curveTo(61.87f, 116.86f, 62.65f, 116.98f, 63.31f, 117.37f)
                curveTo(66.09f, 118.97f, 69.08f, 120.25f, 72.22f, 121.15f)
                curveTo(73.21f, 121.43f, 73.99f, 122.19f, 74.32f, 123.16f)
                lineTo(77.57f, 133.03f)
                curveTo(79.39f, 133.23f, 81.24f, 133.33f, 83.11f, 133.33f)
                curveTo(84.69f, 133.33f, 86.25f, 133.25f, 87.79f, 133.11f)
                lineTo(91.20f, 123.31f)
                curveTo(91.54f, 122.34f, 92.35f, 121.60f, 93.34f, 121.33f)
                curveTo(96.50f, 120.49f, 99.51f, 119.26f, 102.31f, 117.71f)
                lineTo(103.01f, 117.43f)
                curveTo(103.74f, 117.23f, 104.53f, 117.30f, 105.21f, 117.65f)
                lineTo(114.49f, 122.32f)
                curveTo(117.15f, 120.19f, 119.59f, 117.79f, 121.76f, 115.17f)
                lineTo(117.26f, 105.81f)
                curveTo(116.81f, 104.89f, 116.86f, 103.80f, 117.37f, 102.91f)
                curveTo(118.98f, 100.14f, 120.25f, 97.15f, 121.15f, 94.00f)
                curveTo(121.44f, 93.01f, 122.19f, 92.23f, 123.16f, 91.91f)
                lineTo(133.03f, 88.65f)
                curveTo(133.23f, 86.83f, 133.33f, 84.98f, 133.33f, 83.11f)
                curveTo(133.33f, 81.53f, 133.26f, 79.97f, 133.11f, 78.43f)
                lineTo(123.31f, 75.02f)
                curveTo(122.34f, 74.68f, 121.60f, 73.88f, 121.33f, 72.88f)
                curveTo(120.49f, 69.72f, 119.26f, 66.72f, 117.71f, 63.92f)
                curveTo(117.21f, 63.02f, 117.19f, 61.93f, 117.65f, 61.01f)
                lineTo(122.32f, 51.73f)
                curveTo(120.19f, 49.07f, 117.79f, 46.63f, 115.17f, 44.45f)
                lineTo(105.81f, 48.96f)
                curveTo(104.89f, 49.41f, 103.80f, 49.37f, 102.91f, 48.85f)
                curveTo(100.14f, 47.25f, 97.15f, 45.97f, 94.00f, 45.07f)
                curveTo(93.26f, 44.86f, 92.64f, 44.38f, 92.23f, 43.74f)
                lineTo(91.91f, 43.06f)
                lineTo(88.65f, 33.19f)
                curveTo(86.83f, 32.99f, 84.98f, 32.89f, 83.11f, 32.89f)
                close()
            }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.emptyPlaceholder),
                strokeLineMiter = 4f)
            // </path>
            // <path>
            addPath(pathData = PathBuilder().apply {
                // These vertices are the corner points around the gap in the outer outline:
                // (93.01, 137.02), (90.48, 139.07) and (90.08, 135.99). Filling this triangle with
                // the same colour makes the second path's edge appear continuous there. It has a
                // single contour, so it keeps the default fill type.
                moveTo(93.01f, 137.02f)
                curveTo(92.63f, 138.13f, 91.64f, 138.92f, 90.48f, 139.07f)
                lineTo(90.08f, 135.99f)
                lineTo(93.01f, 137.02f)
                close()
            }.nodes,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.emptyPlaceholder),
                strokeLineMiter = 4f)
            // </path>
        }.build()
        // Stores the result so the next read returns it at the check above without rebuilding.
        _NotificationSettingsEmptyPlaceholder = icon
        return icon
    }
