/*
 * Renders a contact form with name, tax-ID and phone fields and a submit button, driven entirely
 * by ContactUiState. Each edit and the submit tap is reported as a ContactUiAction through
 * setUiAction. The screen keeps no form values of its own: each field shows the state's value and
 * sends changes back, so the caller must apply each action and pass in a new state before typed
 * text appears. The keyboard's Next key moves focus from name to tax ID to phone. The state's
 * dialog and loading flag are drawn together with the form.
 */
package contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.dialog.DefaultAppDialog
import app.ui.input.AppTextFieldWithDecoration
import app.ui.input.MaskedTextFormatter
import app.ui.progress.ProgressIndicatorComposable
import ui.components.button.ButtonPrimary

@Composable
fun ContactScreen(uiState: ContactUiState, setUiAction: (ContactUiAction) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition; it is attached to the tax-ID field,
    // and the name field's Next action moves focus to it.
    val focusInn = remember {
        FocusRequester()
    }
    val focusPhone = remember {
        FocusRequester()
    }
    // Composed only while the state carries a dialog, so it shows and hides as the state changes.
    uiState.dialog?.let {
        DefaultAppDialog(it)
    }
    // The localized phone hint doubles as the input mask for the phone field
    val hintPhone = stringResource(ResourceIds.phoneMask)
    // Keyed on the hint so the formatter is rebuilt only when the localized mask string changes,
    // for example after a locale switch.
    val phoneMask = remember(hintPhone) {
        MaskedTextFormatter(hintPhone, '_')
    }
    // The Box centers a form capped at 480dp wide and lets the loading indicator be drawn over it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .widthIn(max = 480.dp)
                .fillMaxSize()
                .background(ThemeAccessor.colors.palette.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // With SpaceBetween on the outer column, this group stays at the top and the submit
            // button is pushed to the bottom.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Info()
                AppTextFieldWithDecoration(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(ResourceIds.nameLabel),
                    value = uiState.name,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        focusInn.requestFocus()
                    }),
                    onValueChange = {
                        setUiAction(ContactUiAction.NameChanged(it))
                    },
                )
                AppTextFieldWithDecoration(
                    modifier = Modifier.fillMaxWidth().focusRequester(focusInn),
                    label = stringResource(ResourceIds.innLabel),
                    value = uiState.inn,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = {
                        focusPhone.requestFocus()
                    }),
                    onValueChange = {
                        setUiAction(ContactUiAction.InnChanged(it))
                    },
                )
                // The formatter only changes how the text is displayed; onValueChange still
                // receives the raw typed text, which is sent as DigitsChanged. Done hides the
                // keyboard when a controller is available and does nothing when it is null.
                AppTextFieldWithDecoration(
                    modifier = Modifier.fillMaxWidth().focusRequester(focusPhone),
                    label = stringResource(ResourceIds.phoneLabel),
                    value = uiState.phone,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                    }),
                    visualTransformation = phoneMask,
                    onValueChange = {
                        setUiAction(ContactUiAction.DigitsChanged(it))
                    },
                )
            }
            // Enabled only while isValid passes, and isValid is recomputed from the current state
            // on each recomposition.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ResourceIds.submitButton),
                enabled = uiState.isValid(),
                onClick = {
                    setUiAction(ContactUiAction.Submit)
                }
            )
        }
        // Composed after the column inside the Box, so the full-size indicator is drawn on top of
        // the form while loading.
        if (uiState.isLoading) {
            ProgressIndicatorComposable(Modifier.fillMaxSize())
        }
    }
}

/**
 * Lays out a rounded info row whose text has weight 1f, so it wraps within the remaining width and
 * keeps the icon at the end. The icon has no content description, so accessibility services treat
 * it as decorative.
 */
@Composable
private fun Info(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(ThemeAccessor.colors.surfaceColor, RoundedCornerShape(8.dp))
            .padding(16.dp, 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(ResourceIds.contactInfo),
            modifier = Modifier.weight(1f),
            color = ThemeAccessor.colors.onSurface,
            style = ThemeAccessor.typography.bodyMedium,
        )
        Icon(
            painter = painterResource(DrawableIds.infoIcon),
            contentDescription = null,
            tint = ThemeAccessor.colors.palette.icon,
        )
    }
}
