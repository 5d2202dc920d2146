/*
 * Draws a pill-shaped outlined button in Compose. ButtonSecondaryContent supplies the border,
 * clip, background, ripple click handling and padding around any slot. ButtonSecondaryText fills
 * that slot with a one-line label followed by an optional trailing slot. The enabled flag flows
 * down to pick the border and label colors and to turn clicks off. The two ButtonSecondary
 * overloads only forward their arguments, and Kotlin picks between them by whether a text argument
 * is passed.
 */
package ui.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ButtonSecondaryContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = ThemeAccessor.colors.palette.background,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only the border color reacts to enabled here, while the background stays whatever color the
    // caller passed.
    val borderColor = if (enabled) ThemeAccessor.colors.palette.border else ThemeAccessor.colors.disabledBorder
    // A 50 percent corner size makes both ends fully round at any height, so the default 44dp
    // minimum gives a 22dp radius.
    val shape = RoundedCornerShape(50)
    // Remembering the source keeps the same instance across recompositions, so an ongoing press
    // ripple is not reset.
    val interactionSource = remember { MutableInteractionSource() }

    // The border is drawn before clipping, and the background and ripple are clipped to the pill.
    // Padding comes after clickable, so the padded area still takes taps.
    Row(
        modifier = modifier
            .heightIn(min = 44.dp)
            .border(
                border = BorderStroke(1.dp, borderColor),
                shape = shape
            )
            .clip(shape = shape)
            .background(color = color)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = ThemeAccessor.colors.ripple
                ),
                enabled = enabled,
                onClick = onClick
            )
            .padding(vertical = 8.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
fun ButtonSecondaryText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    color: Color = ThemeAccessor.colors.palette.background,
    content: @Composable (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // A disabled button shows the content color at 38 percent alpha instead of the accent color.
    val contentColor = if (enabled) ThemeAccessor.colors.accent.main else ThemeAccessor.colors.palette.content.copy(alpha = 0.38f)
    ButtonSecondaryContent(
        modifier = modifier,
        enabled = enabled,
        color = color,
        onClick = onClick
    ) {
        ButtonSecondaryLabel(
            text = text,
            color = contentColor,
            content = content
        )
    }
}

@Composable
private fun ButtonSecondaryLabel(
    text: String,
    color: Color,
    content: @Composable (() -> Unit)?
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(weight = 1F, fill = false),
            color = color,
            style = ThemeAccessor.typography.button,
            overflow = TextOverflow.Clip,
            maxLines = 1
        )
        // The 8dp gap is added only when a trailing slot exists, so a label-only button has no
        // extra space after it.
        if (content != null) {
            Spacer(modifier = Modifier.width(8.dp))
            content.invoke()
        }
    }
}

/** ButtonSecondaryText under the name the screens call. */
@Composable
fun ButtonSecondary(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    color: Color = ThemeAccessor.colors.palette.background,
    content: @Composable (() -> Unit)? = null,
    onClick: () -> Unit
) = ButtonSecondaryText(modifier, enabled, text, color, content, onClick)

/** ButtonSecondaryContent under the name the screens call. */
@Composable
fun ButtonSecondary(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = ThemeAccessor.colors.palette.background,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = ButtonSecondaryContent(modifier, enabled, color, onClick, content)
