/*
 * Chooses what the settings screen shows from the dialog's type. Delete-account and delete-shop go
 * to their own wrappers, rename-shop goes to a text-field dialog, and every other type falls back
 * to DefaultAppDialog. A null dialog shows nothing.
 */
package app.settings.dialog

import androidx.compose.runtime.Composable
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.res.ResourceIds
import app.ui.dialog.AppTextFieldDialog
import app.ui.dialog.DefaultAppDialog
import app.mvi.UiAction
import androidx.compose.ui.res.stringResource

@Composable
fun SettingsDialog(dialog: Dialog?, setUiAction: (UiAction) -> Unit) {
    if (dialog != null) {
        // The safe cast turns a non-settings type into null, which falls through to the else
        // branch.
        when (dialog.type as? SettingsDialogType) {
            SettingsDialogType.DeleteAccount -> DeleteAccountDialog(dialog)
            is SettingsDialogType.DeleteShop -> DeleteShopDialog(dialog)
            is SettingsDialogType.RenameShop -> {
                AppTextFieldDialog(
                    dialog = dialog,
                    title = stringResource(ResourceIds.renameShopTitle),
                    label = stringResource(ResourceIds.renameShopLabel),
                    error = stringResource(ResourceIds.renameShopPlaceholder)
                )
            }

            SettingsDialogType.UnableDeleteShop -> DefaultAppDialog(dialog)

            else -> DefaultAppDialog(dialog)
        }
    }
}
