/*
 * Renders a comment input bar: a text field with a send icon beside it, both driven by state the
 * caller holds. Each edit goes out through onCommentChange and comes back as comment. Tapping the
 * icon calls onAddCommentClick without passing the text, so the caller submits its own copy.
 * isLoading turns on the row's shimmer and disables both the field and the icon's click.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import app.theme.avocadoicons.sendIcon
import app.ui.icon.AppIcon
import ui.modifier.shimmer

/**
 * Keeps no text of its own, so if the caller doesn't feed onCommentChange's value back into
 * comment, typed characters vanish on the next recomposition.
 */
@Composable
fun AddCommentBox(
    modifier: Modifier = Modifier,
    comment: String,
    isLoading: Boolean,
    onCommentChange: (String) -> Unit,
    onAddCommentClick: () -> Unit,
) {

    // wrapContentHeight lets the bar grow with the text field, and the themed background under the
    // 4 dp shadow separates it from content behind it.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .shadow(4.dp)
            .background(color = ThemeAccessor.colors.palette.background)
    ) {
        // While loading, the row shimmers and input and sending are disabled
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .shimmer(isLoading, ThemeAccessor.colors.palette.background)
        ) {
            // weight(1f) gives the field all width the 48 dp icon leaves. It starts at least 64 dp
            // tall and grows to six lines before scrolling. Transparent container and indicator
            // colors let the box background show in focused, unfocused and disabled states alike.
            TextField(
                value = comment,
                onValueChange = onCommentChange,
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .weight(1f)
                    .background(Color.Transparent),
                enabled = !isLoading,
                textStyle = LocalTextStyle.current.copy(
                    color = ThemeAccessor.colors.text,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 22.sp
                ),
                placeholder = { Text(text = "Add a comment") },
                maxLines = 6,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedPlaceholderColor = ThemeAccessor.colors.hint,
                    unfocusedPlaceholderColor = ThemeAccessor.colors.hint,
                    disabledPlaceholderColor = ThemeAccessor.colors.hint,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorTextColor = Color.Transparent
                )
            )
            // clip and clickable come before padding, so the circular ripple and touch target
            // cover the full 48 dp while the 4 dp end inset only shrinks the drawn icon. Disabling
            // the click while loading keeps a second send from starting.
            AppIcon(
                sendIcon(),
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable(enabled = !isLoading, onClick = onAddCommentClick)
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp)
                    .background(Color.Transparent)
            )
        }
    }
}
