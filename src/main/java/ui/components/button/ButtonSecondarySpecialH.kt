/*
 * Builds a compact variant on top of ButtonSecondaryContent with a fixed 32dp height and a
 * one-line label in the buttonPrimaryS style. It picks the label color from enabled the same way
 * as the text button, and it has no trailing slot or background parameter.
 */
package ui.components.button

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ButtonSecondarySpecialHText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    val color = if (enabled) ThemeAccessor.colors.accent.main else ThemeAccessor.colors.palette.content.copy(alpha = 0.38f)
    // The fixed 32dp height comes before the inner 44dp minimum, so the incoming constraint wins
    // and the button measures 32dp tall.
    ButtonSecondaryContent(
        modifier = modifier.height(32.dp),
        enabled = enabled,
        onClick = onClick
    ) {
        ButtonSecondarySpecialHLabel(
            text = text,
            color = color
        )
    }
}

@Composable
private fun ButtonSecondarySpecialHLabel(
    text: String,
    color: Color
) {
    // Without a weight, a long label is clipped at the button's edge and does not wrap.
    Text(
        text = text,
        color = color,
        style = ThemeAccessor.typography.buttonPrimaryS,
        overflow = TextOverflow.Clip,
        maxLines = 1
    )
}
