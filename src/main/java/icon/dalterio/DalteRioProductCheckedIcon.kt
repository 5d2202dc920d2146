/*
 * Builds a 24 by 24 icon of three horizontal lines, a ring and a stroked tick, all in the palette
 * icon colour. The built vector and the colour it was built with sit in two file-private
 * variables. The getter rebuilds whenever the current palette colour differs from the stored one,
 * for example after a theme change.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built on first read and reused afterwards.
private var cachedIcon: ImageVector? = null
/**
 * Null until the first build, so the takeIf check fails and the first read always builds. Both
 * variables are file-private, so they are separate from the same-named cache in other files of
 * this package.
 */
private var cachedColor: Color? = null

/**
 * The palette colour is read on every read. The cached vector is returned while that colour stays
 * the one it was built with, and built again when it changes.
 */
public val DalteRioProductCheckedIcon: ImageVector
  @Composable
  get() = cachedIcon?.takeIf { cachedColor == ThemeAccessor.colors.palette.iconColor } ?: ImageVector.Builder(
      "DalteRioProductChecked",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      addPath(
        pathData = PathBuilder().apply {
          moveTo(x = 4f, y = 6f)
          // No fill is given, so only strokes show: a full-width line at y 6 and two short lines
          // ending at x 8, which stop before the ring begins at x 10.
          horizontalLineTo(x = 20f)
          moveTo(x = 4f, y = 12f)
          horizontalLineTo(x = 8f)
          moveTo(x = 4f, y = 18f)
          horizontalLineTo(x = 8f)
        }.nodes,
        strokeLineWidth = 1f,
        stroke = SolidColor(ThemeAccessor.colors.palette.iconColor),
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
      )

      addPath(
        pathData = PathBuilder().apply {
          moveTo(x = 15.5f, y = 21f)
          // Outer circle of radius 5.5 around 15.5, 15.5, drawn as four quarter curves. The
          // control offset of 3.038 is about 0.552 times 5.5, the usual cubic approximation of a
          // quarter circle.
          curveTo(
            x1 = 18.538f,
            y1 = 21f,
            x2 = 21f,
            y2 = 18.538f,
            x3 = 21f,
            y3 = 15.5f,
          )
          curveTo(
            x1 = 21f,
            y1 = 12.462f,
            x2 = 18.538f,
            y2 = 10f,
            x3 = 15.5f,
            y3 = 10f,
          )
          curveTo(
            x1 = 12.462f,
            y1 = 10f,
            x2 = 10f,
            y2 = 12.462f,
            x3 = 10f,
            y3 = 15.5f,
          )
          curveTo(
            x1 = 10f,
            y1 = 18.538f,
            x2 = 12.462f,
            y2 = 21f,
            x3 = 15.5f,
            y3 = 21f,
          )
          close()
          // Inner circle of radius 4.583 (offset 2.531, about 0.552 times 4.583). With even-odd
          // fill the inner disc stays empty, leaving a ring 0.917 thick.
          moveTo(x = 15.5f, y = 20.083f)
          curveTo(
            x1 = 18.031f,
            y1 = 20.083f,
            x2 = 20.083f,
            y2 = 18.031f,
            x3 = 20.083f,
            y3 = 15.5f,
          )
          curveTo(
            x1 = 20.083f,
            y1 = 12.969f,
            x2 = 18.031f,
            y2 = 10.917f,
            x3 = 15.5f,
            y3 = 10.917f,
          )
          curveTo(
            x1 = 12.969f,
            y1 = 10.917f,
            x2 = 10.917f,
            y2 = 12.969f,
            x3 = 10.917f,
            y3 = 15.5f,
          )
          curveTo(
            x1 = 10.917f,
            y1 = 18.031f,
            x2 = 12.969f,
            y2 = 20.083f,
            x3 = 15.5f,
            y3 = 20.083f,
          )
          close()
        }.nodes,
        fill = SolidColor(ThemeAccessor.colors.palette.iconColor),
        pathFillType = PathFillType.EvenOdd,
      )

      addPath(
        pathData = PathBuilder().apply {
          // Tick inside the ring: down-right 1.4 to 14.4, 17.5, then up-right 3.5 to 17.9, 14.
          moveTo(x = 13f, y = 16.1f)
          lineTo(x = 14.4f, y = 17.5f)
          lineTo(x = 17.9f, y = 14f)
        }.nodes,
        strokeLineWidth = 1f,
        stroke = SolidColor(ThemeAccessor.colors.palette.iconColor),
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
      )
    }.build().also {
      cachedIcon = it
      // The stored colour is what the next read compares against to decide whether the cached
      // vector is still valid.
      cachedColor = ThemeAccessor.colors.palette.iconColor
    }
