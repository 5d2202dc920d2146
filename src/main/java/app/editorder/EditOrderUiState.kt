/*
 * Holds the order-editing screen's display state as an immutable data class. Every field has a
 * default, so EditOrderUiState() starts loading, with content hidden, both buttons disabled, no
 * items, no contract, payment or date, and zeroed totals.
 */
package app.editorder

import gb.cydatra.pro.domain.model.ShipmentDates
import app.mvi.UiState
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import app.shipment.dialog.DialogItem

data class EditOrderUiState(
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = false,
    val contractBtnIsEnabled: Boolean = false,
    val shipmentDateBtnIsEnabled: Boolean = false,
    val items: List<OrderProductUiModel.Product> = emptyList(),
    val contractType: ShipmentDates.Contract? = null,
    val paymentType: String? = null,
    val shipmentDate: ShipmentDates.Date? = null,
    val orderOptionItems: List<DialogItem>? = null,
    val goodsTotal: Pair<Int, Double> = 0 to 0.0,
    val goodsForBonusesTotal: Pair<Int, Double> = 0 to 0.0
) : UiState
