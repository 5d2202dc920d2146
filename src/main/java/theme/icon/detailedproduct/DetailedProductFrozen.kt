/*
 * Builds a 28 by 28 dp vector in two filled layers: a fixed white disc touching all four viewport
 * edges, then one closed outline in the theme's secondary colour painted over it. Neither path
 * sets a stroke and both have zero stroke width, so only the fills show. The built vector is
 * stored in a file-level variable on the first call and returned unchanged on later calls, so the
 * secondary colour is the one current at that first build.
 */
package theme.icon.detailedproduct

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

// Built once and reused on later calls
private var icon: ImageVector? = null

@Composable
fun getDetailedProductFrozen(): ImageVector {
    // A non-null cache returns before the builder runs, so later calls never read the palette
    // again.
    icon?.let {
        return it
    }
    return ImageVector.Builder(
        name = "DetailedProductFrozen",
        defaultWidth = 28.dp,
        defaultHeight = 28.dp,
        viewportWidth = 28F,
        viewportHeight = 28F
    ).apply {
        // The disc colour is a fixed opaque white rather than a palette entry, so it does not
        // follow the theme.
        val solidColor = SolidColor(Color(0xFFFFFFFF))
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = solidColor,
            strokeLineWidth = 0.0F,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            moveTo(14.0000f, 0.0000f)
            lineTo(14.0000f, 0.0000f)
            // Each arc has radius 14 and sweep flag true, moving a quarter turn clockwise around
            // (14, 14): from the top (14, 0) to the right (28, 14), then to the bottom, the left
            // and back to the top.
            arcTo(14.0000f, 14.0000f, 0.0000f, false, true, 28.0000f, 14.0000f)
            lineTo(28.0000f, 14.0000f)
            arcTo(14.0000f, 14.0000f, 0.0000f, false, true, 14.0000f, 28.0000f)
            lineTo(14.0000f, 28.0000f)
            arcTo(14.0000f, 14.0000f, 0.0000f, false, true, 0.0000f, 14.0000f)
            lineTo(0.0000f, 14.0000f)
            arcTo(14.0000f, 14.0000f, 0.0000f, false, true, 14.0000f, 0.0000f)
            close()
        }

        // This path is added after the disc, and later paths paint over earlier ones, so the
        // outline shows in the secondary colour on the white.
        val solidColor1 = SolidColor(ThemeAccessor.colors.palette.secondary)
        path(
            fillAlpha = 1.0F,
            strokeAlpha = 1.0F,
            fill = solidColor1,
            strokeLineWidth = 0.0F,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0F,
            pathFillType = DefaultFillType
        ) {
            // The outline is one closed contour of straight lines and cubic curves; each pair of
            // curves rounds off the end of an arm, as at (7.521, 22.222) just below.
            moveTo(8.3080f, 21.3420f)
            curveTo(8.3080f, 21.8530f, 7.9670f, 22.2220f, 7.5210f, 22.2220f)
            curveTo(6.9860f, 22.2220f, 6.7050f, 21.8390f, 6.7050f, 21.3420f)
            lineTo(6.6900f, 18.9990f)
            lineTo(4.3580f, 20.2910f)
            curveTo(3.8970f, 20.5320f, 3.4070f, 20.4480f, 3.1400f, 19.9930f)
            curveTo(2.8730f, 19.5660f, 3.0210f, 19.0700f, 3.4810f, 18.8290f)
            lineTo(5.8140f, 17.5360f)
            lineTo(3.7040f, 16.3580f)
            curveTo(3.2440f, 16.1020f, 3.0660f, 15.6900f, 3.3180f, 15.2350f)
            curveTo(3.5410f, 14.8660f, 4.0310f, 14.7520f, 4.5060f, 15.0220f)
            lineTo(7.4180f, 16.6560f)
            lineTo(8.7840f, 15.9030f)
            // The contour dips in to (12.766, 14) on the horizontal centre line, 1.234 left of
            // centre; a matching inner vertex on the right is (15.231, 14), 1.231 right of centre.
            lineTo(12.7660f, 14.0000f)
            lineTo(8.7840f, 12.0970f)
            lineTo(7.4170f, 11.3440f)
            lineTo(4.5060f, 12.9630f)
            curveTo(4.0450f, 13.2330f, 3.5260f, 13.1200f, 3.3030f, 12.7510f)
            curveTo(3.0350f, 12.2960f, 3.2430f, 11.8840f, 3.7040f, 11.6280f)
            lineTo(5.8130f, 10.4500f)
            lineTo(3.4810f, 9.1720f)
            curveTo(3.0200f, 8.9160f, 2.8570f, 8.4470f, 3.1390f, 7.9930f)
            curveTo(3.3920f, 7.5670f, 3.8970f, 7.4530f, 4.3570f, 7.7090f)
            lineTo(6.6900f, 8.9870f)
            lineTo(6.7040f, 6.6440f)
            curveTo(6.7040f, 6.1470f, 6.9870f, 5.7780f, 7.5210f, 5.7780f)
            curveTo(7.9670f, 5.7780f, 8.3080f, 6.1330f, 8.3080f, 6.6440f)
            lineTo(8.2940f, 9.8680f)
            lineTo(9.6600f, 10.6340f)
            lineTo(13.3750f, 12.9780f)
            lineTo(13.1220f, 8.7170f)
            // verticalLineTo keeps x at 13.122 and moves only y, here to 7.212; the other vertical
            // lines in this outline work the same way.
            verticalLineTo(7.2120f)
            lineTo(10.1810f, 5.6220f)
            curveTo(9.7050f, 5.3660f, 9.5560f, 4.8970f, 9.7940f, 4.5280f)
            curveTo(10.0470f, 4.0880f, 10.5220f, 4.0450f, 10.9830f, 4.2870f)
            lineTo(13.1220f, 5.4510f)
            verticalLineTo(2.8800f)
            // The top tip is rounded between x 13.122 and 14.875 and peaks at y 2, which is 12
            // from the centre, so it stays 2 units inside the disc's radius of 14.
            curveTo(13.1220f, 2.3550f, 13.4790f, 2.0000f, 13.9980f, 2.0000f)
            curveTo(14.5480f, 2.0000f, 14.8750f, 2.3550f, 14.8750f, 2.8800f)
            verticalLineTo(5.4510f)
            lineTo(16.9990f, 4.2870f)
            curveTo(17.4590f, 4.0310f, 17.9350f, 4.0880f, 18.2020f, 4.5280f)
            curveTo(18.4400f, 4.8970f, 18.2770f, 5.3660f, 17.8010f, 5.6220f)
            lineTo(14.8750f, 7.2110f)
            verticalLineTo(8.7160f)
            lineTo(14.6220f, 12.9630f)
            lineTo(18.3360f, 10.6340f)
            lineTo(19.7030f, 9.8810f)
            lineTo(19.6730f, 6.6440f)
            curveTo(19.6730f, 6.1330f, 20.0140f, 5.7780f, 20.4750f, 5.7780f)
            curveTo(21.0100f, 5.7630f, 21.2770f, 6.1470f, 21.2770f, 6.6440f)
            lineTo(21.2920f, 9.0010f)
            lineTo(23.6390f, 7.7090f)
            curveTo(24.1150f, 7.4390f, 24.6050f, 7.5670f, 24.8580f, 7.9930f)
            curveTo(25.1390f, 8.4470f, 24.9910f, 8.9020f, 24.5160f, 9.1720f)
            lineTo(22.1830f, 10.4500f)
            lineTo(24.2930f, 11.6280f)
            curveTo(24.7530f, 11.8840f, 24.9460f, 12.3100f, 24.6940f, 12.7500f)
            curveTo(24.4560f, 13.1200f, 23.9510f, 13.2330f, 23.4910f, 12.9630f)
            lineTo(20.5790f, 11.3300f)
            lineTo(19.2130f, 12.0970f)
            lineTo(15.2310f, 14.0000f)
            lineTo(19.2130f, 15.9030f)
            lineTo(20.5790f, 16.6560f)
            lineTo(23.4910f, 15.0230f)
            curveTo(23.9660f, 14.7530f, 24.4420f, 14.8660f, 24.6790f, 15.2500f)
            curveTo(24.9470f, 15.6760f, 24.7530f, 16.1020f, 24.2930f, 16.3580f)
            lineTo(22.1690f, 17.5360f)
            lineTo(24.5150f, 18.8290f)
            curveTo(24.9760f, 19.0700f, 25.1250f, 19.5670f, 24.8580f, 19.9930f)
            curveTo(24.6050f, 20.4480f, 24.1150f, 20.5470f, 23.6390f, 20.2910f)
            lineTo(21.2920f, 18.9990f)
            verticalLineTo(21.3420f)
            curveTo(21.2920f, 21.8390f, 21.0100f, 22.2220f, 20.4750f, 22.2220f)
            curveTo(20.0150f, 22.2220f, 19.6730f, 21.8530f, 19.6730f, 21.3420f)
            lineTo(19.7030f, 18.1040f)
            lineTo(18.3360f, 17.3510f)
            lineTo(14.6220f, 15.0230f)
            lineTo(14.8750f, 19.2680f)
            verticalLineTo(20.7740f)
            lineTo(17.8010f, 22.3650f)
            curveTo(18.2770f, 22.6200f, 18.4400f, 23.0890f, 18.2020f, 23.4720f)
            curveTo(17.9350f, 23.8980f, 17.4590f, 23.9550f, 16.9990f, 23.6990f)
            lineTo(14.8750f, 22.5350f)
            verticalLineTo(25.1050f)
            // The bottom tip matches the top: it reaches y 26, again 12 from the centre and 2
            // inside the disc.
            curveTo(14.8750f, 25.6300f, 14.5480f, 26.0000f, 13.9980f, 26.0000f)
            curveTo(13.4790f, 26.0000f, 13.1220f, 25.6300f, 13.1220f, 25.1050f)
            verticalLineTo(22.5350f)
            lineTo(10.9830f, 23.6990f)
            curveTo(10.5220f, 23.9550f, 10.0470f, 23.8980f, 9.7940f, 23.4580f)
            curveTo(9.5560f, 23.0890f, 9.7050f, 22.6200f, 10.1810f, 22.3650f)
            lineTo(13.1220f, 20.7740f)
            verticalLineTo(19.2680f)
            lineTo(13.3750f, 15.0230f)
            lineTo(9.6600f, 17.3660f)
            lineTo(8.2940f, 18.1180f)
            lineTo(8.3080f, 21.3420f)
            // Closing ends the contour at its start point (8.308, 21.342), which the previous line
            // already reached.
            close()
        }
    }.build().also { vector -> icon = vector }
}
