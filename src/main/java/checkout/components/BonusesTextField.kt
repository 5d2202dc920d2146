/*
 * Draws a single-line numeric entry field for bonuses, with a caption above the text and a switch
 * at the right edge, all inside one rounded, bordered box. The caller owns both pieces of state:
 * it passes the current text in value and updates it from onValueChange, and it passes enabled,
 * which drives both the field and the switch. Tapping the switch only calls onSwitchClick, so the
 * caller must flip enabled itself for the switch or the field to change.
 */
package checkout.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import androidx.compose.material3.Switch
import app.theme.ThemeAccessor

/**
 * Shared by the border and the background in the decoration box, so both follow the same 8dp
 * corners.
 */
private val fieldShape = RoundedCornerShape(8.dp)

@Composable
fun renderBonusesTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    enabled: Boolean = true,
    onSwitchClick: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // Read here in composition because the Done keyboard action runs later as a plain callback and
    // still needs the focus manager.
    val focusManager: FocusManager = LocalFocusManager.current
    // A disabled field is also made read-only, so its text can be neither edited nor focused.
    val isReadOnly = !enabled
    // Only the colour depends on enabled. For example, enabled = false draws the digits in the
    // disabled text colour while size and weight stay the same.
    val textStyle = ThemeAccessor.typography.fieldText.copy(
        color = if (!enabled) {
            ThemeAccessor.colors.textDisabled
        } else {
            ThemeAccessor.colors.textPrimary
        }
    )

    // KeyboardType.Number only picks which soft keyboard opens. Whatever string the text field
    // produces goes to onValueChange as it is, and Done drops focus, which hides the keyboard.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = isReadOnly,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Number
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        cursorBrush = SolidColor(ThemeAccessor.colors.textPrimary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 58.dp)
                    .border(BorderStroke(1.dp, ThemeAccessor.colors.surface.muted), fieldShape)
                    .background(ThemeAccessor.colors.surface.fill, fieldShape),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the caption and text take all the width the switch leaves free.
                // The padding sets where the text sits inside the 58dp minimum height.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.bonuses_field_label),
                        color = ThemeAccessor.colors.surface.muted,
                        style = ThemeAccessor.typography.label
                    )
                    // The editable text is placed under the caption and shares the column's
                    // padding.
                    innerTextField()
                }
                // The switch is drawn inside the decoration box and has no enabled flag of its
                // own. It therefore stays tappable while the field is disabled, so the user can
                // turn the field back on.
                Switch(
                    checked = enabled,
                    onCheckedChange = { onSwitchClick() },
                    modifier = Modifier.padding(top = 15.dp, end = 24.dp, bottom = 11.dp),
                )
            }
        },
    )
}
