/*
 * Builds the settings notification-settings icon as a 24-by-24 Compose vector once, caches it in a
 * private nullable field and returns that same instance afterwards. Three filled paths share the
 * centre 12.467,12.467: a thin ring, a toothed band around it, and a small triangle that fills one
 * corner of the band's outline. The two larger paths use even-odd filling, so each inner contour
 * cuts a hole out of its outer one. Every path takes its colour from the theme's icon tint at
 * first build only, so later calls reuse that colour.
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
private var _settingsNotificationSettings: ImageVector? = null

public val SettingsNotificationSettings: ImageVector
	@Composable get() {
		// A non-null value means an earlier call already built the vector; !! is needed because
		// Kotlin will not smart-cast a mutable top-level var.
		if (_settingsNotificationSettings != null) {
			return _settingsNotificationSettings!!
		}

		// Equal 24 viewport and 24.dp default size map one path unit to 1dp at default size.
		_settingsNotificationSettings = ImageVector.Builder(
			name = "SettingsNotificationSettings",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// Ring path: four cubic curves approximate a circle of radius 3.929 (16.396 − 12.467),
			// and the second subpath repeats it at radius 2.929 (15.396 − 12.467).
			addPath(
				pathData = PathBuilder().apply {
					moveTo(12.467f, 8.538f)
					curveTo(14.636f, 8.538f, 16.395f, 10.297f, 16.396f, 12.467f)
					curveTo(16.395f, 14.636f, 14.636f, 16.395f, 12.467f, 16.396f)
					curveTo(10.297f, 16.395f, 8.538f, 14.636f, 8.538f, 12.467f)
					curveTo(8.538f, 10.297f, 10.297f, 8.538f, 12.467f, 8.538f)
					close()
					// Under EvenOdd this smaller circle is enclosed twice and left unfilled,
					// leaving a ring exactly 1.0 unit wide (3.929 − 2.929).
					moveTo(12.467f, 9.538f)
					curveTo(10.849f, 9.538f, 9.538f, 10.849f, 9.538f, 12.467f)
					curveTo(9.538f, 14.084f, 10.849f, 15.395f, 12.467f, 15.396f)
					curveTo(14.084f, 15.395f, 15.395f, 14.084f, 15.396f, 12.467f)
					curveTo(15.395f, 10.849f, 14.084f, 9.538f, 12.467f, 9.538f)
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
			
			
			// Toothed band: the first contour reaches out to 4.0 and 20.934, which is 8.467 from
			// the centre on each side, and joins curves with short straight segments around the
			// edge; stroke is null, so only the fill draws.
			addPath(
				pathData = PathBuilder().apply {
					moveTo(12.467f, 4.0f)
					curveTo(12.891f, 4.0f, 13.309f, 4.031f, 13.717f, 4.092f)
					curveTo(13.869f, 4.114f, 13.999f, 4.211f, 14.066f, 4.347f)
					lineTo(14.092f, 4.407f)
					lineTo(14.597f, 5.94f)
					curveTo(14.974f, 6.063f, 15.336f, 6.218f, 15.682f, 6.401f)
					lineTo(17.136f, 5.7f)
					curveTo(17.275f, 5.633f, 17.437f, 5.64f, 17.568f, 5.715f)
					lineTo(17.623f, 5.751f)
					lineTo(17.854f, 5.935f)
					curveTo(18.385f, 6.373f, 18.862f, 6.876f, 19.272f, 7.43f)
					curveTo(19.377f, 7.571f, 19.394f, 7.761f, 19.315f, 7.918f)
					lineTo(18.588f, 9.359f)
					curveTo(18.765f, 9.707f, 18.912f, 10.071f, 19.028f, 10.45f)
					lineTo(20.553f, 10.981f)
					curveTo(20.719f, 11.04f, 20.838f, 11.187f, 20.861f, 11.362f)
					curveTo(20.909f, 11.724f, 20.934f, 12.093f, 20.934f, 12.467f)
					curveTo(20.934f, 12.891f, 20.902f, 13.309f, 20.842f, 13.717f)
					curveTo(20.816f, 13.891f, 20.694f, 14.036f, 20.526f, 14.092f)
					lineTo(18.992f, 14.597f)
					curveTo(18.869f, 14.974f, 18.715f, 15.336f, 18.531f, 15.682f)
					lineTo(19.233f, 17.136f)
					curveTo(19.31f, 17.295f, 19.29f, 17.483f, 19.183f, 17.623f)
					lineTo(18.999f, 17.854f)
					curveTo(18.56f, 18.385f, 18.058f, 18.862f, 17.504f, 19.272f)
					curveTo(17.362f, 19.377f, 17.173f, 19.394f, 17.016f, 19.315f)
					lineTo(15.573f, 18.588f)
					curveTo(15.226f, 18.765f, 14.861f, 18.912f, 14.482f, 19.028f)
					// Here the outer contour leaves the curve at 13.952,20.553 and takes straight
					// segments via 13.511,20.398 to 13.571,20.861, cutting across the corner that
					// the third path fills.
					lineTo(13.952f, 20.553f)
					lineTo(13.511f, 20.398f)
					lineTo(13.571f, 20.861f)
					curveTo(13.21f, 20.909f, 12.841f, 20.934f, 12.467f, 20.934f)
					curveTo(12.042f, 20.934f, 11.625f, 20.902f, 11.217f, 20.842f)
					curveTo(11.064f, 20.819f, 10.934f, 20.723f, 10.867f, 20.587f)
					lineTo(10.842f, 20.526f)
					lineTo(10.336f, 18.992f)
					curveTo(9.959f, 18.869f, 9.596f, 18.715f, 9.251f, 18.531f)
					lineTo(7.798f, 19.233f)
					curveTo(7.639f, 19.31f, 7.45f, 19.29f, 7.311f, 19.183f)
					curveTo(6.686f, 18.702f, 6.13f, 18.137f, 5.661f, 17.504f)
					curveTo(5.556f, 17.362f, 5.54f, 17.173f, 5.619f, 17.016f)
					lineTo(6.345f, 15.573f)
					curveTo(6.168f, 15.225f, 6.021f, 14.861f, 5.904f, 14.481f)
					lineTo(4.381f, 13.95f)
					curveTo(4.235f, 13.899f, 4.125f, 13.781f, 4.085f, 13.635f)
					lineTo(4.071f, 13.57f)
					lineTo(4.041f, 13.298f)
					curveTo(4.014f, 13.024f, 4.0f, 12.747f, 4.0f, 12.467f)
					curveTo(4.0f, 12.042f, 4.031f, 11.625f, 4.092f, 11.217f)
					curveTo(4.118f, 11.042f, 4.24f, 10.897f, 4.407f, 10.842f)
					lineTo(5.94f, 10.336f)
					curveTo(6.064f, 9.959f, 6.218f, 9.596f, 6.401f, 9.251f)
					lineTo(5.7f, 7.798f)
					curveTo(5.624f, 7.639f, 5.644f, 7.45f, 5.751f, 7.311f)
					lineTo(5.935f, 7.08f)
					curveTo(6.373f, 6.549f, 6.876f, 6.072f, 7.43f, 5.661f)
					lineTo(7.485f, 5.626f)
					curveTo(7.599f, 5.564f, 7.734f, 5.552f, 7.857f, 5.594f)
					lineTo(7.918f, 5.619f)
					lineTo(9.359f, 6.345f)
					curveTo(9.707f, 6.168f, 10.072f, 6.021f, 10.451f, 5.904f)
					lineTo(10.983f, 4.381f)
					curveTo(11.042f, 4.214f, 11.188f, 4.094f, 11.363f, 4.071f)
					lineTo(11.636f, 4.041f)
					curveTo(11.909f, 4.014f, 12.186f, 4.0f, 12.467f, 4.0f)
					close()
					// Inner contour starts at y=4.934, which is 7.533 from the centre against the
					// outer 8.467, so even-odd filling leaves a band 0.934 units thick at the top.
					moveTo(12.467f, 4.934f)
					curveTo(12.231f, 4.934f, 11.997f, 4.944f, 11.767f, 4.965f)
					lineTo(11.254f, 6.437f)
					lineTo(11.203f, 6.538f)
					curveTo(11.141f, 6.633f, 11.046f, 6.703f, 10.934f, 6.733f)
					curveTo(10.459f, 6.86f, 10.008f, 7.044f, 9.588f, 7.277f)
					lineTo(9.482f, 7.319f)
					curveTo(9.373f, 7.349f, 9.255f, 7.338f, 9.151f, 7.286f)
					lineTo(7.76f, 6.584f)
					curveTo(7.361f, 6.904f, 6.995f, 7.264f, 6.668f, 7.657f)
					lineTo(7.345f, 9.062f)
					curveTo(7.412f, 9.201f, 7.405f, 9.363f, 7.328f, 9.497f)
					curveTo(7.087f, 9.913f, 6.896f, 10.361f, 6.761f, 10.833f)
					curveTo(6.718f, 10.981f, 6.605f, 11.099f, 6.459f, 11.148f)
					lineTo(4.979f, 11.636f)
					curveTo(4.949f, 11.908f, 4.934f, 12.186f, 4.934f, 12.467f)
					curveTo(4.934f, 12.703f, 4.944f, 12.936f, 4.965f, 13.166f)
					lineTo(6.437f, 13.68f)
					lineTo(6.538f, 13.731f)
					curveTo(6.633f, 13.793f, 6.703f, 13.888f, 6.733f, 14.0f)
					curveTo(6.828f, 14.356f, 6.955f, 14.698f, 7.111f, 15.024f)
					lineTo(7.277f, 15.346f)
					lineTo(7.319f, 15.451f)
					curveTo(7.349f, 15.561f, 7.338f, 15.679f, 7.286f, 15.782f)
					lineTo(6.584f, 17.173f)
					curveTo(6.904f, 17.572f, 7.264f, 17.938f, 7.657f, 18.265f)
					lineTo(9.062f, 17.589f)
					lineTo(9.169f, 17.552f)
					curveTo(9.28f, 17.529f, 9.397f, 17.547f, 9.497f, 17.605f)
					curveTo(9.913f, 17.846f, 10.361f, 18.038f, 10.833f, 18.173f)
					curveTo(10.981f, 18.215f, 11.099f, 18.328f, 11.148f, 18.475f)
					lineTo(11.636f, 19.954f)
					// The inner contour's bottom point at 12.467,20.0 is also 7.533 from the
					// centre, so the band is equally thick at the bottom (20.934 − 20.0 = 0.934).
					curveTo(11.908f, 19.984f, 12.186f, 20.0f, 12.467f, 20.0f)
					curveTo(12.703f, 20.0f, 12.937f, 19.988f, 13.168f, 19.967f)
					lineTo(13.681f, 18.497f)
					curveTo(13.732f, 18.351f, 13.852f, 18.24f, 14.001f, 18.2f)
					curveTo(14.475f, 18.074f, 14.926f, 17.889f, 15.346f, 17.656f)
					lineTo(15.451f, 17.614f)
					curveTo(15.561f, 17.585f, 15.679f, 17.595f, 15.782f, 17.647f)
					lineTo(17.173f, 18.349f)
					curveTo(17.572f, 18.029f, 17.938f, 17.669f, 18.265f, 17.275f)
					lineTo(17.589f, 15.872f)
					curveTo(17.522f, 15.733f, 17.528f, 15.57f, 17.605f, 15.436f)
					curveTo(17.846f, 15.021f, 18.038f, 14.572f, 18.173f, 14.101f)
					curveTo(18.215f, 13.952f, 18.328f, 13.835f, 18.475f, 13.786f)
					lineTo(19.954f, 13.297f)
					curveTo(19.984f, 13.024f, 20.0f, 12.748f, 20.0f, 12.467f)
					curveTo(20.0f, 12.23f, 19.988f, 11.996f, 19.967f, 11.765f)
					lineTo(18.497f, 11.253f)
					curveTo(18.351f, 11.202f, 18.24f, 11.082f, 18.2f, 10.933f)
					curveTo(18.074f, 10.459f, 17.889f, 10.007f, 17.656f, 9.588f)
					curveTo(17.581f, 9.453f, 17.578f, 9.289f, 17.647f, 9.151f)
					lineTo(18.349f, 7.76f)
					curveTo(18.029f, 7.361f, 17.669f, 6.995f, 17.275f, 6.668f)
					lineTo(15.872f, 7.345f)
					curveTo(15.733f, 7.412f, 15.57f, 7.405f, 15.436f, 7.328f)
					curveTo(15.021f, 7.087f, 14.572f, 6.896f, 14.101f, 6.761f)
					curveTo(13.989f, 6.729f, 13.896f, 6.657f, 13.835f, 6.562f)
					lineTo(13.786f, 6.459f)
					lineTo(13.297f, 4.979f)
					curveTo(13.024f, 4.949f, 12.748f, 4.934f, 12.467f, 4.934f)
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
			
			
			// Patch path with the default non-zero fill: a three-point contour through
			// 13.952,20.553, 13.571,20.861 and 13.512,20.399 that fills the corner the second
			// path's outer contour crosses with straight lines; 13.512,20.399 sits within 0.001 of
			// that contour's 13.511,20.398.
			addPath(
				pathData = PathBuilder().apply {
					moveTo(13.952f, 20.553f)
					curveTo(13.894f, 20.719f, 13.746f, 20.838f, 13.571f, 20.861f)
					lineTo(13.512f, 20.399f)
					lineTo(13.952f, 20.553f)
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
			
		}.build()

		// The field was assigned just above, so !! cannot fail on this return.
		return _settingsNotificationSettings!!
	}
