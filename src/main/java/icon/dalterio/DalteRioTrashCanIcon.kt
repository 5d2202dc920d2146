/*
 * Builds a 24 by 24 dp trash can icon from four stroked paths on the first call and caches it in a
 * file-private variable that later calls return. All strokes are 1 unit wide with round caps and
 * joins, and they take the ThemeAccessor icon stroke color at build time.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built on first use; later calls return this instance.
private var cachedIcon: ImageVector? = null

@Composable
fun getTrashCanIcon(): ImageVector {

  if (cachedIcon != null) {
    return cachedIcon!!
  }

  cachedIcon = ImageVector.Builder(
    name = "DalteRioTrashCan",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
  ).apply {

    // There are two closed outlines. The can body spans x 6.286 to 17.714 from y 6.036, with
    // rounded lower corners reaching y 20.290. The handle arch spans x 9.714 to 14.286 and tops
    // out at y 4. The fill is null, so the EvenOdd rule changes nothing that is drawn.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(6.286f, 6.036f)
        horizontalLineTo(17.714f)
        verticalLineTo(18.254f)
        curveTo(17.714f, 19.378f, 16.691f, 20.290f, 15.429f, 20.290f)
        horizontalLineTo(8.571f)
        curveTo(7.309f, 20.290f, 6.286f, 19.378f, 6.286f, 18.254f)
        verticalLineTo(6.036f)
        close()
        moveTo(12.000f, 4.000f)
        curveTo(13.205f, 4.000f, 14.192f, 4.831f, 14.279f, 5.884f)
        lineTo(14.286f, 6.036f)
        horizontalLineTo(9.714f)
        curveTo(9.714f, 4.912f, 10.738f, 4.000f, 12.000f, 4.000f)
        close()
      }.nodes,
      pathFillType = PathFillType.EvenOdd,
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

    // The lid line runs from x 4 to 20 at y 6.036, the same height as the body's top edge and the
    // handle's base, so the three meet.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(4.0f, 6.036f)
        horizontalLineTo(20.0f)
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

    // The left groove sits at x 9.714, lined up with the handle's left end, and stops short of the
    // body's top and bottom edges.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(9.714f, 9.091f)
        verticalLineTo(17.236f)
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

    // The right groove sits at x 14.286, under the handle's right end, with the same y range as
    // the left one.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(14.286f, 9.091f)
        verticalLineTo(17.236f)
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
  }.build()

  return cachedIcon!!

}
