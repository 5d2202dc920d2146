/*
 * Shows the confirmation dialog for removing a product from an order template, filling in the
 * texts, icon and button labels.
 */
package app.dalterio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.DefaultAppDialog
import gb.cydatra.pro.ui.model.dialog.Dialog
import icon.dalterio.DalteRioDialogTrashCan

@Composable
internal fun DeleteOrderTemplateProductDialog(dialog: Dialog) {
    // Draws nothing when the dialog carries any other type, so callers can pass every dialog
    // through this composable.
    if (dialog.type !is OrderTemplateDialog.DeleteOrderTemplateProduct) return
    // The explicit cast repeats the check above, which guarantees it succeeds.
    val type = dialog.type as OrderTemplateDialog.DeleteOrderTemplateProduct
    // Copies the incoming dialog and replaces only the visible texts and icon, so its other fields
    // are kept; the product name goes into the body text as a format argument.
    DefaultAppDialog(dialog.copy(
        title = stringResource(ResourceIds.deleteOrderTemplateProductTitle),
        text = stringResource(
            ResourceIds.deleteOrderTemplateProductText,
            type.name,
        ),
        icon = DalteRioDialogTrashCan,
        positiveButtonText = stringResource(ResourceIds.deleteOrderTemplateProductConfirm),
        negativeButtonText = stringResource(ResourceIds.deleteOrderTemplateProductCancel),
    ))
}
