/*
 * Renders a modal prompt for a secret value when the dialog model carries a text-field secret
 * type, and nothing for any other type. The text, error flag and change callback all come from
 * that type, so the caller holds the entered value and must rebuild the model on each change for
 * typing to show. The confirm, dismiss and close callbacks pass straight through from the dialog
 * model, and the keyboard's Next key fires the confirm action too.
 */
package login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogDefaultStyledTitleText
import app.ui.icon.PainterAppIcon
import app.ui.input.AppOutlinedTextField
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.theme.ThemeAccessor

@Composable
fun showSecretDialog(dialog: Dialog) {
    when (val type = dialog.type) {
        is SecretDialogType.TextFieldSecretType -> {
            // Remembered so the same requester survives recompositions; it is attached to the
            // field through its modifier, and the effect below runs after composition, so the
            // request finds the field.
            val focusRequester = remember { FocusRequester() }

            // Move focus to the text field as soon as the dialog appears.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            // The show/hide toggle is local UI state that starts hidden and is lost whenever the
            // dialog leaves composition; it is not part of the dialog model.
            val passwordVisible = remember { mutableStateOf(false) }
            // Outside taps are set not to dismiss, so closing goes through the confirm, dismiss or
            // close callbacks taken from the dialog model.
            AppDialog(
                title = { AppDialogDefaultStyledTitleText(stringResource(ResourceIds.secret_dialog_title)) },
                content = {
                    AppOutlinedTextField(
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        value = type.text,
                        label = stringResource(ResourceIds.secret_label),
                        onValueChange = type.onValueChange,
                        isError = type.showError,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                dialog.positiveButtonAction?.invoke()
                            }
                        ),
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        trailingIcon = {
                            IconButton(
                                onClick = { passwordVisible.value = !passwordVisible.value },
                                modifier = Modifier.size(40.dp)
                            ) {
                                // The icon mirrors the current state: the visible-password
                                // drawable while the text is shown in plain form, the hidden one
                                // while it is masked.
                                PainterAppIcon(
                                    painter = painterResource(
                                        if (passwordVisible.value) {
                                            DrawableRes.ic_password_visible
                                        } else {
                                            DrawableRes.ic_password_hidden
                                        }
                                    ),
                                    tint = ThemeAccessor.getColors().palette.iconTint,
                                )
                            }
                        },
                        supportingText = {
                            if (type.showError) {
                                // The message appears only while the model's error flag is set;
                                // the same flag also marks the field as in error.
                                Text(stringResource(ResourceIds.secret_error))
                            }
                        },
                    )
                },
                dismissOnClickOutside = false,
                confirmText = stringResource(ResourceIds.dialog_button),
                onConfirm = dialog.positiveButtonAction,
                onDismiss = dialog.negativeButtonAction,
                onCloseDialog = dialog.onCloseDialog,
            )
        }

        else -> Unit
    }
}
