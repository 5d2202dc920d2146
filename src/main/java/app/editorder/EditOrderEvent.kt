package app.editorder

import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import app.mvi.UiEvent
import app.shipment.dialog.DialogItem

/**
 * Delete and save actions arrive as Click then Confirm pairs, so the screen can ask the user
 * before acting.
 */
sealed class EditOrderEvent : UiEvent {
    data object OnBack : EditOrderEvent()

    data object OnPaymentClick : EditOrderEvent()

    data object OnContractClick : EditOrderEvent()

    data object OnShipmentDateClick : EditOrderEvent()

    data class OnProductClick(val product: OrderProductUiModel.Product) : EditOrderEvent()

    data class OnDeleteProductClick(val id: String) : EditOrderEvent()

    data class OnDeleteProductConfirm(val id: String) : EditOrderEvent()

    /**
     * newCount is a Float, so fractional counts pass through unchanged.
     */
    data class OnProductEditCount(
        val id: String,
        val newCount: Float,
    ) : EditOrderEvent()

    data object OnDeleteOrderClick : EditOrderEvent()

    data object OnDeleteOrderConfirm : EditOrderEvent()

    data object OnSaveClick : EditOrderEvent()

    data object OnSaveChangesConfirm : EditOrderEvent()

    data class OnOrderOptionSelected(val item: DialogItem) : EditOrderEvent()

    data object OnOrderOptionsDialogClose : EditOrderEvent()

    data object OnOrderOptionSave : EditOrderEvent()
}
