/*
 * Builds a 24 by 24 dp vector from four stroked paths in the theme's primary icon colour on first
 * read and caches it in a file-private variable. The first path holds the can body and a small
 * closed cap shape above it, the second a slanted line, and the last two are vertical lines inside
 * the body.
 */
package icon.dalterio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

public val DalteRioDialogTrashCan: ImageVector
	@Composable
	get() {
		cachedIcon?.let {
			return it
		}

		val iconBuilder = ImageVector.Builder(name = "DalteRioDialogTrashCan",
				defaultWidth = 24.dp,
				defaultHeight = 24.dp,
				viewportWidth = 24f,
				viewportHeight = 24f)
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			// The body spans x 6.286 to 17.714 and is symmetric about 12. The inner lines at 9.714
			// and 14.286 sit 2.286 units either side of that centre, matching the ends of this
			// first short segment.
			moveTo(14.286f, 6.036f)
			horizontalLineTo(9.714f)
			moveTo(6.286f, 6.036f)
			horizontalLineTo(17.714f)
			verticalLineTo(18.254f)
			// Each bottom corner is a cubic curve spanning 2.285 across and 2.036 down, from y
			// 18.254 to 20.29.
			curveTo(17.714f, 19.378f, 16.691f, 20.29f, 15.429f, 20.29f)
			horizontalLineTo(8.571f)
			curveTo(7.309f, 20.29f, 6.286f, 19.378f, 6.286f, 18.254f)
			verticalLineTo(6.036f)
			close()
			// The cap shape starts and ends at (9.714, 3.296) and reaches as high as about y 1.1
			// through its control points.
			moveTo(9.714f, 3.296f)
			curveTo(9.81f, 2.531f, 10.5f, 1.1f, 12.5f, 1.5f)
			curveTo(14.5f, 1.9f, 14.667f, 3.667f, 14.5f, 4.5f)
			lineTo(9.714f, 3.296f)
			close()
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			// A single segment that rises 4.036 over 15.5 units. It is drawn apart from the body,
			// so it slants across the top and ends level with the body's top edge at y 6.036.
			moveTo(4.5f, 2.0f)
			lineTo(20.0f, 6.036f)
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			moveTo(9.714f, 9.091f)
			verticalLineTo(17.236f)
		}
		iconBuilder.path(
				stroke = SolidColor(ThemeAccessor.colors.icon.primary),
				strokeLineWidth = 1f,
				strokeLineCap = StrokeCap.Round,
				strokeLineJoin = StrokeJoin.Round
		) {
			moveTo(14.286f, 9.091f)
			verticalLineTo(17.236f)
		}
		// Built once, then reused on every later access
		cachedIcon = iconBuilder.build()
		return cachedIcon!!
	}

@Suppress("ObjectPropertyName")
private var cachedIcon: ImageVector? = null
