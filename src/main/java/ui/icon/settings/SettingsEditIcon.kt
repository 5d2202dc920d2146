/*
 * Builds the settings edit icon as a 24-by-24 Compose vector on first read and returns that same
 * instance on every later read through the private nullable field above. It has two paths filled
 * with the theme's icon tint: a frame 1 unit thick that is open at its top-right, and a slanted
 * pencil whose inner shapes are cut out by even-odd filling. The tint is read only while the first
 * build runs, so the cached vector keeps that colour.
 */
package ui.icon.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built once on first access, then reused.
private var _settingsEdit: ImageVector? = null

public val SettingsEdit: ImageVector
	@Composable get() {
		// A non-null value means an earlier call already built the vector; !! is needed because
		// Kotlin will not smart-cast a mutable top-level var after a null check.
		if (_settingsEdit != null) {
			return _settingsEdit!!
		}

		// Viewport and default size are both 24, so one path unit draws as 1dp at default size; at
		// 48.dp each unit becomes 2dp.
		_settingsEdit = ImageVector.Builder(
			name = "SettingsEdit",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Frame path: one closed contour whose outer edge runs at x=4.0 and y=19.25 and whose
			// inner edge runs at x=5.0 and y=18.25, giving a band 1 unit thick, so the default
			// non-zero fill needs no holes.
			addPath(
				pathData = PathBuilder().apply {
					moveTo(8.823f, 5.593f)
					curveTo(9.051f, 5.639f, 9.222f, 5.842f, 9.223f, 6.083f)
					curveTo(9.223f, 6.325f, 9.051f, 6.527f, 8.823f, 6.573f)
					lineTo(8.723f, 6.583f)
					horizontalLineTo(6.188f)
					curveTo(5.873f, 6.583f, 5.571f, 6.709f, 5.349f, 6.932f)
					curveTo(5.126f, 7.154f, 5.0f, 7.456f, 5.0f, 7.771f)
					verticalLineTo(17.06f)
					curveTo(5.0f, 17.376f, 5.126f, 17.678f, 5.349f, 17.901f)
					curveTo(5.571f, 18.124f, 5.873f, 18.25f, 6.188f, 18.25f)
					horizontalLineTo(15.477f)
					curveTo(15.793f, 18.25f, 16.095f, 18.124f, 16.318f, 17.901f)
					curveTo(16.541f, 17.678f, 16.667f, 17.376f, 16.667f, 17.06f)
					verticalLineTo(14.527f)
					// Half-unit arcs round off the open end of the right side, from 16.667 to
					// 17.667 around centre 17.167; the top side's end near x=8.723 to 9.223 is
					// rounded the same way.
					curveTo(16.667f, 14.251f, 16.891f, 14.027f, 17.167f, 14.027f)
					curveTo(17.443f, 14.028f, 17.667f, 14.252f, 17.667f, 14.527f)
					verticalLineTo(17.06f)
					curveTo(17.667f, 17.641f, 17.436f, 18.198f, 17.025f, 18.608f)
					curveTo(16.615f, 19.019f, 16.058f, 19.25f, 15.477f, 19.25f)
					horizontalLineTo(6.188f)
					curveTo(5.608f, 19.25f, 5.051f, 19.019f, 4.641f, 18.608f)
					curveTo(4.23f, 18.198f, 4.0f, 17.641f, 4.0f, 17.06f)
					verticalLineTo(7.771f)
					curveTo(4.0f, 7.191f, 4.23f, 6.634f, 4.641f, 6.224f)
					curveTo(5.051f, 5.813f, 5.608f, 5.583f, 6.188f, 5.583f)
					horizontalLineTo(8.723f)
					lineTo(8.823f, 5.593f)
					close()
				}.nodes,
				pathFillType = DefaultFillType,
				name = "",
				fill = SolidColor(
					ThemeAccessor.colors.content.iconTint,
				),
				fillAlpha = 1.0f,
				stroke = null,
				strokeAlpha = 1.0f,
				strokeLineWidth = 0.0f,
				strokeLineCap = DefaultStrokeLineCap,
				strokeLineJoin = DefaultStrokeLineJoin,
				strokeLineMiter = 4.0f,
			)
			
			
			// Pencil path filled even-odd: the outer outline is filled, and each later subpath
			// inside it is enclosed twice and so becomes a hole.
			addPath(
				pathData = PathBuilder().apply {
					moveTo(17.137f, 4.0f)
					curveTo(17.414f, 4.0f, 17.689f, 4.055f, 17.945f, 4.161f)
					curveTo(18.202f, 4.267f, 18.435f, 4.423f, 18.631f, 4.619f)
					curveTo(18.827f, 4.815f, 18.984f, 5.048f, 19.09f, 5.305f)
					curveTo(19.196f, 5.561f, 19.25f, 5.837f, 19.25f, 6.114f)
					curveTo(19.25f, 6.392f, 19.196f, 6.667f, 19.09f, 6.923f)
					curveTo(18.984f, 7.179f, 18.827f, 7.412f, 18.631f, 7.608f)
					lineTo(13.644f, 12.596f)
					curveTo(13.316f, 12.923f, 12.9f, 13.146f, 12.446f, 13.237f)
					lineTo(10.14f, 13.698f)
					curveTo(9.976f, 13.731f, 9.807f, 13.679f, 9.688f, 13.561f)
					curveTo(9.57f, 13.443f, 9.519f, 13.274f, 9.552f, 13.11f)
					lineTo(10.013f, 10.804f)
					curveTo(10.104f, 10.35f, 10.327f, 9.933f, 10.654f, 9.606f)
					lineTo(15.642f, 4.619f)
					curveTo(15.838f, 4.423f, 16.071f, 4.267f, 16.327f, 4.161f)
					curveTo(16.584f, 4.055f, 16.859f, 4.0f, 17.137f, 4.0f)
					close()
					// Body hole: its end edge from 14.59,7.084 lies parallel to the cap hole's
					// edge from 15.297,6.377, offset 0.707 on each axis, so a filled strip 1 unit
					// wide (0.707 × √2) stays between the two holes.
					moveTo(11.361f, 10.314f)
					curveTo(11.174f, 10.501f, 11.045f, 10.741f, 10.993f, 11.001f)
					lineTo(10.679f, 12.57f)
					lineTo(12.25f, 12.257f)
					curveTo(12.51f, 12.205f, 12.749f, 12.076f, 12.936f, 11.889f)
					lineTo(16.165f, 8.659f)
					lineTo(14.59f, 7.084f)
					lineTo(11.361f, 10.314f)
					close()
					// Cap hole is traced around centre 17.137,6.114 with radius 1.114, against
					// 2.114 for the outer tip, leaving a rim 1 unit wide.
					moveTo(17.137f, 5.0f)
					curveTo(16.99f, 5.0f, 16.845f, 5.029f, 16.71f, 5.085f)
					curveTo(16.575f, 5.141f, 16.452f, 5.223f, 16.349f, 5.326f)
					lineTo(15.297f, 6.377f)
					lineTo(16.872f, 7.952f)
					lineTo(17.924f, 6.901f)
					curveTo(18.027f, 6.798f, 18.11f, 6.675f, 18.166f, 6.54f)
					curveTo(18.222f, 6.405f, 18.25f, 6.26f, 18.25f, 6.114f)
					curveTo(18.25f, 5.968f, 18.222f, 5.823f, 18.166f, 5.688f)
					curveTo(18.11f, 5.552f, 18.027f, 5.43f, 17.924f, 5.326f)
					curveTo(17.82f, 5.223f, 17.698f, 5.141f, 17.563f, 5.085f)
					curveTo(17.428f, 5.029f, 17.283f, 5.0f, 17.137f, 5.0f)
					close()
				}.nodes,
				pathFillType = PathFillType.EvenOdd,
				name = "",
				fill = SolidColor(
					ThemeAccessor.colors.content.iconTint,
				),
				fillAlpha = 1.0f,
				stroke = null,
				strokeAlpha = 1.0f,
				strokeLineWidth = 0.0f,
				strokeLineCap = DefaultStrokeLineCap,
				strokeLineJoin = DefaultStrokeLineJoin,
				strokeLineMiter = 4.0f,
			)
			
		}.build()

		return _settingsEdit!!
	}
