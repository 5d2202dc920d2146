/*
 * Builds a 24 by 24 dp vector from one even-odd filled path and one stroked path, both in the
 * theme's secondary icon colour. It is built the first time the composable property is read and
 * kept in a variable private to this file for later reads. The filled path draws its bars as
 * closed outlines about 0.905 units thick, while the stroked path adds a cross drawn with a 1-unit
 * line.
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

public val DalteRioCart: ImageVector
	@Composable
	get() {
		cachedIcon?.let {
			return it
		}

		val iconBuilder = ImageVector.Builder(name = "DalteRioCart",
				defaultWidth = 24.dp,
				defaultHeight = 24.dp,
				viewportWidth = 24f,
				viewportHeight = 24f)
		// EvenOdd matters here because the first contour loops around each wheel. The two small
		// circles added after it lie inside that filled area, so they are left empty and each
		// wheel shows as a ring.
		iconBuilder.path(
				fill = SolidColor(ThemeAccessor.colors.icon.secondary),
				fillAlpha = 1f,
				pathFillType = PathFillType.EvenOdd
		) {
			// Bar widths come from paired edges: the handle runs from y 4 to 4.905, the upper rail
			// from 7.018 to 7.923 and the lower rail from 13.054 to 13.96, each about 0.905 thick.
			moveTo(7.244f, 7.018f)
			lineTo(6.852f, 4.868f)
			curveTo(6.809f, 4.625f, 6.682f, 4.404f, 6.493f, 4.245f)
			curveTo(6.304f, 4.087f, 6.065f, 4f, 5.818f, 4f)
			horizontalLineTo(4.453f)
			curveTo(4.333f, 4f, 4.218f, 4.048f, 4.133f, 4.133f)
			curveTo(4.048f, 4.218f, 4f, 4.333f, 4f, 4.453f)
			curveTo(4f, 4.573f, 4.048f, 4.688f, 4.133f, 4.773f)
			curveTo(4.218f, 4.858f, 4.333f, 4.905f, 4.453f, 4.905f)
			horizontalLineTo(5.818f)
			curveTo(5.852f, 4.906f, 5.885f, 4.919f, 5.911f, 4.941f)
			curveTo(5.937f, 4.963f, 5.955f, 4.993f, 5.962f, 5.026f)
			lineTo(8.052f, 16.51f)
			curveTo(7.793f, 16.718f, 7.592f, 16.988f, 7.466f, 17.295f)
			curveTo(7.34f, 17.602f, 7.295f, 17.936f, 7.333f, 18.265f)
			curveTo(7.371f, 18.595f, 7.493f, 18.909f, 7.686f, 19.179f)
			curveTo(7.879f, 19.449f, 8.137f, 19.666f, 8.436f, 19.809f)
			curveTo(8.736f, 19.951f, 9.066f, 20.016f, 9.398f, 19.997f)
			curveTo(9.729f, 19.977f, 10.049f, 19.874f, 10.33f, 19.697f)
			curveTo(10.61f, 19.519f, 10.841f, 19.274f, 11.001f, 18.983f)
			curveTo(11.161f, 18.692f, 11.244f, 18.366f, 11.243f, 18.034f)
			curveTo(11.245f, 17.659f, 11.137f, 17.292f, 10.934f, 16.978f)
			horizontalLineTo(15.476f)
			curveTo(15.273f, 17.292f, 15.165f, 17.659f, 15.167f, 18.034f)
			curveTo(15.167f, 18.422f, 15.282f, 18.801f, 15.498f, 19.124f)
			curveTo(15.713f, 19.447f, 16.019f, 19.698f, 16.378f, 19.846f)
			curveTo(16.736f, 19.995f, 17.131f, 20.034f, 17.511f, 19.958f)
			curveTo(17.892f, 19.882f, 18.241f, 19.695f, 18.516f, 19.421f)
			curveTo(18.79f, 19.147f, 18.977f, 18.797f, 19.053f, 18.417f)
			curveTo(19.128f, 18.036f, 19.09f, 17.642f, 18.941f, 17.283f)
			curveTo(18.792f, 16.925f, 18.541f, 16.618f, 18.219f, 16.403f)
			curveTo(17.896f, 16.187f, 17.517f, 16.072f, 17.129f, 16.072f)
			horizontalLineTo(8.889f)
			lineTo(8.504f, 13.96f)
			horizontalLineTo(17.438f)
			curveTo(17.826f, 13.959f, 18.202f, 13.821f, 18.5f, 13.572f)
			curveTo(18.798f, 13.322f, 18.999f, 12.976f, 19.068f, 12.594f)
			lineTo(19.097f, 12.436f)
			horizontalLineTo(18.177f)
			curveTo(18.146f, 12.609f, 18.054f, 12.765f, 17.919f, 12.878f)
			curveTo(17.784f, 12.991f, 17.614f, 13.054f, 17.438f, 13.054f)
			horizontalLineTo(8.346f)
			lineTo(7.41f, 7.923f)
			// The upper rail stops at x 12 instead of running to the right edge, which keeps the
			// area from x 14 to 19 clear for the stroked cross.
			horizontalLineTo(12f)
			verticalLineTo(7.018f)
			horizontalLineTo(7.244f)
			close()
			// Left wheel hole: a circle centred at (9.282, 18.034) with radius 1.056. It sits
			// inside an outer loop of about 1.955 radius, which leaves a ring roughly 0.9 thick.
			moveTo(10.16f, 18.621f)
			curveTo(10.276f, 18.447f, 10.338f, 18.243f, 10.338f, 18.034f)
			curveTo(10.338f, 17.754f, 10.227f, 17.485f, 10.029f, 17.287f)
			curveTo(9.83f, 17.089f, 9.562f, 16.978f, 9.282f, 16.978f)
			curveTo(9.073f, 16.978f, 8.868f, 17.04f, 8.695f, 17.156f)
			curveTo(8.521f, 17.272f, 8.386f, 17.437f, 8.306f, 17.63f)
			curveTo(8.226f, 17.823f, 8.205f, 18.035f, 8.246f, 18.24f)
			curveTo(8.286f, 18.445f, 8.387f, 18.633f, 8.535f, 18.781f)
			curveTo(8.682f, 18.929f, 8.871f, 19.029f, 9.076f, 19.07f)
			curveTo(9.28f, 19.111f, 9.493f, 19.09f, 9.686f, 19.01f)
			curveTo(9.879f, 18.93f, 10.044f, 18.795f, 10.16f, 18.621f)
			close()
			// The same circle shifted 7.847 units to the right, so it is centred at (17.129,
			// 18.034).
			moveTo(18.007f, 18.621f)
			curveTo(18.123f, 18.447f, 18.185f, 18.243f, 18.185f, 18.034f)
			curveTo(18.185f, 17.754f, 18.074f, 17.485f, 17.875f, 17.287f)
			curveTo(17.677f, 17.089f, 17.409f, 16.978f, 17.129f, 16.978f)
			curveTo(16.92f, 16.978f, 16.715f, 17.04f, 16.542f, 17.156f)
			curveTo(16.368f, 17.272f, 16.233f, 17.437f, 16.153f, 17.63f)
			curveTo(16.073f, 17.823f, 16.052f, 18.035f, 16.093f, 18.24f)
			curveTo(16.133f, 18.445f, 16.234f, 18.633f, 16.382f, 18.781f)
			curveTo(16.529f, 18.929f, 16.718f, 19.029f, 16.923f, 19.07f)
			curveTo(17.127f, 19.111f, 17.34f, 19.09f, 17.533f, 19.01f)
			curveTo(17.726f, 18.93f, 17.891f, 18.795f, 18.007f, 18.621f)
			close()
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.secondary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			// Two moveTo calls in one path give two unjoined 5-unit segments that cross at (16.5,
			// 7.5). The round caps extend each end by half the 1-unit width.
			moveTo(14f, 7.5f)
			horizontalLineTo(19f)
			moveTo(16.5f, 5f)
			verticalLineTo(10f)
		}
		// Built once, then reused on every later access
		cachedIcon = iconBuilder.build()
		// !! is needed because a mutable top-level var is not smart-cast to non-null after the
		// assignment.
		return cachedIcon!!
	}

@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
