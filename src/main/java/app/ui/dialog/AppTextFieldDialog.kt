/*
 * Shows a text-input dialog for dialogs whose type is TextFieldDialogType. The field starts with
 * the type's text, with the cursor at the end, and takes focus when first shown. Every edit,
 * including the clear icon, passes the same length check and is both stored locally and reported
 * to the type. The type's showError flag controls the error display, and the buttons call the
 * dialog's actions directly.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.TextFieldDialogType
import app.res.ResourceIds
import app.ui.input.AppTextField
import app.ui.input.TrailingClearIcon

@Composable
fun AppTextFieldDialog(
    dialog: Dialog,
    title: String,
    label: String,
    error: String
) {
    // Other dialog types render nothing, which guarantees that the later casts to
    // TextFieldDialogType succeed.
    if (dialog.type !is TextFieldDialogType) return

    AppDialog(
        title = {
            AppDialogHeadlineSmallStyledTitleText(title)
        },
        content = {
            var value: TextFieldValue by remember {
                // The remember block has no keys, so the starting text is read only once. For
                // "abc", the selection TextRange(3) puts the cursor after the last character.
                mutableStateOf(
                    TextFieldValue(
                        text = (dialog.type as TextFieldDialogType).text,
                        selection = TextRange((dialog.type as TextFieldDialogType).text.length)
                    )
                )
            }

            val focusRequester = remember { FocusRequester() }

            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once on entering composition, not after each edit.
                focusRequester.requestFocus()
            }

            // Input is capped at 25 characters.
            val onValueChange: (TextFieldValue) -> Unit = { change ->
                if (change.text.length <= 25) {
                    // A 26-character change is dropped completely, neither stored nor reported,
                    // while exactly 25 is accepted.
                    value = change
                    (dialog.type as TextFieldDialogType).onValueChange(value.text)
                }
            }

            AppTextField(
                modifier = Modifier.focusRequester(focusRequester),
                label = label,
                value = value,
                errorText = if ((dialog.type as TextFieldDialogType).showError) error else "",
                isError = (dialog.type as TextFieldDialogType).showError,
                trailingIcon = {
                    if (value.text.isNotEmpty()) {
                        // Clearing reports the empty text to the type, the same as a typed edit.
                        TrailingClearIcon(
                            enabled = true,
                            onClick = {
                                onValueChange(TextFieldValue(""))
                            }
                        )
                    }
                },
                onValueChange = onValueChange
            )
        },
        confirmText = stringResource(ResourceIds.positiveButton),
        dismissText = stringResource(ResourceIds.negativeButton),
        onConfirm = dialog.positiveButtonAction,
        onDismiss = dialog.negativeButtonAction,
        onCloseDialog = dialog.onCloseDialog
    )
}
