/*
 * Defines a filled vector icon for Jetpack Compose on a 140 × 145 canvas and keeps it in a
 * file-level cache so the path data is parsed once. The getter checks the cache, builds the image
 * from a fixed list of filled paths if the cache is empty, and stores the result before returning
 * it. Every path is a fill with no stroke. All but one use the same colour. They are painted in
 * the order they are added, so the large even-odd outline added last sits on top of the earlier
 * shapes.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon after the first successful call; null means the getter must still build it.
 * Nothing in this file clears it again.
 */
private var cachedIcon: ImageVector? = null

/**
 * Exposed as a property rather than a function, so callers read it like a constant while the
 * getter does the lazy construction.
 */
val DalteRioPlaceholderNoTemplates: ImageVector
    /**
     * The getter is marked composable, so the property can only be read from inside composable
     * code.
     */
    @Composable
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check; the non-null assertion reads it a second time instead.
        if (cachedIcon != null) return cachedIcon!!
        // Sets the default size to 140 × 145 dp and the viewport to 140 × 145 units, which makes
        // one path unit equal one dp at default size. For example, a point at x 70 lands 70 dp
        // from the left edge.
        val builder = ImageVector.Builder("PlaceholderDalteRioNoTemplates", 140.0.dp, 145.0.dp, 140.0f, 145.0f)

        // Each addPath call below passes the node list, fill rule, an empty name, the fill brush,
        // fill alpha 1, no stroke brush, stroke alpha 1, stroke width 0, default cap and join, and
        // miter limit 4. Only the fill is ever visible.
        builder.addPath(
            PathBuilder().apply {
                // A capsule two units tall with end radius one, from x 13.55 to 54.55 (41 units
                // long) and centred on y 55.19. The curves at each end use control points 0.55
                // from the corner to approximate the half circles.
                moveTo(13.55f, 55.19f); curveTo(13.55f, 54.64f, 14.0f, 54.19f, 14.55f, 54.19f); horizontalLineTo(53.55f); curveTo(54.1f, 54.19f, 54.55f, 54.64f, 54.55f, 55.19f); curveTo(54.55f, 55.74f, 54.1f, 56.19f, 53.55f, 56.19f); horizontalLineTo(14.55f); curveTo(14.0f, 56.19f, 13.55f, 55.74f, 13.55f, 55.19f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Same colour and settings as the capsule above; only the position and length of the bar
        // change.
        builder.addPath(
            PathBuilder().apply {
                // A 41-unit capsule from x 69.55 to 110.55, centred on y 102.19. The final path
                // traces the same outline again as one of its subpaths.
                moveTo(69.55f, 102.19f); curveTo(69.55f, 101.64f, 70.0f, 101.19f, 70.55f, 101.19f); horizontalLineTo(109.55f); curveTo(110.1f, 101.19f, 110.55f, 101.64f, 110.55f, 102.19f); curveTo(110.55f, 102.74f, 110.1f, 103.19f, 109.55f, 103.19f); horizontalLineTo(70.55f); curveTo(70.0f, 103.19f, 69.55f, 102.74f, 69.55f, 102.19f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Second bar in the right-hand pair, twelve units below the previous one.
        builder.addPath(
            PathBuilder().apply {
                // Same 41-unit capsule shape shifted down to centre on y 114.19. It is also
                // repeated inside the final even-odd path.
                moveTo(69.55f, 114.19f); curveTo(69.55f, 113.64f, 70.0f, 113.19f, 70.55f, 113.19f); horizontalLineTo(109.55f); curveTo(110.1f, 113.19f, 110.55f, 113.64f, 110.55f, 114.19f); curveTo(110.55f, 114.74f, 110.1f, 115.19f, 109.55f, 115.19f); horizontalLineTo(70.55f); curveTo(70.0f, 115.19f, 69.55f, 114.74f, 69.55f, 114.19f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Longer bar in the left-hand group.
        builder.addPath(
            PathBuilder().apply {
                // A capsule from x 13.55 to 63.55, which is 50 units long, or nine more than the
                // top-left bar, centred on y 66.19.
                moveTo(13.55f, 66.19f); curveTo(13.55f, 65.64f, 14.0f, 65.19f, 14.55f, 65.19f); horizontalLineTo(62.55f); curveTo(63.1f, 65.19f, 63.55f, 65.64f, 63.55f, 66.19f); curveTo(63.55f, 66.74f, 63.1f, 67.19f, 62.55f, 67.19f); horizontalLineTo(14.55f); curveTo(14.0f, 67.19f, 13.55f, 66.74f, 13.55f, 66.19f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Last bar of the left-hand group, eleven units below the one above, with the same 50-unit
        // length.
        builder.addPath(
            PathBuilder().apply {
                // Same geometry as the previous bar with every y value raised by 11, centring it
                // on y 77.19.
                moveTo(13.55f, 77.19f); curveTo(13.55f, 76.64f, 14.0f, 76.19f, 14.55f, 76.19f); horizontalLineTo(62.55f); curveTo(63.1f, 76.19f, 63.55f, 76.64f, 63.55f, 77.19f); curveTo(63.55f, 77.74f, 63.1f, 78.19f, 62.55f, 78.19f); horizontalLineTo(14.55f); curveTo(14.0f, 78.19f, 13.55f, 77.74f, 13.55f, 77.19f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // The only path drawn in the second colour. It uses the non-zero fill rule, so whether its
        // inner subpath shows as a hole depends on winding direction, not on nesting.
        builder.addPath(
            PathBuilder().apply {
                // Outer outline of a roughly round shape spanning about x 44.6–86.9 and y
                // −1.1–39.8; its top curve dips slightly above the viewport. It passes through the
                // same points (50.23, 31.75), (68.26, 39.68), (66.29, 39.79) and (51.55, 33.52)
                // that the final path uses, so the two shapes meet along shared edges.
                moveTo(50.22f, 31.74f); curveTo(50.21f, 31.73f, 50.2f, 31.71f, 50.19f, 31.7f); curveTo(44.65f, 24.16f, 44.92f, 14.09f, 51.03f, 6.99f); curveTo(54.4f, 3.07f, 58.69f, 0.78f, 63.92f, 0.14f); curveTo(74.39f, -1.14f, 84.38f, 6.54f, 85.67f, 17.27f); curveTo(86.91f, 27.64f, 80.58f, 36.84f, 70.45f, 39.28f); curveTo(69.73f, 39.45f, 68.99f, 39.55f, 68.26f, 39.68f); curveTo(67.93f, 39.7f, 67.59f, 39.72f, 67.26f, 39.73f); curveTo(66.93f, 39.75f, 66.61f, 39.77f, 66.29f, 39.79f); curveTo(66.28f, 39.79f, 66.26f, 39.79f, 66.25f, 39.79f); curveTo(62.75f, 39.77f, 59.41f, 39.03f, 56.43f, 37.19f); curveTo(54.72f, 36.14f, 53.2f, 34.79f, 51.59f, 33.57f); curveTo(51.58f, 33.55f, 51.57f, 33.54f, 51.55f, 33.52f); curveTo(51.12f, 32.93f, 50.68f, 32.33f, 50.23f, 31.75f); lineTo(50.22f, 31.74f); close()
                // A plus-shaped subpath with arms spanning x 55.4–76.46 and y 8.87–30.36, crossing
                // near (66, 19.6). It runs counter-clockwise on screen while the outline above
                // runs clockwise. Under the non-zero rule their windings cancel, so the plus is
                // cut out of the fill. Reversing either subpath would fill it solid.
                moveTo(67.86f, 17.96f); curveTo(67.86f, 15.35f, 67.87f, 12.94f, 67.86f, 10.54f); curveTo(67.86f, 9.38f, 67.3f, 8.86f, 66.17f, 8.87f); curveTo(65.1f, 8.88f, 64.57f, 9.41f, 64.58f, 10.49f); curveTo(64.59f, 11.61f, 64.58f, 12.74f, 64.58f, 13.86f); curveTo(64.58f, 15.21f, 64.58f, 16.57f, 64.58f, 17.95f); curveTo(62.02f, 17.95f, 59.65f, 17.95f, 57.28f, 17.95f); curveTo(56.14f, 17.95f, 55.4f, 18.64f, 55.4f, 19.65f); curveTo(55.4f, 20.61f, 56.07f, 21.25f, 57.19f, 21.32f); curveTo(57.65f, 21.35f, 58.11f, 21.32f, 58.56f, 21.32f); curveTo(60.54f, 21.32f, 62.52f, 21.32f, 64.57f, 21.32f); curveTo(64.57f, 23.94f, 64.55f, 26.38f, 64.57f, 28.83f); curveTo(64.57f, 29.83f, 65.17f, 30.35f, 66.15f, 30.36f); curveTo(67.17f, 30.37f, 67.82f, 29.9f, 67.84f, 28.8f); curveTo(67.86f, 27.39f, 67.84f, 25.97f, 67.84f, 24.56f); curveTo(67.84f, 23.5f, 67.84f, 22.44f, 67.84f, 21.32f); curveTo(70.16f, 21.32f, 72.28f, 21.33f, 74.4f, 21.32f); curveTo(75.71f, 21.31f, 76.45f, 20.69f, 76.46f, 19.65f); curveTo(76.48f, 18.61f, 75.65f, 17.94f, 74.32f, 17.94f); curveTo(72.21f, 17.94f, 70.09f, 17.94f, 67.84f, 17.94f); lineTo(67.86f, 17.96f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4278290407L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // The first of three tiny overlapping shapes near (76.42, 128.6). Each is a separate path,
        // so each is painted independently over the others in the same colour.
        builder.addPath(
            PathBuilder().apply {
                // Spans about 0.16 × 0.14 units, well under one dp at default size, and is filled
                // with the non-zero rule.
                moveTo(76.5f, 128.6f); curveTo(76.5f, 128.6f, 76.49f, 128.61f, 76.48f, 128.62f); curveTo(76.46f, 128.64f, 76.43f, 128.67f, 76.42f, 128.67f); curveTo(76.39f, 128.67f, 76.37f, 128.62f, 76.34f, 128.6f); curveTo(76.37f, 128.58f, 76.39f, 128.53f, 76.42f, 128.53f); curveTo(76.43f, 128.53f, 76.45f, 128.54f, 76.46f, 128.55f); curveTo(76.47f, 128.57f, 76.48f, 128.58f, 76.5f, 128.6f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // The same speck outlined with more segments and filled with the even-odd rule. As a
        // single closed subpath, it covers the same interior under either rule.
        builder.addPath(
            PathBuilder().apply {
                // Starts at (76.46, 128.55) and runs through the right, bottom, left and top
                // extremes back to the start.
                moveTo(76.46f, 128.55f); curveTo(76.46f, 128.55f, 76.47f, 128.56f, 76.47f, 128.56f); curveTo(76.47f, 128.57f, 76.48f, 128.57f, 76.48f, 128.57f); curveTo(76.49f, 128.59f, 76.5f, 128.6f, 76.5f, 128.6f); curveTo(76.49f, 128.61f, 76.49f, 128.61f, 76.48f, 128.62f); curveTo(76.46f, 128.64f, 76.44f, 128.67f, 76.42f, 128.67f); curveTo(76.4f, 128.67f, 76.38f, 128.65f, 76.36f, 128.63f); curveTo(76.36f, 128.62f, 76.35f, 128.61f, 76.34f, 128.6f); curveTo(76.35f, 128.59f, 76.35f, 128.59f, 76.36f, 128.58f); curveTo(76.36f, 128.58f, 76.36f, 128.57f, 76.36f, 128.57f); curveTo(76.38f, 128.55f, 76.4f, 128.53f, 76.42f, 128.53f); curveTo(76.43f, 128.53f, 76.45f, 128.54f, 76.46f, 128.55f); close()
            }.nodes,
            PathFillType.EvenOdd,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // A third trace of the same speck. Filling does not depend on its direction because it
        // uses the even-odd rule.
        builder.addPath(
            PathBuilder().apply {
                // Visits the same extreme points as the previous path but in the opposite order,
                // starting at (76.48, 128.57).
                moveTo(76.48f, 128.57f); curveTo(76.48f, 128.57f, 76.47f, 128.57f, 76.47f, 128.56f); curveTo(76.47f, 128.56f, 76.46f, 128.55f, 76.46f, 128.55f); curveTo(76.45f, 128.54f, 76.43f, 128.53f, 76.42f, 128.53f); curveTo(76.4f, 128.53f, 76.38f, 128.55f, 76.36f, 128.57f); lineTo(76.36f, 128.58f); curveTo(76.35f, 128.59f, 76.35f, 128.59f, 76.34f, 128.6f); curveTo(76.35f, 128.61f, 76.36f, 128.62f, 76.36f, 128.63f); curveTo(76.38f, 128.65f, 76.4f, 128.67f, 76.42f, 128.67f); curveTo(76.44f, 128.67f, 76.46f, 128.64f, 76.48f, 128.62f); curveTo(76.49f, 128.61f, 76.5f, 128.6f, 76.5f, 128.6f); curveTo(76.5f, 128.6f, 76.49f, 128.59f, 76.48f, 128.57f); close()
            }.nodes,
            PathFillType.EvenOdd,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // A ring made of two concentric circles. The even-odd rule leaves the inner disc unfilled,
        // whatever the direction of each circle.
        builder.addPath(
            PathBuilder().apply {
                // Outer circle centred at (75.55, 139.19) with radius 5, built from four cubic
                // quarter arcs whose control points sit 2.76 units from each axis point.
                moveTo(75.55f, 144.19f); curveTo(78.31f, 144.19f, 80.55f, 141.95f, 80.55f, 139.19f); curveTo(80.55f, 136.43f, 78.31f, 134.19f, 75.55f, 134.19f); curveTo(72.79f, 134.19f, 70.55f, 136.43f, 70.55f, 139.19f); curveTo(70.55f, 141.95f, 72.79f, 144.19f, 75.55f, 144.19f); close()
                // Inner circle on the same centre with radius 4 (control offset 2.21), which
                // leaves a band one unit wide.
                moveTo(75.55f, 143.19f); curveTo(77.76f, 143.19f, 79.55f, 141.4f, 79.55f, 139.19f); curveTo(79.55f, 136.98f, 77.76f, 135.19f, 75.55f, 135.19f); curveTo(73.34f, 135.19f, 71.55f, 136.98f, 71.55f, 139.19f); curveTo(71.55f, 141.4f, 73.34f, 143.19f, 75.55f, 143.19f); close()
            }.nodes,
            PathFillType.EvenOdd,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // A second ring, identical except shifted 31 units to the right.
        builder.addPath(
            PathBuilder().apply {
                // Outer circle centred at (106.55, 139.19) with radius 5.
                moveTo(106.55f, 144.19f); curveTo(109.31f, 144.19f, 111.55f, 141.95f, 111.55f, 139.19f); curveTo(111.55f, 136.43f, 109.31f, 134.19f, 106.55f, 134.19f); curveTo(103.79f, 134.19f, 101.55f, 136.43f, 101.55f, 139.19f); curveTo(101.55f, 141.95f, 103.79f, 144.19f, 106.55f, 144.19f); close()
                // Inner circle of radius 4 on the same centre, giving a one-unit band under the
                // even-odd rule.
                moveTo(106.55f, 143.19f); curveTo(108.76f, 143.19f, 110.55f, 141.4f, 110.55f, 139.19f); curveTo(110.55f, 136.98f, 108.76f, 135.19f, 106.55f, 135.19f); curveTo(104.34f, 135.19f, 102.55f, 136.98f, 102.55f, 139.19f); curveTo(102.55f, 141.4f, 104.34f, 143.19f, 106.55f, 143.19f); close()
            }.nodes,
            PathFillType.EvenOdd,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // A small sliver about 1.25 units wide near (114, 134). The final path repeats it as a
        // subpath.
        builder.addPath(
            PathBuilder().apply {
                // Starts at (113.5, 134), runs out to about x 114.75, and returns along y 134 to
                // close.
                moveTo(113.5f, 134.0f); lineTo(114.71f, 134.44f); lineTo(114.75f, 134.27f); curveTo(114.63f, 134.05f, 114.35f, 133.85f, 114.0f, 134.0f); horizontalLineTo(113.5f); close()
            }.nodes,
            DefaultFillType,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Added last, so it is painted over everything before it. Any area it leaves unfilled
        // still shows whatever the earlier paths painted there, such as the bars and the speck.
        builder.addPath(
            PathBuilder().apply {
                // Outer subpath. It starts where the round shape ends (50.19, 31.7) and runs
                // around a rounded panel spanning x ≈ 0–77.5 and y ≈ 31.7–131.9. It then follows a
                // slanted edge up to about x 125 and a bar out to x ≈ 140 near y 77.5–79.4.
                // Finally it returns along an inner offset outline that closes back at (50.23,
                // 31.75). The repeated zero-length line and vertical segments add no area.
                moveTo(50.23f, 31.75f); lineTo(50.22f, 31.74f); lineTo(50.19f, 31.7f); curveTo(35.33f, 31.71f, 20.45f, 31.72f, 5.59f, 31.72f); curveTo(2.03f, 31.72f, 0.04f, 33.72f, 0.04f, 37.29f); curveTo(0.04f, 43.23f, 0.04f, 49.18f, 0.04f, 55.12f); curveTo(0.04f, 78.89f, 0.05f, 102.66f, 0.0f, 126.43f); curveTo(-0.01f, 129.84f, 1.99f, 131.88f, 5.45f, 131.88f); curveTo(27.53f, 131.84f, 49.62f, 131.84f, 71.7f, 131.88f); curveTo(74.36f, 131.88f, 76.42f, 131.08f, 77.51f, 128.73f); lineTo(114.4f, 128.69f); lineTo(113.39f, 134.0f); horizontalLineTo(68.0f); curveTo(67.72f, 134.0f, 67.55f, 134.41f, 67.55f, 134.69f); curveTo(67.55f, 134.97f, 67.77f, 135.19f, 68.05f, 135.19f); horizontalLineTo(113.2f); horizontalLineTo(114.05f); curveTo(114.22f, 135.19f, 114.48f, 135.01f, 114.64f, 134.81f); curveTo(114.74f, 134.69f, 114.8f, 134.57f, 114.8f, 134.47f); curveTo(116.31f, 126.54f, 117.85f, 118.61f, 119.4f, 110.69f); curveTo(119.69f, 109.16f, 119.99f, 107.64f, 120.29f, 106.11f); curveTo(120.85f, 103.23f, 121.42f, 100.35f, 121.98f, 97.48f); lineTo(121.99f, 97.45f); curveTo(123.02f, 92.15f, 124.06f, 86.85f, 125.09f, 81.55f); curveTo(125.49f, 79.45f, 125.57f, 79.36f, 127.61f, 79.36f); curveTo(128.21f, 79.36f, 128.82f, 79.36f, 129.42f, 79.37f); horizontalLineTo(129.42f); curveTo(132.44f, 79.38f, 135.46f, 79.39f, 138.48f, 79.33f); curveTo(139.01f, 79.32f, 139.93f, 78.81f, 139.96f, 78.47f); curveTo(140.06f, 77.52f, 139.21f, 77.52f, 138.49f, 77.52f); lineTo(138.45f, 77.52f); curveTo(137.23f, 77.52f, 136.0f, 77.52f, 134.78f, 77.51f); curveTo(132.34f, 77.51f, 129.9f, 77.51f, 127.45f, 77.52f); curveTo(126.64f, 77.53f, 125.98f, 77.68f, 125.46f, 77.98f); curveTo(124.71f, 78.41f, 124.25f, 79.15f, 124.01f, 80.24f); curveTo(123.93f, 80.59f, 123.86f, 80.95f, 123.78f, 81.31f); curveTo(123.29f, 83.54f, 122.81f, 85.79f, 122.4f, 88.04f); curveTo(122.32f, 88.51f, 122.19f, 88.82f, 121.96f, 89.0f); curveTo(121.73f, 89.18f, 121.41f, 89.25f, 120.94f, 89.25f); curveTo(107.24f, 89.23f, 93.53f, 89.23f, 79.82f, 89.23f); curveTo(79.53f, 89.23f, 79.25f, 89.21f, 78.94f, 89.19f); curveTo(78.82f, 89.18f, 78.69f, 89.17f, 78.56f, 89.16f); verticalLineTo(87.53f); curveTo(78.56f, 84.27f, 78.56f, 81.01f, 78.56f, 77.76f); verticalLineTo(77.75f); verticalLineTo(77.75f); verticalLineTo(77.75f); verticalLineTo(77.75f); verticalLineTo(77.75f); verticalLineTo(77.74f); curveTo(78.55f, 69.59f, 78.55f, 61.43f, 78.57f, 53.28f); curveTo(78.57f, 51.5f, 77.98f, 50.09f, 76.75f, 48.81f); curveTo(74.62f, 46.59f, 72.54f, 44.33f, 70.46f, 42.07f); curveTo(69.73f, 41.27f, 68.99f, 40.47f, 68.26f, 39.68f); curveTo(67.93f, 39.7f, 67.59f, 39.72f, 67.26f, 39.73f); curveTo(66.93f, 39.75f, 66.61f, 39.77f, 66.29f, 39.79f); curveTo(66.77f, 40.31f, 67.24f, 40.83f, 67.71f, 41.35f); curveTo(68.67f, 42.41f, 69.64f, 43.47f, 70.61f, 44.52f); curveTo(71.22f, 45.18f, 71.84f, 45.82f, 72.46f, 46.47f); curveTo(73.63f, 47.68f, 74.8f, 48.9f, 75.9f, 50.18f); curveTo(76.48f, 50.85f, 76.98f, 51.86f, 76.98f, 52.72f); curveTo(77.03f, 61.89f, 77.03f, 71.06f, 77.02f, 80.23f); curveTo(77.02f, 82.98f, 77.02f, 85.73f, 77.02f, 88.48f); curveTo(77.02f, 88.58f, 77.01f, 88.69f, 76.99f, 88.84f); curveTo(76.98f, 88.92f, 76.97f, 89.01f, 76.96f, 89.11f); curveTo(76.81f, 89.12f, 76.67f, 89.12f, 76.52f, 89.13f); curveTo(76.23f, 89.15f, 75.93f, 89.17f, 75.64f, 89.17f); horizontalLineTo(57.26f); curveTo(54.6f, 89.17f, 53.49f, 90.65f, 54.11f, 93.19f); curveTo(55.8f, 100.12f, 57.46f, 107.06f, 59.12f, 114.0f); curveTo(59.61f, 116.02f, 60.09f, 118.05f, 60.58f, 120.08f); curveTo(60.72f, 120.66f, 60.85f, 121.24f, 60.99f, 121.82f); curveTo(61.35f, 123.34f, 61.7f, 124.87f, 62.1f, 126.38f); curveTo(62.61f, 128.3f, 63.19f, 128.7f, 65.2f, 128.7f); curveTo(66.95f, 128.7f, 68.69f, 128.69f, 70.44f, 128.68f); lineTo(70.45f, 128.68f); lineTo(70.46f, 128.68f); curveTo(72.21f, 128.68f, 73.95f, 128.67f, 75.7f, 128.67f); curveTo(75.77f, 128.67f, 75.83f, 128.7f, 75.94f, 128.74f); curveTo(76.0f, 128.77f, 76.08f, 128.8f, 76.19f, 128.84f); curveTo(75.24f, 130.06f, 74.03f, 130.38f, 72.68f, 130.38f); horizontalLineTo(47.68f); horizontalLineTo(6.67f); lineTo(6.54f, 130.38f); lineTo(6.48f, 130.38f); curveTo(6.04f, 130.38f, 5.6f, 130.38f, 5.17f, 130.33f); curveTo(2.62f, 130.04f, 1.78f, 129.09f, 1.78f, 126.5f); verticalLineTo(37.23f); curveTo(1.78f, 34.57f, 2.9f, 33.44f, 5.58f, 33.44f); horizontalLineTo(45.08f); curveTo(46.63f, 33.44f, 48.18f, 33.47f, 49.72f, 33.49f); lineTo(49.73f, 33.49f); lineTo(49.73f, 33.49f); lineTo(49.73f, 33.49f); lineTo(49.73f, 33.49f); lineTo(49.73f, 33.49f); curveTo(50.34f, 33.5f, 50.95f, 33.51f, 51.55f, 33.52f); curveTo(51.12f, 32.93f, 50.68f, 32.33f, 50.23f, 31.75f); close()
                // A four-sided subpath with its top edge near y 90.8 spanning x ≈ 55.6–121.6 and
                // its bottom edge near y 127.5 spanning x ≈ 63.5–114.6. Under even-odd, wherever
                // it lies over area the first subpath already covers, that area is left unfilled,
                // and elsewhere it is filled.
                moveTo(114.63f, 127.49f); lineTo(121.62f, 90.76f); curveTo(120.19f, 90.76f, 118.61f, 90.76f, 117.22f, 90.75f); curveTo(114.22f, 90.75f, 111.27f, 90.75f, 108.31f, 90.76f); curveTo(106.26f, 90.77f, 104.2f, 90.79f, 102.15f, 90.81f); horizontalLineTo(102.15f); horizontalLineTo(102.15f); curveTo(99.76f, 90.84f, 97.36f, 90.86f, 94.97f, 90.87f); curveTo(87.85f, 90.89f, 80.74f, 90.89f, 73.62f, 90.87f); curveTo(70.01f, 90.86f, 66.41f, 90.82f, 62.8f, 90.79f); curveTo(61.0f, 90.78f, 59.19f, 90.76f, 57.39f, 90.75f); curveTo(55.61f, 90.74f, 55.22f, 91.22f, 55.63f, 92.95f); curveTo(55.97f, 94.38f, 56.32f, 95.82f, 56.67f, 97.25f); curveTo(57.02f, 98.68f, 57.37f, 100.11f, 57.71f, 101.55f); curveTo(58.16f, 103.44f, 58.61f, 105.32f, 59.06f, 107.21f); lineTo(59.06f, 107.22f); lineTo(59.06f, 107.22f); curveTo(60.52f, 113.33f, 61.98f, 119.44f, 63.45f, 125.54f); curveTo(63.89f, 127.37f, 64.04f, 127.45f, 65.92f, 127.45f); horizontalLineTo(110.54f); curveTo(111.79f, 127.45f, 112.43f, 127.45f, 114.63f, 127.49f); close()
                // The same tiny speck as the earlier three paths, included here as a subpath.
                // Under even-odd it toggles coverage within this path only.
                moveTo(76.5f, 128.6f); curveTo(76.5f, 128.6f, 76.49f, 128.61f, 76.48f, 128.62f); curveTo(76.46f, 128.64f, 76.44f, 128.67f, 76.42f, 128.67f); curveTo(76.4f, 128.67f, 76.38f, 128.65f, 76.36f, 128.63f); curveTo(76.36f, 128.62f, 76.35f, 128.61f, 76.34f, 128.6f); curveTo(76.35f, 128.59f, 76.35f, 128.59f, 76.36f, 128.58f); lineTo(76.36f, 128.57f); curveTo(76.38f, 128.55f, 76.4f, 128.53f, 76.42f, 128.53f); curveTo(76.43f, 128.53f, 76.45f, 128.54f, 76.46f, 128.55f); curveTo(76.46f, 128.55f, 76.47f, 128.56f, 76.47f, 128.56f); curveTo(76.47f, 128.57f, 76.48f, 128.57f, 76.48f, 128.57f); curveTo(76.49f, 128.59f, 76.5f, 128.6f, 76.5f, 128.6f); close()
                // Repeats the bar centred on y 102.19, traced starting from its right end. Under
                // even-odd it flips coverage inside this path, while the separate bar painted
                // earlier still shows beneath.
                moveTo(109.55f, 101.19f); horizontalLineTo(70.55f); curveTo(70.0f, 101.19f, 69.55f, 101.64f, 69.55f, 102.19f); curveTo(69.55f, 102.74f, 70.0f, 103.19f, 70.55f, 103.19f); horizontalLineTo(109.55f); curveTo(110.1f, 103.19f, 110.55f, 102.74f, 110.55f, 102.19f); curveTo(110.55f, 101.64f, 110.1f, 101.19f, 109.55f, 101.19f); close()
                // Repeats the bar centred on y 114.19 in the same way as the one above.
                moveTo(109.55f, 113.19f); horizontalLineTo(70.55f); curveTo(70.0f, 113.19f, 69.55f, 113.64f, 69.55f, 114.19f); curveTo(69.55f, 114.74f, 70.0f, 115.19f, 70.55f, 115.19f); horizontalLineTo(109.55f); curveTo(110.1f, 115.19f, 110.55f, 114.74f, 110.55f, 114.19f); curveTo(110.55f, 113.64f, 110.1f, 113.19f, 109.55f, 113.19f); close()
                // Repeats the sliver near (114, 134) as the last subpath, so it also toggles
                // coverage in this even-odd path.
                moveTo(113.5f, 134.0f); lineTo(114.71f, 134.44f); lineTo(114.75f, 134.27f); curveTo(114.63f, 134.05f, 114.35f, 133.85f, 114.0f, 134.0f); horizontalLineTo(113.5f); close()
            }.nodes,
            PathFillType.EvenOdd,
            "",
            SolidColor(
                Color(4288652205L)
            ),
            1.0f,
            null,
            1.0f,
            0.0f,
            DefaultStrokeLineCap,
            DefaultStrokeLineJoin,
            4.0f
        )
        // Builds the immutable image once and stores it, so later reads return it from the check
        // at the top without rebuilding.
        return builder.build().also { cachedIcon = it }
    }
