/*
 * Shows the create-template dialog only when the dialog's type is the create variant, with one
 * text field that takes focus when the dialog first appears. Typed text is kept in local state and
 * also passed to the type's onValueChange callback, and input longer than 25 characters is
 * dropped. The error text and error state come from the type's showError flag. The confirm,
 * dismiss and close actions come straight from the Dialog.
 */
package app.dalterio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.R
import app.ui.dialog.AppDialog
import app.ui.dialog.AppDialogHeadlineSmallStyledTitleText
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.input.AppTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.ui.input.TrailingClearIcon

@Composable
fun CreateOrderTemplateDialog(dialog: Dialog) {
    // Returning early here is what the explicit casts to the create variant further down rely on.
    if (dialog.type !is OrderTemplateDialog.CreateOrderTemplateDialog) return

    AppDialog(
        content = {
            val textValue = remember { mutableStateOf("") }
            val focusRequester = remember { FocusRequester() }

            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once when the content enters composition, so focus is
                // requested when the dialog opens and not on every recomposition.
                focusRequester.requestFocus()
            }

            val onValueChange: (String) -> Unit = remember(dialog) {
                {
                    // Template names are limited to 25 characters
                    if (it.length <= 25) {
                        // A value over the limit, such as a paste that makes 30 characters, is
                        // dropped whole rather than cut down, and the callback is not called for
                        // it. The lambda is rebuilt only when dialog changes.
                        textValue.value = it
                        (dialog.type as OrderTemplateDialog.CreateOrderTemplateDialog).onValueChange(it)
                    }
                }
            }

            AppTextField(
                modifier = Modifier.focusRequester(focusRequester),
                label = stringResource(R.string.order_templates_dialog_create_order_template_label_text),
                value = TextFieldValue(textValue.value, TextRange(textValue.value.length)),
                errorText = if ((dialog.type as OrderTemplateDialog.CreateOrderTemplateDialog).showError) {
                    stringResource(R.string.order_templates_dialog_create_order_template_error)
                } else {
                    ""
                },
                isError = (dialog.type as OrderTemplateDialog.CreateOrderTemplateDialog).showError,
                trailingIcon = {
                    if (textValue.value.isNotEmpty()) {
                        // Shown only while text is present; clearing goes through the same
                        // onValueChange, so the type's callback also receives the empty value.
                        TrailingClearIcon(
                            true,
                            onClick = { onValueChange("") }
                        )
                    }
                },
                onValueChange = { onValueChange(it.text) }
            )
        },
        title = { AppDialogHeadlineSmallStyledTitleText(stringResource(R.string.order_templates_dialog_create_order_template_title)) },
        confirmText = stringResource(R.string.all_create),
        onConfirm = dialog.positiveButtonAction,
        onDismiss = dialog.negativeButtonAction,
        onCloseDialog = dialog.onCloseDialog,
    )
}
