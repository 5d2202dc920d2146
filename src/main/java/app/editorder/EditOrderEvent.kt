/*
 * Declares the closed set of user actions on the order-editing screen as a sealed class
 * implementing UiEvent. Actions that need a target carry a product or its string id, and quantity
 * edits carry the new count.
 */
package app.editorder

import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import app.mvi.UiEvent
import app.shipment.dialog.DialogItem

sealed class EditOrderEvent : UiEvent {
    data object BackPressed : EditOrderEvent()

    data object PaymentClick : EditOrderEvent()

    data object ContractClick : EditOrderEvent()

    data object ShipmentDateClick : EditOrderEvent()

    data class ProductClick(val product: OrderProductUiModel.Product) : EditOrderEvent()

    data class DeleteProductClick(val id: String) : EditOrderEvent()

    data class DeleteProductConfirm(val id: String) : EditOrderEvent()

    /**
     * newCount is a Float, so a fractional quantity such as 1.5 can be passed. The id is a String,
     * as in the delete events.
     */
    data class ProductEditCount(
        val id: String,
        val newCount: Float,
    ) : EditOrderEvent()

    data object DeleteOrderClick : EditOrderEvent()

    data object DeleteOrderConfirm : EditOrderEvent()

    data object SaveClick : EditOrderEvent()

    data object SaveChangesConfirm : EditOrderEvent()

    data class OrderOptionSelected(val item: DialogItem) : EditOrderEvent()

    data object OrderOptionsDialogClose : EditOrderEvent()

    data object OrderOptionSave : EditOrderEvent()
}
