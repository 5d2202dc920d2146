/*
 * Builds themed text inputs on top of BasicTextField. Each of the two field composables draws a
 * label that drops and grows while the field is idle and rises and shrinks once it has focus or
 * content, a placeholder layered under the editable text, a trailing slot, a bottom indicator line
 * and an optional caption. Colours are read from ThemeAccessor on each recomposition. Error
 * outranks focus, and disabled parts drop to 0.38 alpha. The four trailing composables share a 40
 * dp centred box so any of them fits the trailing slot. The String variant hands its label to the
 * private Label composable, while the TextFieldValue variant animates the label inline.
 */
package app.ui.input

import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.ui.progress.ProgressIndicatorComposable
import app.util.spToPx
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ──────────────────────────────────────────────────────────────────────────────
//  Trailing icons
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun TrailingClearIcon(enabled: Boolean = true, onClick: () -> Unit) {
    // Circular 40 dp tap target. Clip comes before clickable so the press ripple stays inside the
    // circle, and when enabled is false, taps are ignored.
    Box(
        Modifier.size(40.dp).clip(RoundedCornerShape(50)).clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter           = painterResource(R.drawable.ic_clear),
            contentDescription= null,
            modifier          = Modifier.size(24.dp),
            tint              = if (enabled) {
                ThemeAccessor.colors.scheme.icon
            } else {
                // 0.38 alpha is the disabled level used throughout these fields.
                ThemeAccessor.colors.scheme.icon.copy(alpha = 0.38f)
            },
        )
    }
}

@Composable
fun TrailingError() {
    // Image rather than Icon, so the drawable keeps its own colours and is not tinted.
    Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.ic_error), contentDescription = null, Modifier.size(24.dp))
    }
}

@Composable
fun TrailingLoading() {
    Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        // The spinner is drawn at 20 dp, smaller than the 24 dp icons, inside the same 40 dp box.
        ProgressIndicatorComposable(
            modifier    = Modifier.size(20.dp),
            strokeWidth = 2.dp,
        )
    }
}

@Composable
fun TrailingSuccess() {
    Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        Icon(
            painterResource(R.drawable.ic_success),
            contentDescription = null,
            Modifier.size(24.dp),
            tint = ThemeAccessor.colors.scheme.primary,
        )
    }
}

// ──────────────────────────────────────────────────────────────────────────────
//  Label row – animates font size + line height when the label floats
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun Label(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    enabled: Boolean,
    focused: Boolean,
    floating: Boolean,
    isError: Boolean,
    isRequired: Boolean,
    isEmpty: Boolean,
) {
    // Font size eases from 16 sp resting to 12 sp floating over 200 ms. Line height uses the same
    // tween, so both change in step.
    val fontSize   by animateIntAsState(if (floating) 12 else 16, tween(200))
    // The condition is inverted but gives the same mapping: 24 sp resting, 16 sp floating.
    val lineHeight by animateIntAsState(if (!floating) 24 else 16, tween(200))
    // Precedence is error, then focus, then having text. A focused field with an error shows the
    // error colour, an unfocused filled one shows textPrimary, and an unfocused empty one shows
    // textSecondary.
    val baseColor = when {
        isError               -> ThemeAccessor.colors.scheme.error
        focused               -> ThemeAccessor.colors.scheme.primary
        value.isNotEmpty()    -> ThemeAccessor.colors.textPrimary
        else                  -> ThemeAccessor.colors.textSecondary
    }
    // Dimming is applied after the colour is chosen, so error and focus colours also fade when
    // disabled.
    val color = baseColor.copy(alpha = if (enabled) 1f else 0.38f)
    // Centred line height with Trim.None keeps spacing above and below the glyphs, so the label's
    // height follows the animated line height.
    val style = ThemeAccessor.typography.body.copy(
        lineHeight      = lineHeight.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
    )
    Row(modifier = modifier) {
        // weight(1f, fill = false) lets a long label shrink and ellipsize to leave room for the
        // marker, without stretching a short one, so the asterisk sits right after the text.
        Text(
            text     = label,
            modifier = Modifier.weight(1f, fill = false),
            color    = color,
            fontSize = fontSize.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style    = style,
        )
        // Required marker is only shown while the field is still empty
        if (isRequired && isEmpty) {
            // The marker uses the error colour while enabled even when isError is false. When
            // disabled it takes the dimmed label colour instead.
            Text(
                text     = " *",
                fontSize = fontSize.sp,
                color    = if (enabled) ThemeAccessor.colors.scheme.error else color,
                softWrap = false,
                maxLines = 1,
                style    = style,
            )
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
//  AppTextField – BasicTextField with a floating label, indicator line,
//  placeholder and supporting text
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    value: TextFieldValue = TextFieldValue(""),
    errorText: String? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: @Composable () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (TextFieldValue) -> Unit = {},
) {
    // Gives access to resources for the sp-to-pixel conversion below.
    val context  = LocalContext.current
    // Reading focus from the interactionSource that is also passed to BasicTextField makes this
    // recompose whenever the field gains or loses focus.
    val focused  = interactionSource.collectIsFocusedAsState().value
    val hasLabel = label.isNotEmpty()
    // Only drives the label offset. The size animations test value.text directly with the same
    // meaning.
    val hasText  = value.text.isNotEmpty()

    val textStyle = ThemeAccessor.typography.body.copy(
        lineHeight      = 24.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        color           = if (enabled) {
            ThemeAccessor.colors.textPrimary
        } else {
            ThemeAccessor.colors.textSecondary.copy(alpha = 0.38f)
        },
    )
    // Converts the 24 sp line height to pixels. Half of it is the resting drop: if this yields 72
    // px, the label rests 36 px lower.
    val lineHeightPx = spToPx(textStyle.lineHeight.value, context.resources)

    // The label rests half a line lower while the field is unfocused and empty
    val labelOffset by animateOffsetAsState(
        if (!focused && !hasText) Offset(0f, lineHeightPx / 2f) else Offset(0f, 0f),
        tween(200),
    )
    // Same condition as the offset (unfocused and empty), so the label shrinks to 12 sp as it
    // lifts.
    val labelFontSize by animateIntAsState(
        if (!focused && value.text.isEmpty()) 16 else 12,
        tween(200),
    )
    // 24 sp resting, 16 sp floating, the same values the Label composable uses.
    val labelLineHeight by animateIntAsState(
        if (!focused && value.text.isEmpty()) 24 else 16,
        tween(200),
    )

    // Unlike Label, the colour here does not switch to textPrimary once text is entered. Unfocused
    // fields stay textSecondary unless in error.
    val labelColor = when {
        isError -> ThemeAccessor.colors.scheme.error
        focused -> ThemeAccessor.colors.scheme.primary
        else    -> ThemeAccessor.colors.textSecondary
    }
    // Error outranks success. With neither set, the caption uses textPrimary.
    val supportingColor = when {
        isError   -> ThemeAccessor.colors.scheme.error
        isSuccess -> ThemeAccessor.colors.scheme.primary
        else      -> ThemeAccessor.colors.textPrimary
    }
    // The line turns to the error colour even while focused. Otherwise it is primary when focused
    // and outline when idle.
    val indicatorColor = when {
        isError -> ThemeAccessor.colors.scheme.error
        focused -> ThemeAccessor.colors.scheme.primary
        else    -> ThemeAccessor.colors.scheme.outline
    }
    // 2 dp when focused or in error, 1 dp otherwise.
    val indicatorThickness = if (focused) 2.dp else if (isError) 2.dp else 1.dp

    // The interactionSource passed here is the one whose focus is collected above, which ties the
    // decoration's look to this field's focus.
    BasicTextField(
        value                = value,
        onValueChange        = onValueChange,
        modifier             = modifier,
        enabled              = enabled,
        readOnly             = readOnly,
        textStyle            = textStyle,
        keyboardOptions      = keyboardOptions,
        keyboardActions      = keyboardActions,
        singleLine           = singleLine,
        maxLines             = maxLines,
        minLines             = minLines,
        interactionSource    = interactionSource,
        cursorBrush          = SolidColor(ThemeAccessor.colors.scheme.primary),
        decorationBox        = { innerTextField ->
            Column {
                // Row of at least 54 dp holding the label/text column and the trailing slot,
                // centred vertically.
                Row(
                    modifier          = Modifier.defaultMinSize(minHeight = 54.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text column whatever width the trailing content leaves.
                    Column(Modifier.weight(1f)) {
                        if (hasLabel) {
                            // translationY is applied at draw time, so the label keeps its layout
                            // slot above the text and only appears to drop by half a line. Reading
                            // labelOffset inside the layer block means animation frames redraw the
                            // layer without re-running layout.
                            Text(
                                text     = label,
                                modifier = Modifier.graphicsLayer { translationY = labelOffset.y },
                                color    = labelColor.copy(alpha = if (enabled) 1f else 0.38f),
                                fontSize = labelFontSize.sp,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style    = ThemeAccessor.typography.caption.copy(
                                    lineHeight      = labelLineHeight.sp,
                                    lineHeightStyle = LineHeightStyle(
                                        LineHeightStyle.Alignment.Center,
                                        LineHeightStyle.Trim.None,
                                    ),
                                ),
                            )
                        }
                        // Box stacks the placeholder beneath innerTextField so both start at the
                        // same origin and the cursor draws over the hint.
                        Box {
                            // Shown only while the value is empty and a placeholder was given.
                            if (value.text.isEmpty() && placeholder.isNotEmpty()) {
                                // Uses the field's own text style so the hint lines up exactly
                                // with typed text.
                                Text(
                                    text     = placeholder,
                                    color    = ThemeAccessor.colors.textSecondary.copy(alpha = if (enabled) 1f else 0.38f),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = if (singleLine) 1 else maxLines,
                                    style    = textStyle,
                                )
                            }
                            // BasicTextField requires innerTextField to be invoked once inside the
                            // decoration box, or the editable text is not shown.
                            innerTextField()
                        }
                    }
                    // The default empty lambda adds nothing, so the text column then takes the
                    // full width.
                    trailingIcon()
                }
                // The modifier holds the divider's slot at 2 dp, so switching thickness between 1
                // and 2 dp should not shift the caption below.
                HorizontalDivider(
                    modifier  = Modifier.height(2.dp),
                    thickness = indicatorThickness,
                    color     = indicatorColor.copy(alpha = if (enabled) 1f else 0.38f),
                )
                // Shown whenever non-null, not only when isError is set. With isSuccess it appears
                // in primary colour.
                errorText?.let {
                    Text(
                        text     = it,
                        modifier = Modifier.padding(top = 4.dp),
                        color    = supportingColor.copy(alpha = if (enabled) 1f else 0.38f),
                        style    = ThemeAccessor.typography.caption,
                    )
                }
            }
        },
    )
}

// ──────────────────────────────────────────────────────────────────────────────
//  AppTextFieldWithDecoration — String-value variant with a required marker
//  and visual transformation support
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun AppTextFieldWithDecoration(
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    value: String = "",
    supportingText: String? = null,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isRequired: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailing: @Composable () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {},
) {
    val context    = LocalContext.current
    val focused    = interactionSource.collectIsFocusedAsState().value
    val hasLabel   = label.isNotEmpty()
    // A labelled field with any visual transformation counts as having content even when empty.
    // For example, an empty password field labelled "PIN" keeps its label floating at offset 0.
    val hasContent = value.isNotEmpty() || hasLabel && visualTransformation != VisualTransformation.None

    val textStyle = ThemeAccessor.typography.body.copy(
        lineHeight      = 24.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
        color           = if (enabled) {
            ThemeAccessor.colors.textPrimary
        } else {
            ThemeAccessor.colors.textSecondary.copy(alpha = 0.38f)
        },
    )
    // Half of this pixel value is the resting drop, as in AppTextField.
    val lineHeightPx = spToPx(textStyle.lineHeight.value, context.resources)

    // The label rests half a line lower while the field is unfocused and has no content
    val labelOffset by animateOffsetAsState(
        if (!focused && !hasContent) Offset(0f, lineHeightPx / 2f) else Offset(0f, 0f),
        tween(200),
    )

    // Error outranks success for the caption colour.
    val supportingColor = when {
        isError   -> ThemeAccessor.colors.scheme.error
        isSuccess -> ThemeAccessor.colors.scheme.primary
        else      -> ThemeAccessor.colors.textPrimary
    }
    // Same indicator rules as AppTextField: error, then focus, then outline.
    val indicatorColor = when {
        isError -> ThemeAccessor.colors.scheme.error
        focused -> ThemeAccessor.colors.scheme.primary
        else    -> ThemeAccessor.colors.scheme.outline
    }
    val indicatorThickness = if (focused) 2.dp else if (isError) 2.dp else 1.dp
    // Tested on the raw value, so the required marker still shows on an empty transformed field
    // even while its label floats.
    val isEmpty = value.isEmpty()

    // visualTransformation changes only what is displayed. value and onValueChange keep working on
    // the raw string.
    BasicTextField(
        value                = value,
        onValueChange        = onValueChange,
        modifier             = modifier,
        enabled              = enabled,
        readOnly             = readOnly,
        textStyle            = textStyle,
        keyboardOptions      = keyboardOptions,
        keyboardActions      = keyboardActions,
        singleLine           = singleLine,
        maxLines             = maxLines,
        minLines             = minLines,
        visualTransformation = visualTransformation,
        interactionSource    = interactionSource,
        cursorBrush          = SolidColor(ThemeAccessor.colors.scheme.primary),
        decorationBox        = { innerTextField ->
            Column {
                Row(
                    modifier          = Modifier.defaultMinSize(minHeight = 54.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        // Label overlay
                        if (hasLabel) {
                            // floating is exactly the negation of the offset's resting condition,
                            // so Label's size animation and the drop stay in step. value is passed
                            // through for its colour choice.
                            Label(
                                Modifier.graphicsLayer { translationY = labelOffset.y },
                                value        = value,
                                label        = label,
                                enabled      = enabled,
                                focused      = focused,
                                floating     = focused || hasContent,
                                isError      = isError,
                                isRequired   = isRequired,
                                isEmpty      = isEmpty,
                            )
                        }
                        Box {
                            // Tests the raw value, so the placeholder appears on an empty field
                            // even when a transformation is set.
                            if (value.isEmpty() && placeholder.isNotEmpty()) {
                                Text(
                                    text     = placeholder,
                                    color    = ThemeAccessor.colors.textSecondary.copy(alpha = if (enabled) 1f else 0.38f),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = if (singleLine) 1 else maxLines,
                                    style    = textStyle,
                                )
                            }
                            // Must be invoked once for the editable text to appear.
                            innerTextField()
                        }
                    }
                    // Caller-supplied trailing content, for example one of the 40 dp trailing
                    // composables above.
                    trailing()
                }
                // Fixed 2 dp slot, as in AppTextField, so thickness changes do not move the
                // caption.
                HorizontalDivider(
                    modifier  = Modifier.height(2.dp),
                    thickness = indicatorThickness,
                    color     = indicatorColor.copy(alpha = if (enabled) 1f else 0.38f),
                )
                // Displayed whenever non-null. Its colour comes from isError and isSuccess, not
                // from focus.
                supportingText?.let {
                    Text(
                        text     = it,
                        modifier = Modifier.padding(top = 4.dp),
                        color    = supportingColor.copy(alpha = if (enabled) 1f else 0.38f),
                        style    = ThemeAccessor.typography.caption,
                    )
                }
            }
        },
    )
}
