/*
 * Renders a single-line phone number field whose digits are shown through a mask taken from a
 * string resource, with a trailing info icon that is always present and an optional tooltip
 * beneath the field. The caller owns the raw text: each edit is passed out through onValueChange
 * without the mask, and a new text parameter is copied back into the local TextFieldValue. The
 * field's measured height is kept in shared state so the tooltip can be placed just below the
 * field without taking space in the Box.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.ThemeAccessor
import app.ui.input.MaskedTextFormatter
import app.ui.input.AppOutlinedTextField
import app.res.ResourceIds
import app.res.DrawableRes
import ui.modifier.clickable

@Composable
fun PhoneInputWithTooltip(
    modifier: Modifier = Modifier,
    text: String = "",
    isError: Boolean = false,
    isEnabled: Boolean = true,
    isNumberKeyboard: Boolean = false,
    showInfoButton: Boolean = false,
    border: FocusRequester? = null,
    onInfoClick: () -> Unit,
    onImeActionClick: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // Keeps cursor and selection locally, starting with the cursor at the end. The remember has no
    // key, so a later text value reaches this state only through the effect below.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = text, selection = TextRange(text.length))) }

    // Keep internal TextFieldValue in sync with external text changes
    LaunchedEffect(text) {
        val current = textFieldValueState.value
        // When the caller echoes back the text just typed, the values match and nothing is reset,
        // so the cursor stays where the user put it. A different value, such as "" to clear the
        // field, replaces the state with the cursor at its end.
        if (current.text != text) {
            textFieldValueState.value = TextFieldValue(text = text, selection = TextRange(text.length))
        }
    }

    val maskFormat = stringResource(ResourceIds.phoneMask)
    // The formatter is rebuilt only when the mask string changes. As the visual transformation it
    // changes only what is displayed, so the state and onValueChange keep unmasked text while the
    // field shows the mask with '_' in unfilled places.
    val formatter = remember(maskFormat) { MaskedTextFormatter(mask = maskFormat, placeholder = '_') }
    // Height of the text field; the tooltip is placed right below it
    val offsetX = remember { mutableIntStateOf(0) }

    // zIndex(1f) draws this Box, including the tooltip that overflows it, above siblings drawn
    // later.
    Box(modifier = modifier.fillMaxWidth().zIndex(1f)) {
        AppOutlinedTextField(
            value = textFieldValueState.value,
            onValueChange = {
                textFieldValueState.value = it
                onValueChange(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(border?.let { Modifier.focusRequester(it) } ?: Modifier)
                .onSizeChanged { offsetX.intValue = it.height },
            enabled = isEnabled,
            label = stringResource(ResourceIds.phoneLabel),
            isError = isError,
            trailingIcon = {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(ripple = false, onClick = { onInfoClick() }),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(DrawableRes.infoIcon),
                        contentDescription = null,
                        tint = ThemeAccessor.colors.content.primary
                    )
                }
            },
            visualTransformation = formatter,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = if (isNumberKeyboard) ImeAction.Next else ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onNext = { onImeActionClick() }),
            singleLine = true
        )
        // This flag controls only the tooltip; the info icon above is shown either way.
        if (showInfoButton) {
            Tooltip(
                modifier = Modifier.layout { measurable, constraints ->
                    val widthConstrains = constraints.copy(
                        minWidth = 0,
                        minHeight = 0
                    )

                    // Dropping the minimum sizes lets the tooltip keep its fixed 229dp width
                    // instead of being stretched to the Box's minimum width.
                    val tooltipPlaceable = measurable.measure(widthConstrains)

                    // Zero-size layout: the tooltip is drawn aligned to the right edge, under the field
                    layout(0, 0) {
                        // At density 3, a 1080 px max width and a 687 px tooltip give x = 1080 -
                        // 687 - 36 = 357, leaving a 36 px gap at the right edge. Because the field
                        // height is read while placing, a change in that height places the tooltip
                        // again.
                        val gapRowPx = 12.dp.roundToPx()
                        tooltipPlaceable.placeRelative(
                            constraints.maxWidth - tooltipPlaceable.width - gapRowPx,
                            offsetX.intValue
                        )
                    }
                }
            )
        }
    }
}

@Composable
private fun Tooltip(modifier: Modifier = Modifier) {
    // A fixed 229dp width with an 8dp rounded background and padding holds the tooltip text in
    // caption style.
    Box(
        modifier = modifier
            .width(229.dp)
            .background(ThemeAccessor.colors.tooltipBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            stringResource(ResourceIds.phoneTooltip),
            color = ThemeAccessor.colors.content.primary,
            style = ThemeAccessor.typography.caption
        )
    }
}
