/*
 * Builds a 24-by-24 vector icon: one square inset 4 units from each edge, filled with the accent
 * group's main color. It reads the theme, so it must be called in composition.
 */
package app.theme.avocadoicons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/** Placeholder of the send-comment icon: one solid square in the accent colour. */
@Composable
fun sendIcon(): ImageVector = ImageVector.Builder(
    name = "Send",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = SolidColor(ThemeAccessor.colors.accent.main)) {
        moveTo(4f, 4f)
        lineTo(20f, 4f)
        lineTo(20f, 20f)
        lineTo(4f, 20f)
        close()
    }
}.build()
