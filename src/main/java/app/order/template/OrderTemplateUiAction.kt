package app.order.template

import app.mvi.UiAction
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi

/**
 * What the user does on an order template's screen; OrderTemplateViewModel.onAction handles each.
 */
sealed class OrderTemplateUiAction : UiAction {
    data object OpenCatalog : OrderTemplateUiAction()
    data object OpenOrder : OrderTemplateUiAction()
    data object NavigateUp : OrderTemplateUiAction()
    data class RenameClick(val name: String) : OrderTemplateUiAction()
    data class Delete(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
    data class ToggleSelection(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
    data class OpenProductDetails(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
    data class SetAllSelected(val selected: Boolean) : OrderTemplateUiAction()
    data class Increase(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
    data class Decrease(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
    data class ApplyAmount(val product: OrderTemplateProductUi, val amount: String) : OrderTemplateUiAction()
    data class SnapAmount(val product: OrderTemplateProductUi) : OrderTemplateUiAction()
}
