package app.ui.input

import app.theme.ThemeAccessor
import H0.OutlinedTextField
import H0.OutlinedTextFieldDefaults
import H0.Text
import H0.TextFieldColors
import J1.TextStyle
import L0.Composable
import L0.State
import L0.remember
import O1.TextFieldValue
import O1.VisualTransformation
import U1.TextOverflow
import a1.Alignment
import a1.Modifier
import g0.MutableInteractionSource
import g0.collectIsFocusedAsState
import h1.Color
import i0.Arrangement
import i0.Row
import r0.KeyboardActions
import r0.KeyboardOptions

/**
 * Overload for plain String values. maxLines defaults to 1 when singleLine is set, otherwise
 * Integer.MAX_VALUE. The same interactionSource is handed to OutlinedTextField, so the focus read
 * here follows that field's focus, and a caller-supplied source shares it.
 */
@Composable
fun AppOutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = ThemeAccessor.getTypography().fieldText, label: String? = null, isRequired: Boolean = false, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Companion.a(), keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
    // Reading the focus state during composition makes this function recompose whenever focus
    // changes, which keeps the label style in step.
    val isFocused = readBooleanState(stateState = interactionSource.collectIsFocusedAsState())
    // The label switches to its floating style once the field is focused, filled or transformed.
    val isActive = isFocused || value.length > 0 || visualTransformation != VisualTransformation.None
    // isEmpty ignores focus. A focused but empty required field still shows its asterisk.
    val isEmpty = value.length == 0
    val labelSlot: (@Composable () -> Unit)? = if (label != null) {
        { innerLabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty) }
    } else null
    // With no label, labelSlot is null, so no label slot is passed at all.
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle, label = labelSlot, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon, supportingText = supportingText, isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, minLines = minLines, interactionSource = interactionSource, colors = outlinedTextFieldColors())
}

/**
 * Returns the current value. Called from composition, so the read is tracked.
 */
private fun readBooleanState(stateState: State<Boolean>): Boolean {
    return stateState.value
}

@Composable
private fun innerLabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    LabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty)
}

/**
 * Overload for TextFieldValue. Only value.text is measured, so selection or composition changes
 * never affect the label style.
 */
@Composable
fun AppOutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = ThemeAccessor.getTypography().fieldText, label: String? = null, isRequired: Boolean = false, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Companion.a(), keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
    val isFocused = readBooleanStateValue(stateState = interactionSource.collectIsFocusedAsState())
    // The label switches to its floating style once the field is focused, filled or transformed.
    val isActive = isFocused || value.text.length > 0 || visualTransformation != VisualTransformation.None
    val isEmpty = value.text.length == 0
    val labelSlot: (@Composable () -> Unit)? = if (label != null) {
        { placeholderLabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty) }
    } else null
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle, label = labelSlot, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon, supportingText = supportingText, isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, minLines = minLines, interactionSource = interactionSource, colors = outlinedTextFieldColors())
}

private fun readBooleanStateValue(stateState: State<Boolean>): Boolean {
    return stateState.value
}

@Composable
private fun placeholderLabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    LabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty)
}

@Composable
private fun LabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    // A floating label and an empty resting label differ only in typography here. Color stays
    // textSecondary in both.
    val labelStyle = if (isActive) ThemeAccessor.getTypography().floatingLabel else ThemeAccessor.getTypography().fieldText
    // Required fields show a trailing asterisk while they are still empty.
    if (isRequired && isEmpty) {
        // The label and asterisk are separate Texts sharing labelStyle, so the asterisk shrinks
        // along with a floating label. The asterisk alone takes the error color.
        Row(horizontalArrangement = Arrangement.g(), verticalAlignment = Alignment.Companion.l()) {
            Text(text = label, color = ThemeAccessor.getColors().textSecondary, overflow = TextOverflow.Companion.b(), softWrap = false, maxLines = 1, style = labelStyle)
            Text(text = " *", color = ThemeAccessor.getColors().accents.error, softWrap = false, maxLines = 1, style = labelStyle)
        }
    } else {
        Text(text = label, color = ThemeAccessor.getColors().textSecondary, overflow = TextOverflow.Companion.b(), softWrap = false, maxLines = 1, style = labelStyle)
    }
}

@Composable
private fun outlinedTextFieldColors(): TextFieldColors {
    val colors = ThemeAccessor.getColors()
    // Each label Text sets its own color, so the focused, unfocused and error label colors here do
    // not change it. Disabled text, border and label all use 0.3f alpha over their normal color.
    return OutlinedTextFieldDefaults.colors(focusedTextColor = colors.textPrimary(), unfocusedTextColor = colors.textPrimary(), disabledTextColor = colors.textSecondary().copy(alpha = 0.3f), focusedContainerColor = Color.Companion.e(), unfocusedContainerColor = Color.Companion.e(), disabledContainerColor = Color.Companion.e(), errorContainerColor = Color.Companion.e(), cursorColor = colors.accents().primary(), errorCursorColor = colors.accents().error(), focusedBorderColor = colors.accents().primary(), unfocusedBorderColor = colors.accents().outline(), disabledBorderColor = colors.accents().outline().copy(alpha = 0.3f), errorBorderColor = colors.accents().error(), focusedLeadingIconColor = colors.accents().icon(), unfocusedLeadingIconColor = colors.accents().icon(), focusedTrailingIconColor = colors.accents().icon(), unfocusedTrailingIconColor = colors.accents().icon(), focusedLabelColor = Color.Companion.f(), unfocusedLabelColor = Color.Companion.f(), disabledLabelColor = colors.textSecondary().copy(alpha = 0.3f), errorLabelColor = Color.Companion.f(), focusedPlaceholderColor = colors.textSecondary(), unfocusedPlaceholderColor = colors.textSecondary())
}
