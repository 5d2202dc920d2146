/*
 * A Row styled as a pill that switches its background and label colors on enabled. The same flag
 * is passed to clickable, so the look and the click handling change together.
 */
package ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.modifier.clickable

/**
 * The filled accent button of the screens (ButtonSecondary's outlined counterpart): a pill with a
 * one-line centered label; disabled, it turns grey and ignores clicks.
 */
@Composable
fun ButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = ThemeAccessor.typography.buttonPrimary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // A 50 percent corner radius rounds each end into a half circle at any height.
    val shape = RoundedCornerShape(50)
    // Clipping comes before background and clickable, so the fill and the tap area follow the pill
    // shape. Padding comes after them, so the padded area also responds to taps. heightIn keeps at
    // least 44 dp even for small text.
    Row(
        modifier = modifier
            .heightIn(min = 44.dp)
            .clip(shape)
            .background(if (enabled) ThemeAccessor.colors.buttonBackground else ThemeAccessor.colors.disabledBackground)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 8.dp, horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A long label is cut with an ellipsis on one line and never wraps.
        Text(
            text = text,
            color = if (enabled) ThemeAccessor.colors.buttonText else ThemeAccessor.colors.textDisabled,
            style = textStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
