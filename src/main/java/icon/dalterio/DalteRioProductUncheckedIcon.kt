/*
 * Builds a 24 by 24 dp vector icon on the first call and keeps it in a file-private variable, so
 * later calls return that same instance. The image has three stroked horizontal lines on the left,
 * a long one on top and two short ones below it, plus a filled ring holding a plus sign at the
 * lower right. The line color is read from ThemeAccessor only while building, so the cached icon
 * keeps the color in effect at the first call.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built on first use; later calls return this instance.
private var cachedIcon: ImageVector? = null

/**
 * Returns the cached icon when it exists; otherwise it assembles four paths, stores the result and
 * then returns it.
 */
@Composable
fun getProductUncheckedIcon(): ImageVector {

  // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after a null
  // check.
  if (cachedIcon != null) {
    return cachedIcon!!
  }

  // The viewport and the default size are equal, so one viewport unit draws as one dp.
  cachedIcon = ImageVector.Builder(
    name = "DalteRioProductUnchecked",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
  ).apply {

    // Three open subpaths are stroked 1 unit wide, with round caps that reach 0.5 past each end.
    // The first runs along y=6 from x=4 to 20, and the other two run along y=12 and y=18 from x=4
    // to 8.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(4f, 6f)
        horizontalLineTo(20f)
        moveTo(4f, 12f)
        horizontalLineTo(8f)
        moveTo(4f, 18f)
        horizontalLineTo(8f)
      }.nodes,
      pathFillType = DefaultFillType,
      name = "",
      fill = null,
      fillAlpha = 1f,
      stroke = SolidColor(ThemeAccessor.colors.palette.iconStroke),
      strokeAlpha = 1f,
      strokeLineWidth = 1f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f
    )

    // Two circles are centred at (15.5, 15.5): the outer one has radius 5.5 and the inner one has
    // radius 20.083 - 15.5 = 4.583. With EvenOdd, the inner circle cuts a hole and leaves a ring
    // about 0.917 wide. Each quarter uses a control offset of 3.038 = 0.552 × 5.5, the usual cubic
    // circle factor.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(15.5f, 21f)
        curveTo(18.538f, 21f, 21f, 18.538f, 21f, 15.5f)
        curveTo(21f, 12.462f, 18.538f, 10f, 15.5f, 10f)
        curveTo(12.462f, 10f, 10f, 12.462f, 10f, 15.5f)
        curveTo(10f, 18.538f, 12.462f, 21f, 15.5f, 21f)
        close()
        moveTo(15.5f, 20.083f)
        curveTo(18.031f, 20.083f, 20.083f, 18.031f, 20.083f, 15.5f)
        curveTo(20.083f, 12.969f, 18.031f, 10.917f, 15.5f, 10.917f)
        curveTo(12.969f, 10.917f, 10.917f, 12.969f, 10.917f, 15.5f)
        curveTo(10.917f, 18.031f, 12.969f, 20.083f, 15.5f, 20.083f)
        close()
      }.nodes,
      pathFillType = PathFillType.EvenOdd,
      name = "",
      fill = SolidColor(Color(0xFF5B5B5B)),
      fillAlpha = 1f,
      stroke = null,
      strokeAlpha = 1f,
      strokeLineWidth = 0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4f
    )

    // This is the vertical bar of the plus, spanning x 15.077 to 15.923 and y 12.538 to 18.462,
    // with ends rounded at radius 0.423; it sits inside the ring's hole.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(15.077f, 12.962f)
        curveTo(15.077f, 12.728f, 15.266f, 12.538f, 15.5f, 12.538f)
        curveTo(15.734f, 12.538f, 15.923f, 12.728f, 15.923f, 12.962f)
        verticalLineTo(18.038f)
        curveTo(15.923f, 18.272f, 15.734f, 18.462f, 15.5f, 18.462f)
        curveTo(15.266f, 18.462f, 15.077f, 18.272f, 15.077f, 18.038f)
        verticalLineTo(12.962f)
        close()
      }.nodes,
      pathFillType = DefaultFillType,
      name = "",
      fill = SolidColor(Color(0xFF5B5B5B)),
      fillAlpha = 1f,
      stroke = null,
      strokeAlpha = 1f,
      strokeLineWidth = 0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4f
    )

    // The horizontal bar uses the same sizes turned sideways and crosses the vertical bar at
    // (15.5, 15.5).
    addPath(
      pathData = PathBuilder().apply {
        moveTo(12.962f, 15.923f)
        curveTo(12.728f, 15.923f, 12.538f, 15.734f, 12.538f, 15.5f)
        curveTo(12.538f, 15.266f, 12.728f, 15.077f, 12.962f, 15.077f)
        horizontalLineTo(18.038f)
        curveTo(18.272f, 15.077f, 18.462f, 15.266f, 18.462f, 15.5f)
        curveTo(18.462f, 15.734f, 18.272f, 15.923f, 18.038f, 15.923f)
        horizontalLineTo(12.962f)
        close()
      }.nodes,
      pathFillType = DefaultFillType,
      name = "",
      fill = SolidColor(Color(0xFF5B5B5B)),
      fillAlpha = 1f,
      stroke = null,
      strokeAlpha = 1f,
      strokeLineWidth = 0f,
      strokeLineCap = DefaultStrokeLineCap,
      strokeLineJoin = DefaultStrokeLineJoin,
      strokeLineMiter = 4f
    )
  }.build()

  return cachedIcon!!

}
