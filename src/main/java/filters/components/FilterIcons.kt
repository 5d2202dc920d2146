/*
 * Maps the filter toolbars' icon names to Material core vectors, and IconComposable takes a
 * function returning one of them and draws it tinted.
 */
package filters.components

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

/** The icons of the filter toolbars, drawn from Material's core set. */
object Icons {
    /**
     * The auto-mirrored arrow points the other way in right-to-left layouts.
     */
    fun CaretLeft(): ImageVector = MaterialIcons.AutoMirrored.Filled.ArrowBack
    fun CircleX(): ImageVector = MaterialIcons.Filled.Clear
    fun Shredder(): ImageVector = MaterialIcons.Filled.Delete
    fun Clock(): ImageVector = MaterialIcons.Filled.DateRange
}

/** One of [Icons] in the given color. */
@Composable
fun IconComposable(icon: () -> ImageVector, color: Color) {
    // A null content description leaves the icon out of what accessibility services read.
    Icon(imageVector = icon(), contentDescription = null, tint = color)
}
