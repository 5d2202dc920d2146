/*
 * Renders the delete-shop confirmation through DefaultAppDialog, passing the shop name from the
 * dialog type into the message string; any other dialog type composes nothing.
 */
package app.settings.dialog

import androidx.compose.runtime.Composable
import gb.cydatra.pro.ui.model.dialog.Dialog
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import androidx.compose.ui.res.stringResource

@Composable
fun DeleteShopDialog(dialog: Dialog) {
    // The explicit cast below relies on this check having matched DeleteShop.
    if (dialog.type is SettingsDialogType.DeleteShop)
        DefaultAppDialog(
            dialog.copy(
                title = stringResource(ResourceIds.deleteShopTitle),
                text = stringResource(
                    ResourceIds.deleteShopMessage,
                    (dialog.type as SettingsDialogType.DeleteShop).shopName
                ),
                positiveButtonText = stringResource(ResourceIds.positiveButton),
                negativeButtonText = stringResource(ResourceIds.negativeButton),
            )
        )
}
