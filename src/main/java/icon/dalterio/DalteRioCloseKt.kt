/*
 * Builds a 16 by 16 dp vector from a single closed X-shaped outline, filled and stroked in the
 * theme's iconTint colour. It is built on first read and cached in a file-private variable for
 * later reads.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

public val DalteRioClose: ImageVector
	@Composable
	get() {
		cachedIcon?.let {
			return it
		}

		val iconBuilder = ImageVector.Builder(name = "DalteRioClose",
				defaultWidth = 16.dp,
				defaultHeight = 16.dp,
				viewportWidth = 16f,
				viewportHeight = 16f)
		// Stroking the filled outline with a 1-unit line widens every edge by 0.5, so each drawn
		// bar is about 1 unit wider than the outline alone.
		iconBuilder.path(
				fill = SolidColor(ThemeAccessor.colors.iconTint),
				fillAlpha = 1f,
				stroke = SolidColor(ThemeAccessor.colors.iconTint),
				strokeLineWidth = 1f
		) {
			// The arms meet at four inner corners 1.026 from the centre (8, 8), for example
			// (9.026, 8). Each outer end is rounded by a cubic curve whose control points lie
			// about 0.26 beyond the end.
			moveTo(14.195f, 14.113f)
			curveTo(14.456f, 13.852f, 14.456f, 13.43f, 14.195f, 13.17f)
			lineTo(9.026f, 8.0f)
			lineTo(14.195f, 2.83f)
			curveTo(14.456f, 2.57f, 14.456f, 2.148f, 14.195f, 1.888f)
			lineTo(14.112f, 1.805f)
			curveTo(13.852f, 1.544f, 13.43f, 1.544f, 13.17f, 1.805f)
			lineTo(8.0f, 6.974f)
			lineTo(2.83f, 1.805f)
			curveTo(2.57f, 1.544f, 2.148f, 1.544f, 1.888f, 1.805f)
			lineTo(1.805f, 1.888f)
			curveTo(1.544f, 2.148f, 1.544f, 2.57f, 1.805f, 2.83f)
			lineTo(6.974f, 8.0f)
			lineTo(1.805f, 13.17f)
			curveTo(1.544f, 13.43f, 1.544f, 13.852f, 1.805f, 14.112f)
			lineTo(1.887f, 14.195f)
			curveTo(2.148f, 14.455f, 2.57f, 14.455f, 2.83f, 14.195f)
			lineTo(8.0f, 9.026f)
			lineTo(13.17f, 14.195f)
			curveTo(13.43f, 14.456f, 13.852f, 14.456f, 14.112f, 14.195f)
			lineTo(14.195f, 14.113f)
			close()
		}
		// Built once, then reused on every later access
		cachedIcon = iconBuilder.build()
		return cachedIcon!!
	}

@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
