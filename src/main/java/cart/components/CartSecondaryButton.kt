/*
 * Draws a compact outlined pill button in the theme's secondary-button colours.
 * CartSecondaryButton wraps the body in FixedFontScaleProvider. buttonBody sets up an
 * OutlinedButton with a 36dp height, flat elevation and a 1dp border in the content colour.
 * buttonLabel fits the text onto one line.
 */
package cart.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import fontscale.FixedFontScaleProvider

@Composable
internal fun CartSecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    FixedFontScaleProvider {
        buttonBody(modifier, onClick, text)
    }
}

@Composable
private fun buttonBody(modifier: Modifier, onClick: () -> Unit, text: String) {
    // The caller's modifier comes before height(36.dp), so a height set by the caller takes
    // precedence. The 64dp corner radius is more than half of 36dp, so both ends are drawn fully
    // round. ButtonColors is positional: container, content, disabled container, then disabled
    // content, which is the content colour at 38% alpha. The three zero elevations cover default,
    // pressed and focused; hovered keeps its library default.
    OutlinedButton(
        onClick,
        modifier.height(36.dp),
        shape = RoundedCornerShape(64.dp),
        colors = ButtonColors(
            ThemeAccessor.colors.secondaryButton.container,
            ThemeAccessor.colors.secondaryButton.content,
            ThemeAccessor.colors.disabledContainer,
            ThemeAccessor.colors.secondaryButton.content.copy(alpha = 0.38f)
        ),
        elevation = ButtonDefaults.buttonElevation(
            0.dp,
            0.dp,
            0.dp,
            disabledElevation = 0.dp
        ),
        border = BorderStroke(
            1.dp,
            ThemeAccessor.colors.secondaryButton.content
        )
    ) { buttonLabel(text, this) }
}

/**
 * Bounding A by RowScope gives access to weight from the button's content scope.
 */
@Composable
private fun <A : RowScope> buttonLabel(text: String, scope: A) {
    // weight(1f, fill = false) lets the text shrink within the row without filling it. A long
    // label is then cut to a single ellipsized line instead of widening the button.
    Text(
        text,
        with(scope) { Modifier.weight(1f, false) },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeAccessor.typography.button
    )
}
