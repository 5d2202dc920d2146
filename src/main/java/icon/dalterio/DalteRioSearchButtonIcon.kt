/*
 * Builds an 18 by 19 dp magnifier icon, a stroked circle with a diagonal handle, on the first call
 * and caches it in a file-private variable that later calls return. Both strokes take their color
 * from ThemeAccessor at build time, 1 unit wide with round caps.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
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
fun getSearchButtonIcon(): ImageVector {

  if (cachedIcon != null) {
    return cachedIcon!!
  }

  // The viewport is not square, and it matches the 18 by 19 dp size unit for unit.
  cachedIcon = ImageVector.Builder(
    name = "DalteRioSearchButtonIcon",
    defaultWidth = 18.dp,
    defaultHeight = 19.dp,
    viewportWidth = 18f,
    viewportHeight = 19f
  ).apply {

    // The circle is centred at (7.286, 7.456) with radius 11.571 - 7.286 = 4.285.
    addPath(
      pathData = PathBuilder().apply {
        moveTo(7.286f, 11.741f)
        curveTo(9.653f, 11.741f, 11.571f, 9.823f, 11.571f, 7.456f)
        curveTo(11.571f, 5.089f, 9.653f, 3.17f, 7.286f, 3.17f)
        curveTo(4.919f, 3.17f, 3f, 5.089f, 3f, 7.456f)
        curveTo(3f, 9.823f, 4.919f, 11.741f, 7.286f, 11.741f)
        close()
      }.nodes,
      pathFillType = DefaultFillType,
      name = "",
      fill = null,
      fillAlpha = 1f,
      stroke = SolidColor(ThemeAccessor.colors.palette.searchIconStroke),
      strokeAlpha = 1f,
      strokeLineWidth = 1f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f
    )

    // The handle starts 3 units right of and 3 below the centre, about 4.24 away and so just
    // inside the circle's edge. It runs at nearly 45 degrees out to (15.061, 15.17).
    addPath(
      pathData = PathBuilder().apply {
        moveTo(15.061f, 15.17f)
        lineTo(10.286f, 10.456f)
      }.nodes,
      pathFillType = DefaultFillType,
      name = "",
      fill = null,
      fillAlpha = 1f,
      stroke = SolidColor(ThemeAccessor.colors.palette.searchIconStroke),
      strokeAlpha = 1f,
      strokeLineWidth = 1f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f
    )
  }.build()

  return cachedIcon!!

}
