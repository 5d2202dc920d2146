/*
 * Shows a delete confirmation only for the delete variant of the dialog type, reusing the default
 * dialog. It copies the given Dialog with a title, a message formatted with the template name, a
 * trash-can icon and the delete and cancel button texts, while the copy keeps the original's other
 * fields.
 */
package app.dalterio.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.R
import app.ui.dialog.DefaultAppDialog
import icon.dalterio.DalteRioDialogTrashCan

@Composable
fun DeleteOrderTemplateDialog(dialog: Dialog) {
    if (dialog.type !is OrderTemplateDialog.DeleteOrderTemplateDialog) return

    DefaultAppDialog(
        dialog = dialog.copy(
            title = stringResource(R.string.order_templates_dialog_delete_order_template_title),
            text = stringResource(
                R.string.order_templates_dialog_delete_order_template_text,
                (dialog.type as OrderTemplateDialog.DeleteOrderTemplateDialog).orderTemplateName
            ),
            icon = DalteRioDialogTrashCan,
            positiveButtonText = stringResource(R.string.order_templates_dialog_delete_order_template_button_positive),
            negativeButtonText = stringResource(R.string.all_cancel),
        )
    )
}
