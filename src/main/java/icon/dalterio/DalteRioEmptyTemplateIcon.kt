/*
 * Builds a 96 by 147 vector picture and keeps it in a file-private variable, so every later read
 * of DalteRioEmptyTemplateIcon returns the same ImageVector. The picture is a rectangular outline,
 * three horizontal bars and a disc over the outline's top-right corner. Each shape is its own
 * addPath call, and paths are painted in call order, so later shapes cover earlier ones where they
 * overlap. The outline is split into pieces: the top-and-left band, the bottom-left corner, the
 * bottom edge, the bottom-right corner, the right edge and a diagonal to the disc. These pieces
 * share end coordinates with each other and with the disc, so they join without gaps. Only the
 * disc uses 0xFF0187E7, and every other shape is filled with 0xFF9FA3AD.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first read and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * The viewport matches the default dp size, so one path unit is one dp at default size; for
 * example, x 84.52 lands 84.52 dp from the left edge.
 */
public val DalteRioEmptyTemplateIcon: ImageVector
  @Composable
  get() = cachedIcon ?: ImageVector.Builder(
      "DalteRioEmptyTemplate",
      defaultWidth = 96.dp,
      defaultHeight = 147.dp,
      viewportWidth = 96f,
      viewportHeight = 147f,
  ).apply {
    // First bar: a pill 2.22 high whose straight edges run at y 60.13 and 62.35 from x 16.11 to
    // 59.3. The four curves are end caps of radius 1.11, so the centre line is y 61.24 and the
    // full span is x 15.01 to 60.41.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 15.01f, y = 61.24f)
        curveTo(
          x1 = 15.01f,
          y1 = 60.63f,
          x2 = 15.5f,
          y2 = 60.13f,
          x3 = 16.11f,
          y3 = 60.13f,
        )
        horizontalLineTo(x = 59.3f)
        curveTo(
          x1 = 59.91f,
          y1 = 60.13f,
          x2 = 60.41f,
          y2 = 60.63f,
          x3 = 60.41f,
          y3 = 61.24f,
        )
        curveTo(
          x1 = 60.41f,
          y1 = 61.85f,
          x2 = 59.91f,
          y2 = 62.35f,
          x3 = 59.3f,
          y3 = 62.35f,
        )
        horizontalLineTo(x = 16.11f)
        curveTo(
          x1 = 15.5f,
          y1 = 62.35f,
          x2 = 15.01f,
          y2 = 61.85f,
          x3 = 15.01f,
          y3 = 61.24f,
        )
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Same pill shape moved down 12.21 (top from 60.13 to 72.34) and ending at x 70.38 instead of
    // 60.41, so the first bar is about 10 units shorter than the other two.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 15.01f, y = 73.45f)
        curveTo(
          x1 = 15.01f,
          y1 = 72.83f,
          x2 = 15.5f,
          y2 = 72.34f,
          x3 = 16.11f,
          y3 = 72.34f,
        )
        horizontalLineTo(x = 69.27f)
        curveTo(
          x1 = 69.88f,
          y1 = 72.34f,
          x2 = 70.38f,
          y2 = 72.83f,
          x3 = 70.38f,
          y3 = 73.45f,
        )
        curveTo(
          x1 = 70.38f,
          y1 = 74.06f,
          x2 = 69.88f,
          y2 = 74.56f,
          x3 = 69.27f,
          y3 = 74.56f,
        )
        horizontalLineTo(x = 16.11f)
        curveTo(
          x1 = 15.5f,
          y1 = 74.56f,
          x2 = 15.01f,
          y2 = 74.06f,
          x3 = 15.01f,
          y3 = 73.45f,
        )
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Third bar: the same length as the second and a further 12.2 lower, with its top at 84.54.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 15.01f, y = 85.65f)
        curveTo(
          x1 = 15.01f,
          y1 = 85.04f,
          x2 = 15.5f,
          y2 = 84.54f,
          x3 = 16.11f,
          y3 = 84.54f,
        )
        horizontalLineTo(x = 69.27f)
        curveTo(
          x1 = 69.88f,
          y1 = 84.54f,
          x2 = 70.38f,
          y2 = 85.04f,
          x3 = 70.38f,
          y3 = 85.65f,
        )
        curveTo(
          x1 = 70.38f,
          y1 = 86.27f,
          x2 = 69.88f,
          y2 = 86.76f,
          x3 = 69.27f,
          y3 = 86.76f,
        )
        horizontalLineTo(x = 16.11f)
        curveTo(
          x1 = 15.5f,
          y1 = 86.76f,
          x2 = 15.01f,
          y2 = 86.27f,
          x3 = 15.01f,
          y3 = 85.65f,
        )
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // The disc is a closed loop of curves reaching roughly x 50 to 95 and y 0 to 44, centred near
    // x 73, y 22. Its lower-left points (about 55.6, 35.2 and 57.09, 37.19) and lower points
    // (73.41 to 75.59 at y 44.0x) are reused exactly by the outline paths below, so those paths
    // end on the disc's edge.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 55.61f, y = 35.22f)
        curveTo(
          x1 = 55.6f,
          y1 = 35.2f,
          x2 = 55.59f,
          y2 = 35.19f,
          x3 = 55.58f,
          y3 = 35.18f,
        )
        curveTo(
          x1 = 49.45f,
          y1 = 26.81f,
          x2 = 49.75f,
          y2 = 15.63f,
          x3 = 56.51f,
          y3 = 7.76f,
        )
        curveTo(
          x1 = 60.24f,
          y1 = 3.41f,
          x2 = 64.99f,
          y2 = 0.86f,
          x3 = 70.78f,
          y3 = 0.15f,
        )
        curveTo(
          x1 = 82.38f,
          y1 = -1.27f,
          x2 = 93.44f,
          y2 = 7.26f,
          x3 = 94.87f,
          y3 = 19.16f,
        )
        curveTo(
          x1 = 96.24f,
          y1 = 30.67f,
          x2 = 89.23f,
          y2 = 40.88f,
          x3 = 78.02f,
          y3 = 43.59f,
        )
        curveTo(
          x1 = 77.22f,
          y1 = 43.78f,
          x2 = 76.4f,
          y2 = 43.89f,
          x3 = 75.59f,
          y3 = 44.03f,
        )
        curveTo(
          x1 = 75.45f,
          y1 = 44.04f,
          x2 = 75.73f,
          y2 = 44.02f,
          x3 = 75.59f,
          y3 = 44.03f,
        )
        curveTo(
          x1 = 75.36f,
          y1 = 44.04f,
          x2 = 74.71f,
          y2 = 44.08f,
          x3 = 74.48f,
          y3 = 44.09f,
        )
        lineTo(x = 74.48f, y = 44.09f)
        lineTo(x = 74.48f, y = 44.09f)
        curveTo(
          x1 = 74.12f,
          y1 = 44.11f,
          x2 = 73.77f,
          y2 = 44.13f,
          x3 = 73.41f,
          y3 = 44.15f,
        )
        curveTo(
          x1 = 73.4f,
          y1 = 44.15f,
          x2 = 73.38f,
          y2 = 44.15f,
          x3 = 73.37f,
          y3 = 44.15f,
        )
        curveTo(
          x1 = 69.49f,
          y1 = 44.13f,
          x2 = 65.79f,
          y2 = 43.31f,
          x3 = 62.49f,
          y3 = 41.27f,
        )
        curveTo(
          x1 = 60.6f,
          y1 = 40.1f,
          x2 = 58.91f,
          y2 = 38.6f,
          x3 = 57.13f,
          y3 = 37.25f,
        )
        curveTo(
          x1 = 57.12f,
          y1 = 37.23f,
          x2 = 57.1f,
          y2 = 37.21f,
          x3 = 57.09f,
          y3 = 37.19f,
        )
        curveTo(
          x1 = 56.6f,
          y1 = 36.54f,
          x2 = 56.12f,
          y2 = 35.88f,
          x3 = 55.62f,
          y3 = 35.23f,
        )
        lineTo(x = 55.61f, y = 35.22f)
        close()

        // Second subpath: a plus with arms about 3.6 wide, crossing near x 73.3, y 21.8. It is
        // traced opposite to the disc: up the right side of the top arm, then left across its top.
        // Under the default non-zero fill its area cancels the disc's, so it shows as a hole
        // instead of being filled.
        moveTo(x = 75.15f, y = 19.93f)
        // The control points lie on the straight line between the ends (x stays 75.15 while y goes
        // 17.03, 14.36, 11.69), so this curve draws a straight edge. Most arm edges below are
        // built the same way, and the short bends form the small rounded corners.
        curveTo(
          x1 = 75.15f,
          y1 = 17.03f,
          x2 = 75.16f,
          y2 = 14.36f,
          x3 = 75.15f,
          y3 = 11.69f,
        )
        curveTo(
          x1 = 75.15f,
          y1 = 10.41f,
          x2 = 74.53f,
          y2 = 9.83f,
          x3 = 73.28f,
          y3 = 9.84f,
        )
        curveTo(
          x1 = 72.09f,
          y1 = 9.85f,
          x2 = 71.5f,
          y2 = 10.44f,
          x3 = 71.52f,
          y3 = 11.64f,
        )
        curveTo(
          x1 = 71.53f,
          y1 = 12.88f,
          x2 = 71.52f,
          y2 = 14.14f,
          x3 = 71.52f,
          y3 = 15.38f,
        )
        curveTo(
          x1 = 71.52f,
          y1 = 16.88f,
          x2 = 71.52f,
          y2 = 18.39f,
          x3 = 71.52f,
          y3 = 19.92f,
        )
        curveTo(
          x1 = 68.68f,
          y1 = 19.92f,
          x2 = 66.06f,
          y2 = 19.92f,
          x3 = 63.43f,
          y3 = 19.92f,
        )
        curveTo(
          x1 = 62.17f,
          y1 = 19.92f,
          x2 = 61.35f,
          y2 = 20.68f,
          x3 = 61.35f,
          y3 = 21.8f,
        )
        curveTo(
          x1 = 61.35f,
          y1 = 22.87f,
          x2 = 62.09f,
          y2 = 23.58f,
          x3 = 63.33f,
          y3 = 23.66f,
        )
        curveTo(
          x1 = 63.84f,
          y1 = 23.69f,
          x2 = 64.35f,
          y2 = 23.66f,
          x3 = 64.85f,
          y3 = 23.66f,
        )
        curveTo(
          x1 = 67.04f,
          y1 = 23.66f,
          x2 = 69.23f,
          y2 = 23.66f,
          x3 = 71.5f,
          y3 = 23.66f,
        )
        curveTo(
          x1 = 71.5f,
          y1 = 26.56f,
          x2 = 71.48f,
          y2 = 29.27f,
          x3 = 71.5f,
          y3 = 31.99f,
        )
        curveTo(
          x1 = 71.5f,
          y1 = 33.1f,
          x2 = 72.17f,
          y2 = 33.68f,
          x3 = 73.25f,
          y3 = 33.69f,
        )
        curveTo(
          x1 = 74.38f,
          y1 = 33.7f,
          x2 = 75.1f,
          y2 = 33.18f,
          x3 = 75.13f,
          y3 = 31.96f,
        )
        curveTo(
          x1 = 75.15f,
          y1 = 30.39f,
          x2 = 75.13f,
          y2 = 28.82f,
          x3 = 75.13f,
          y3 = 27.25f,
        )
        curveTo(
          x1 = 75.13f,
          y1 = 26.08f,
          x2 = 75.13f,
          y2 = 24.9f,
          x3 = 75.13f,
          y3 = 23.66f,
        )
        curveTo(
          x1 = 77.69f,
          y1 = 23.66f,
          x2 = 80.04f,
          y2 = 23.67f,
          x3 = 82.39f,
          y3 = 23.66f,
        )
        curveTo(
          x1 = 83.84f,
          y1 = 23.65f,
          x2 = 84.66f,
          y2 = 22.96f,
          x3 = 84.67f,
          y3 = 21.8f,
        )
        curveTo(
          x1 = 84.69f,
          y1 = 20.65f,
          x2 = 83.77f,
          y2 = 19.91f,
          x3 = 82.3f,
          y3 = 19.91f,
        )
        curveTo(
          x1 = 79.97f,
          y1 = 19.91f,
          x2 = 77.62f,
          y2 = 19.91f,
          x3 = 75.13f,
          y3 = 19.91f,
        )
        lineTo(x = 75.15f, y = 19.93f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF0187E7)),
    )

    // Bottom-right corner: a curved band 2 wide. It runs from the right edge's foot (x 82.52 to
    // 84.52 at y 140.17) to the bottom edge's right end (79.1, 144.68 and 79.4, 146.34).
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 84.52f, y = 140.17f)
        curveTo(
          x1 = 84.52f,
          y1 = 140.35f,
          x2 = 84.53f,
          y2 = 140.49f,
          x3 = 84.52f,
          y3 = 140.67f,
        )
        curveTo(
          x1 = 84.52f,
          y1 = 141.17f,
          x2 = 84.52f,
          y2 = 141.67f,
          x3 = 84.52f,
          y3 = 142.17f,
        )
        curveTo(
          x1 = 84.52f,
          y1 = 143.17f,
          x2 = 84.52f,
          y2 = 143.17f,
          x3 = 84.02f,
          y3 = 144.17f,
        )
        curveTo(
          x1 = 82.52f,
          y1 = 146.17f,
          x2 = 81.92f,
          y2 = 146.34f,
          x3 = 79.4f,
          y3 = 146.34f,
        )
        lineTo(x = 79.1f, y = 144.68f)
        curveTo(
          x1 = 81.93f,
          y1 = 144.35f,
          x2 = 82.52f,
          y2 = 143.04f,
          x3 = 82.52f,
          y3 = 140.17f,
        )
        horizontalLineTo(x = 84.52f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // A thin sliver between the line x 84.52 and the corner's first curve, from y 140.17 to
    // 140.67, repeating that curve and filled with the even-odd rule.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 84.52f, y = 140.67f)
        verticalLineTo(y = 140.17f)
        curveTo(
          x1 = 84.52f,
          y1 = 140.35f,
          x2 = 84.53f,
          y2 = 140.49f,
          x3 = 84.52f,
          y3 = 140.67f,
        )
        close()
      }.nodes,
      pathFillType = PathFillType.EvenOdd,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Bottom-left corner: a curved band from the left edge's foot (x 0 to 1.97 near y 140.3) to
    // the bottom edge's left end at 5.73, 144.62 and 6.04, 146.34. The first control x of -0.01
    // sits just outside the viewport.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 0.0f, y = 140.29f)
        curveTo(
          x1 = -0.01f,
          y1 = 144.08f,
          x2 = 2.2f,
          y2 = 146.34f,
          x3 = 6.04f,
          y3 = 146.34f,
        )
        lineTo(x = 5.73f, y = 144.62f)
        curveTo(
          x1 = 2.9f,
          y1 = 144.3f,
          x2 = 1.97f,
          y2 = 143.24f,
          x3 = 1.97f,
          y3 = 140.37f,
        )
        lineTo(x = 0.0f, y = 140.29f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Top and left edges as one band. It goes along y 35.2 from the disc leftward to about x 6,
    // rounds the top-left corner, runs down x 0 to 1.97 to about y 140.3, then comes back up the
    // inside and along y 37.11. Its last curve repeats the disc's curve from 57.09, 37.19 to
    // 55.62, 35.23, so the band closes on the disc's edge.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 55.62f, y = 35.23f)
        lineTo(x = 55.61f, y = 35.22f)
        lineTo(x = 55.58f, y = 35.18f)
        curveTo(
          x1 = 39.12f,
          y1 = 35.19f,
          x2 = 22.65f,
          y2 = 35.2f,
          x3 = 6.19f,
          y3 = 35.2f,
        )
        curveTo(
          x1 = 2.25f,
          y1 = 35.2f,
          x2 = 0.04f,
          y2 = 37.42f,
          x3 = 0.04f,
          y3 = 41.38f,
        )
        curveTo(
          x1 = 0.04f,
          y1 = 47.97f,
          x2 = 0.05f,
          y2 = 54.57f,
          x3 = 0.05f,
          y3 = 61.17f,
        )
        // The control points stay at x 0.05, so this curve runs almost straight down from y 61.17
        // to 140.29.
        curveTo(
          x1 = 0.05f,
          y1 = 87.54f,
          x2 = 0.05f,
          y2 = 113.92f,
          x3 = 0.0f,
          y3 = 140.29f,
        )
        lineTo(x = 1.97f, y = 140.37f)
        verticalLineTo(y = 41.31f)
        curveTo(
          x1 = 1.97f,
          y1 = 38.36f,
          x2 = 3.21f,
          y2 = 37.11f,
          x3 = 6.18f,
          y3 = 37.11f,
        )
        horizontalLineTo(x = 49.92f)
        curveTo(
          x1 = 51.63f,
          y1 = 37.11f,
          x2 = 53.35f,
          y2 = 37.13f,
          x3 = 55.06f,
          y3 = 37.16f,
        )
        lineTo(x = 55.08f, y = 37.16f)
        curveTo(
          x1 = 55.75f,
          y1 = 37.17f,
          x2 = 56.42f,
          y2 = 37.19f,
          x3 = 57.09f,
          y3 = 37.19f,
        )
        curveTo(
          x1 = 56.6f,
          y1 = 36.54f,
          x2 = 56.12f,
          y2 = 35.88f,
          x3 = 55.62f,
          y3 = 35.23f,
        )
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Bottom edge: the outer side runs from 6.04 to 79.4 at y 146.34, nearly flat because its
    // controls sit at y 146.3. The inner side runs at y 144.68. All four ends are points the two
    // corner paths also use.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 6.04f, y = 146.34f)
        curveTo(
          x1 = 30.49f,
          y1 = 146.3f,
          x2 = 54.95f,
          y2 = 146.3f,
          x3 = 79.4f,
          y3 = 146.34f,
        )
        lineTo(x = 79.1f, y = 144.68f)
        horizontalLineTo(x = 52.8f)
        horizontalLineTo(x = 7.39f)
        lineTo(x = 7.25f, y = 144.68f)
        lineTo(x = 7.18f, y = 144.68f)
        curveTo(
          x1 = 6.69f,
          y1 = 144.68f,
          x2 = 6.2f,
          y2 = 144.68f,
          x3 = 5.73f,
          y3 = 144.62f,
        )
        lineTo(x = 6.04f, y = 146.34f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Every vertical step stays on x 84.52, so this shape is a rectangle 2 wide from y 54.17 to
    // 140.17. Its top meets the diagonal band and its foot meets the bottom-right corner.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 84.52f, y = 127.82f)
        verticalLineTo(y = 125.6f)
        verticalLineTo(y = 119.67f)
        verticalLineTo(y = 112.17f)
        verticalLineTo(y = 54.17f)
        horizontalLineTo(x = 82.52f)
        verticalLineTo(y = 140.17f)
        horizontalLineTo(x = 84.52f)
        verticalLineTo(y = 127.82f)
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )

    // Diagonal from the disc down to the right edge. It starts on the disc's lower edge at 73.41,
    // 44.15 and runs to x 82.52 to 84.52 at y 54.17. It returns by repeating the disc's curves
    // through 75.59, 44.03 and 74.48, 44.09, so no gap shows between the band and the disc.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(x = 73.41f, y = 44.15f)
        curveTo(
          x1 = 73.94f,
          y1 = 44.73f,
          x2 = 74.46f,
          y2 = 45.31f,
          x3 = 74.98f,
          y3 = 45.88f,
        )
        lineTo(x = 82.52f, y = 54.17f)
        horizontalLineTo(x = 84.52f)
        lineTo(x = 75.59f, y = 44.03f)
        curveTo(
          x1 = 75.36f,
          y1 = 44.04f,
          x2 = 74.71f,
          y2 = 44.08f,
          x3 = 74.48f,
          y3 = 44.09f,
        )
        lineTo(x = 74.48f, y = 44.09f)
        lineTo(x = 74.48f, y = 44.09f)
        curveTo(
          x1 = 74.12f,
          y1 = 44.11f,
          x2 = 73.77f,
          y2 = 44.13f,
          x3 = 73.41f,
          y3 = 44.15f,
        )
        close()
      }.nodes,
      fill = SolidColor(Color(0xFF9FA3AD)),
    )
  }.build().also {
    // The cache is assigned only the finished result of build(), so later reads take the left side
    // of the elvis operator and skip construction.
    cachedIcon = it
  }
