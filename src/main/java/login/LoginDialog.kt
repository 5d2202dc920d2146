/*
 * Picks a renderer for a nullable dialog model: null shows nothing and returns null, and any type
 * that is not a secret type shows the default dialog unchanged.
 */
package login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog

@Composable
fun showLoginDialog(dialog: Dialog?): Unit? = dialog?.let {
    when (it.type) {
        is SecretDialogType -> {
            // Both sealed subtypes must be matched here, so a new one needs a branch; the
            // not-registered case swaps in resource text and button label.
            when (it.type as SecretDialogType) {
                is SecretDialogType.TextFieldSecretType -> showSecretDialog(it)
                is SecretDialogType.UserNotRegisteredType -> DefaultAppDialog(
                    it.copy(
                        text = stringResource(ResourceIds.user_not_registered_message),
                        positiveButtonText = stringResource(ResourceIds.dialog_button)
                    )
                )
            }
        }

        else -> DefaultAppDialog(it)
    }
}
