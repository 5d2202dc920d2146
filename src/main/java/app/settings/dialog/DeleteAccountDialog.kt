/*
 * Renders the delete-account confirmation through DefaultAppDialog, replacing the dialog's title,
 * text and both button labels with string resources.
 */
package app.settings.dialog

import androidx.compose.runtime.Composable
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import androidx.compose.ui.res.stringResource

@Composable
fun DeleteAccountDialog(dialog: Dialog) {
    // Any other dialog type composes nothing here.
    if (dialog.type is SettingsDialogType.DeleteAccount)
        DefaultAppDialog(
            dialog.copy(
                title = stringResource(ResourceIds.deleteAccountTitle),
                text = stringResource(ResourceIds.deleteAccountMessage),
                positiveButtonText = stringResource(ResourceIds.positiveButton),
                negativeButtonText = stringResource(ResourceIds.negativeButton),
            )
        )
}
