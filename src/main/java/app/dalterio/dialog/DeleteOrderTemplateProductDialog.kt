package app.dalterio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import app.ui.dialog.show
import gb.cydatra.pro.ui.model.dialog.Dialog
import icon.dalterio.getDalteRioDialogTrashCan

@Composable
internal fun DeleteOrderTemplateProductDialog(dialog: Dialog) {
    // Draws nothing for any other dialog type, and the explicit cast on the next line relies on
    // this early return.
    if (dialog.type !is OrderTemplateDialog.DeleteOrderTemplateProduct) return
    val type = dialog.type as OrderTemplateDialog.DeleteOrderTemplateProduct
    dialog.copy(
        title = stringResource(ResourceIds.deleteOrderTemplateProductTitle),
        text = stringResource(
            ResourceIds.deleteOrderTemplateProductText,
            type.name,
        ),
        icon = getDalteRioDialogTrashCan(),
        okButtonText = stringResource(ResourceIds.deleteOrderTemplateProductConfirm),
        cancelButtonText = stringResource(ResourceIds.deleteOrderTemplateProductCancel),
    ).show()
}
