/*
 * Draws a 56 dp shadowed toolbar row that shows either the filter type's title or, while editing,
 * a text field. The text is owned by the caller through value. Local TextFieldValue state mirrors
 * it and is overwritten whenever the two differ, so the local copy mainly keeps the caret and
 * selection. Typing and the clear button update the local state first and then report through
 * onTextChange. The trailing button switches between clearing the text and calling onClear,
 * depending on whether the text is empty.
 */
package filters.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.domain.model.filters.FilterModel
import app.theme.ThemeAccessor
import app.theme.ThemeFonts

/**
 * Toolbar of a filter screen: shows the filter type title or, while editing,
 * a focused text field whose text is reported through [onTextChange].
 */
@Composable
fun SubFiltersToolbar(
    model: FilterModel,
    value: String = "",
    isEditing: Boolean = false,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onTextChange: (String) -> Unit = {_ -> },
    onClear: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // Seeded from value only on first composition; later changes to value reach it through the
    // sync check below.
    var filterValue by remember { mutableStateOf(TextFieldValue(value)) }

    // Keep the field in sync with the external value, caret at the end
    if (filterValue.text != value) {
        // Example: with value "ab" and the field holding "a", the text becomes "ab" and the caret
        // moves to 2. It runs only when the texts differ, so a caller echoing the user's own edits
        // leaves their selection alone.
        filterValue = filterValue.copy(text = value, selection = TextRange(value.length))
    }

    val colors = ThemeAccessor.getColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                ambientColor = colors.toolbar.shadow,
                spotColor = colors.toolbar.shadow
            )
            .background(colors.toolbar.background)
            .height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back caret only forwards to onClick; no state here changes.
        IconButton(onClick = { onClick() }) {
            IconComposable(icon = Icons::CaretLeft, color = colors.textSecondary)
        }

        if (!isEditing) {
            Text(
                text = stringResource(model.type.nameRes),
                color = colors.textPrimary,
                style = ThemeAccessor.getTypography().title
            )
            // Takes the remaining width so the trailing clock button sits at the end; in the
            // editing branch the TextField's weight does the same job.
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // Keyed on Unit, so focus is requested once each time the editing branch enters
            // composition, not on every keystroke. The effect runs after composition, when the
            // focusRequester modifier below is already attached.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            TextField(
                value = filterValue,
                onValueChange = {
                    filterValue = it
                    onTextChange(it.text)
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = LocalTextStyle.current.copy(
                    color = colors.textPrimary,
                    fontSize = 18.sp,
                    fontFamily = ThemeFonts.getFamily()
                ),
                placeholder = { TypeLabel(model) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colors.toolbar.background,
                    unfocusedContainerColor = colors.toolbar.background,
                    cursorColor = colors.textPrimary,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            // Exactly one trailing button shows: CircleX while there is text, Shredder when it is
            // empty.
            if (filterValue.text.isNotEmpty()) {
                // Empties the field locally and tells the caller at once, so the next sync check
                // finds the texts equal.
                IconButton(onClick = {
                    filterValue = filterValue.copy(text = "")
                    onTextChange("")
                }) {
                    IconComposable(icon = Icons::CircleX, color = colors.textSecondary)
                }
            } else {
                // With nothing left to clear, this hands the action to the caller instead.
                IconButton(onClick = { onClear() }) {
                    IconComposable(icon = Icons::Shredder, color = colors.textSecondary)
                }
            }
        }

        // The clock button that calls onDismiss is left out for history-period filters.
        if (!model.isHistoryPeriod) {
            IconButton(onClick = { onDismiss() }) {
                IconComposable(icon = Icons::Clock, color = colors.textSecondary)
            }
        }
    }
}

/**
 * Placeholder for the field: the same type name at the field's 18 sp size and font, in the
 * secondary color so it reads as a hint.
 */
@Composable
private fun TypeLabel(model: FilterModel) {
    val c = ThemeAccessor.getColors()
    val font = ThemeFonts.getFamily()
    Text(
        text = stringResource(model.type.nameRes),
        color = c.textSecondary,
        fontSize = 18.sp,
        fontFamily = font
    )
}
