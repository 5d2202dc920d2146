/*
 * Builds a 12 by 10 dp filled check-mark polygon in the secondary icon colour on first read and
 * caches it in a file-private variable. The viewport matches the size, so one unit is one dp.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

public val DalteRioCheck: ImageVector
	@Composable
	get() {
		cachedIcon?.let {
			return it
		}

		val iconBuilder = ImageVector.Builder(name = "DalteRioCheck",
				defaultWidth = 12.dp,
				defaultHeight = 10.dp,
				viewportWidth = 12f,
				viewportHeight = 10f)
		iconBuilder.path(
				fill = SolidColor(ThemeAccessor.colors.icon.secondary)
		) {
			// Both arms are offset 1.4 on each axis, which makes them about 1.98 units thick.
			moveTo(4f, 9.4f)
			lineTo(0f, 5.4f)
			lineTo(1.4f, 4f)
			lineTo(4f, 6.6f)
			lineTo(10.6f, 0f)
			lineTo(12f, 1.4f)
			lineTo(4f, 9.4f)
			close()
		}
		// Built once, then reused on every later access
		cachedIcon = iconBuilder.build()
		return cachedIcon!!
	}

@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
