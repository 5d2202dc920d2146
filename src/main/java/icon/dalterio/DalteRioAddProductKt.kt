/*
 * Builds a 24 by 24 dp vector from three stroked paths in the theme's primary icon colour: a
 * rounded square and two crossing lines. It is built on the first read of the composable property
 * and stored in a variable private to this file. Later reads return that stored vector, so every
 * caller gets the colour read at the first build.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

public val DalteRioAddProduct: ImageVector
	@Composable
	get() {
		cachedIcon?.let {
			return it
		}

		val iconBuilder = ImageVector.Builder(name = "DalteRioAddProduct",
				defaultWidth = 24.dp,
				defaultHeight = 24.dp,
				viewportWidth = 24f,
				viewportHeight = 24f)
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round,
				pathFillType = PathFillType.EvenOdd
		) {
			// The square spans 5 to 19.71 on both axes, and each corner is a cubic curve from
			// 7.452 to 5, which gives a 2.452-unit round.
			moveTo(19.71f, 17.258f)
			verticalLineTo(7.452f)
			curveTo(19.71f, 6.098f, 18.612f, 5f, 17.258f, 5f)
			horizontalLineTo(7.452f)
			curveTo(6.098f, 5f, 5f, 6.098f, 5f, 7.452f)
			verticalLineTo(17.258f)
			curveTo(5f, 18.612f, 6.098f, 19.71f, 7.452f, 19.71f)
			horizontalLineTo(17.258f)
			curveTo(18.612f, 19.71f, 19.71f, 18.612f, 19.71f, 17.258f)
			close()
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			// Both lines pass through 12.355, the square's centre, which is (5 + 19.71) / 2, and
			// both are about 7.4 units long.
			moveTo(12.355f, 8.678f)
			verticalLineTo(16.101f)
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			moveTo(16.032f, 12.355f)
			horizontalLineTo(8.677f)
		}
		// Built once, then reused on every later access
		cachedIcon = iconBuilder.build()
		// cachedIcon is a mutable top-level var, so Kotlin cannot smart-cast it to non-null after
		// the assignment, and the !! is needed for the non-null return type.
		return cachedIcon!!
	}

@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
