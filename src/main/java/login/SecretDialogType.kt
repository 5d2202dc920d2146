/*
 * Dialog types for secret entry: the text-field case carries input state and its change callback,
 * and the other carries nothing.
 */
package login

import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.dialog.TextFieldDialogType

sealed class SecretDialogType : DialogType {
    data class TextFieldSecretType(
        override val text: String = "",
        override val showError: Boolean = false,
        override val onValueChange: (String) -> Unit
    ) : SecretDialogType(), TextFieldDialogType

    data object UserNotRegisteredType : SecretDialogType()
}
