/*
 * Builds one tappable row of the contact dialog: a fixed-size icon followed by body text, with the
 * icon tint, text colour and type style all taken from ThemeAccessor.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/** One way to reach a person in the contact dialog: its icon and text, the whole row taps. */
@Composable
fun contactButton(onClick: () -> Unit, icon: Painter, text: String) {
    // The clickable comes before padding in the modifier chain, so the touch area takes in the
    // padded margins of the full-width row and not only the icon and text.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription the icon is decorative, and the text beside it carries
        // the meaning.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = ThemeAccessor.colors.iconTint)
        Text(text = text, color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.body)
    }
}
