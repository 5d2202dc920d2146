/*
 * Defines the order template dialog variants, each carrying the data its dialog needs; they are
 * told apart by type checks such as the one in the product delete dialog.
 */
package app.dalterio.dialog

import gb.cydatra.pro.ui.model.dialog.DialogType
import gb.cydatra.pro.ui.model.dialog.TextFieldDialogType

sealed class OrderTemplateDialog : DialogType {
    /**
     * Create variant that holds only the error flag and the input callback, without a text value.
     */
    data class CreateOrderTemplateDialog(
        val showError: Boolean,
        val onValueChange: (String) -> Unit,
    ) : OrderTemplateDialog()

    /**
     * Through TextFieldDialogType it exposes the current name, the error flag and the change
     * callback.
     */
    data class ChangeOrderTemplateNameDialog(
        override val text: String,
        override val showError: Boolean,
        override val onValueChange: (String) -> Unit,
    ) : OrderTemplateDialog(), TextFieldDialogType

    /**
     * Carries only the template name, for the confirmation text.
     */
    data class DeleteOrderTemplateDialog(val orderTemplateName: String) : OrderTemplateDialog()

    /**
     * Carries the product name that the delete product dialog puts into its body text.
     */
    data class DeleteOrderTemplateProduct(val name: String) : OrderTemplateDialog()
}
