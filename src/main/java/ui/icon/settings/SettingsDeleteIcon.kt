/*
 * Builds a 24×24 vector from three paths in the theme's delete colour and caches it in a
 * file-level variable after the first composable read. Two of the paths are narrow vertical bars
 * with rounded ends. The third is one even-odd shape whose outer outline has an inner region and a
 * small top opening cut out, leaving a hollow outline.
 */
package ui.icon.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Holds the vector after its first build. It stays null until the property below is read.
 */
private var _SettingsDelete: ImageVector? = null

public val SettingsDelete: ImageVector
    @Composable
    get() {
        // Returns the cached vector, so the colour captured on the first build is reused on every
        // later read.
        if (_SettingsDelete != null) {
            return _SettingsDelete!!
        }
        // With a 24-unit viewport at 24 dp, one path unit equals one dp at default size.
        val icon = ImageVector.Builder(
            name = "SettingsDelete",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // <path>
            addPath(pathData = PathBuilder().apply {
                // Left bar, 1 unit wide (9.214 to 10.214) and 9.144 tall (8.591 to 17.735). Each
                // end is a pair of curves with a 0.5 radius, which makes it fully rounded.
                moveTo(9.714f, 8.591f)
                curveTo(9.99f, 8.591f, 10.214f, 8.815f, 10.214f, 9.091f)
                verticalLineTo(17.235f)
                curveTo(10.214f, 17.511f, 9.99f, 17.735f, 9.714f, 17.735f)
                curveTo(9.438f, 17.735f, 9.214f, 17.511f, 9.214f, 17.235f)
                verticalLineTo(9.091f)
                curveTo(9.214f, 8.815f, 9.438f, 8.591f, 9.714f, 8.591f)
                close()
            }.nodes,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.delete),
                strokeLineMiter = 4f)
            // </path>
            // <path>
            addPath(pathData = PathBuilder().apply {
                // Right bar, the same shape shifted right by 14.286 − 9.714 = 4.572 units.
                moveTo(14.286f, 8.591f)
                curveTo(14.562f, 8.591f, 14.786f, 8.815f, 14.786f, 9.091f)
                verticalLineTo(17.235f)
                curveTo(14.786f, 17.511f, 14.562f, 17.735f, 14.286f, 17.735f)
                curveTo(14.01f, 17.735f, 13.786f, 17.511f, 13.786f, 17.235f)
                verticalLineTo(9.091f)
                curveTo(13.786f, 8.815f, 14.01f, 8.591f, 14.286f, 8.591f)
                close()
            }.nodes,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.delete),
                strokeLineMiter = 4f)
            // </path>
            // <path>
            addPath(pathData = PathBuilder().apply {
                // Outer outline: a horizontal strip from x 4.0 to 20.0 between y 5.536 and 6.536,
                // with a rounded rise up to y 3.5 between x 9.269 and 14.731. A body hangs below
                // the strip from x 5.786 to 18.215, down to y 20.79.
                moveTo(12.0f, 3.5f)
                curveTo(13.308f, 3.5f, 14.47f, 4.34f, 14.731f, 5.536f)
                horizontalLineTo(20.0f)
                curveTo(20.276f, 5.536f, 20.5f, 5.76f, 20.5f, 6.036f)
                curveTo(20.5f, 6.312f, 20.276f, 6.536f, 20.0f, 6.536f)
                horizontalLineTo(18.215f)
                verticalLineTo(18.254f)
                curveTo(18.215f, 19.707f, 16.911f, 20.79f, 15.429f, 20.79f)
                horizontalLineTo(8.572f)
                curveTo(7.09f, 20.79f, 5.786f, 19.707f, 5.786f, 18.254f)
                verticalLineTo(6.536f)
                horizontalLineTo(4.0f)
                curveTo(3.724f, 6.536f, 3.5f, 6.312f, 3.5f, 6.036f)
                curveTo(3.5f, 5.76f, 3.724f, 5.536f, 4.0f, 5.536f)
                horizontalLineTo(9.269f)
                curveTo(9.527f, 4.342f, 10.693f, 3.5f, 12.0f, 3.5f)
                close()
                // The second contour covers the interior of the body, inset by 1 unit on each
                // side. Under EvenOdd it is left unpainted, so the body renders as a 1-unit-wide
                // outline.
                moveTo(6.786f, 18.254f)
                curveTo(6.786f, 19.049f, 7.53f, 19.79f, 8.572f, 19.79f)
                horizontalLineTo(15.429f)
                curveTo(16.471f, 19.79f, 17.215f, 19.049f, 17.215f, 18.254f)
                verticalLineTo(6.536f)
                horizontalLineTo(6.786f)
                verticalLineTo(18.254f)
                close()
                // The third contour cuts the region between y 4.5 and 5.536 out of the top rise,
                // leaving that rise as a 1-unit-thick arch.
                moveTo(12.0f, 4.5f)
                curveTo(11.183f, 4.5f, 10.552f, 4.956f, 10.316f, 5.536f)
                horizontalLineTo(13.686f)
                curveTo(13.451f, 4.957f, 12.815f, 4.5f, 12.0f, 4.5f)
                close()
            }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(ThemeAccessor.colors.icon.delete),
                strokeLineMiter = 4f)
            // </path>
        }.build()
        // Caches the built vector so later reads return it at the check above.
        _SettingsDelete = icon
        return icon
    }
