/*
 * Wraps the Material 3 outlined text field in two overloads, one for plain String values and one
 * for TextFieldValue, and gives both the same theme styling. Each overload reads focus from its
 * interaction source, turns focus, text length and visual transformation into two flags, and
 * passes them through a private forwarding composable to LabelContent. LabelContent picks the
 * label style and decides whether to add the required-field asterisk. The colors come from
 * outlinedTextFieldColors, which is read from ThemeAccessor on every composition.
 */
package app.ui.input

import app.theme.ThemeAccessor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

/**
 * The default interactionSource is remembered so it survives recomposition. The same instance goes
 * to OutlinedTextField, so the focus read here tracks the real field. When maxLines is left at its
 * default it depends on singleLine: true gives 1 and false gives Integer.MAX_VALUE.
 */
@Composable
fun AppOutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = ThemeAccessor.typography.fieldText, label: String? = null, isRequired: Boolean = false, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
    // The focus State is read during composition, so a focus change recomposes this function and
    // updates the label.
    val isFocused = readBooleanState(stateState = interactionSource.collectIsFocusedAsState())
    // The label switches to its floating style once the field is focused, filled or transformed.
    val isActive = isFocused || value.length > 0 || visualTransformation != VisualTransformation.None
    // Kept apart from isActive because a focused but blank field is both active and empty, so its
    // label floats while the asterisk stays.
    val isEmpty = value.length == 0
    // A null label gives a null slot, so OutlinedTextField draws no label area at all.
    val labelSlot: (@Composable () -> Unit)? = if (label != null) {
        { innerLabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty) }
    } else null
    // Every parameter is passed through unchanged; only the label slot and the colors are replaced
    // by this wrapper's own versions.
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle, label = labelSlot, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon, supportingText = supportingText, isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, minLines = minLines, interactionSource = interactionSource, colors = outlinedTextFieldColors())
}

/**
 * Returns the State's current value; the read happens inside the caller's composition, so it is
 * still tracked for recomposition.
 */
private fun readBooleanState(stateState: State<Boolean>): Boolean {
    return stateState.value
}

/**
 * Only forwards its arguments to LabelContent, so the String and TextFieldValue overloads render
 * identical labels.
 */
@Composable
private fun innerLabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    LabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty)
}

/**
 * Works like the String overload, but the flags use value.text only, so selection or composition
 * changes inside TextFieldValue never change the label state.
 */
@Composable
fun AppOutlinedTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false, textStyle: TextStyle = ThemeAccessor.typography.fieldText, label: String? = null, isRequired: Boolean = false, placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null, trailingIcon: (@Composable () -> Unit)? = null, supportingText: (@Composable () -> Unit)? = null, isError: Boolean = false, visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE, minLines: Int = 1, interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }) {
    val isFocused = readBooleanStateValue(stateState = interactionSource.collectIsFocusedAsState())
    // The label switches to its floating style once the field is focused, filled or transformed.
    val isActive = isFocused || value.text.length > 0 || visualTransformation != VisualTransformation.None
    // For example, text "" gives isEmpty true, and text "a" gives false and also makes isActive
    // true.
    val isEmpty = value.text.length == 0
    val labelSlot: (@Composable () -> Unit)? = if (label != null) {
        { placeholderLabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty) }
    } else null
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle, label = labelSlot, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon, supportingText = supportingText, isError = isError, visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, minLines = minLines, interactionSource = interactionSource, colors = outlinedTextFieldColors())
}

/**
 * Same behavior as readBooleanState: returns the focus State's value during composition.
 */
private fun readBooleanStateValue(stateState: State<Boolean>): Boolean {
    return stateState.value
}

/**
 * Only forwards to LabelContent, the same way innerLabelContent does for the String overload.
 */
@Composable
private fun placeholderLabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    LabelContent(label = label, isRequired = isRequired, isActive = isActive, isEmpty = isEmpty)
}

@Composable
private fun LabelContent(label: String, isRequired: Boolean, isActive: Boolean, isEmpty: Boolean) {
    // Active labels use the smaller caption style and inactive ones use the field text style, for
    // example caption when focused or holding text.
    val labelStyle = if (isActive) ThemeAccessor.typography.caption else ThemeAccessor.typography.fieldText
    // Required fields show a trailing asterisk while they are still empty.
    if (isRequired && isEmpty) {
        // A required, empty field shows the label and a separate " *" side by side, left-aligned
        // and vertically centred.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(text = label, color = ThemeAccessor.colors.textSecondary, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = labelStyle)
            // The asterisk uses the error accent color but the same style as the label, so it
            // changes size along with it.
            Text(text = " *", color = ThemeAccessor.colors.accent.error, softWrap = false, maxLines = 1, style = labelStyle)
        }
    } else {
        // Either branch keeps the label on one line and cuts off overflow with an ellipsis.
        Text(text = label, color = ThemeAccessor.colors.textSecondary, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = labelStyle)
    }
}

/**
 * Builds the field colors from the current theme on each call, so a theme change reaches the field
 * on recomposition.
 */
@Composable
private fun outlinedTextFieldColors(): TextFieldColors {
    val colors = ThemeAccessor.colors
    // Containers are transparent in every state. Disabled text, border and label use 30% alpha of
    // their base colors. Focused, unfocused and error label colors are Unspecified, and
    // LabelContent sets its own text colors instead.
    return OutlinedTextFieldDefaults.colors(focusedTextColor = colors.textPrimary, unfocusedTextColor = colors.textPrimary, disabledTextColor = colors.textSecondary.copy(alpha = 0.3f), focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, disabledContainerColor = Color.Transparent, errorContainerColor = Color.Transparent, cursorColor = colors.accent.primary, errorCursorColor = colors.accent.error, focusedBorderColor = colors.accent.primary, unfocusedBorderColor = colors.accent.outline, disabledBorderColor = colors.accent.outline.copy(alpha = 0.3f), errorBorderColor = colors.accent.error, focusedLeadingIconColor = colors.accent.icon, unfocusedLeadingIconColor = colors.accent.icon, focusedTrailingIconColor = colors.accent.icon, unfocusedTrailingIconColor = colors.accent.icon, focusedLabelColor = Color.Unspecified, unfocusedLabelColor = Color.Unspecified, disabledLabelColor = colors.textSecondary.copy(alpha = 0.3f), errorLabelColor = Color.Unspecified, focusedPlaceholderColor = colors.textSecondary, unfocusedPlaceholderColor = colors.textSecondary)
}
