/*
 * Lists the inputs the order details screen accepts: loading items, product and cart actions,
 * info, deletion, repeat, navigation and template clicks. Inputs without arguments are data
 * objects, so they are compared by type alone.
 */
package orderdetails

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import app.mvi.UiEvent

sealed class OrderDetailsEvent : UiEvent {
    data object GetOrderItems : OrderDetailsEvent()
    data class ProductClick(val product: OrderProductUiModel.Product) : OrderDetailsEvent()

    /**
     * count is a Float, so the event can carry a fractional quantity.
     */
    data class ChangeCartGoods(val goods: Product, val count: Float) : OrderDetailsEvent()
    data object AddToCartClick : OrderDetailsEvent()

    data object InfoClick : OrderDetailsEvent()
    data object DeleteOrderClick : OrderDetailsEvent()
    /**
     * The confirm event is separate from DeleteOrderClick, so a click alone and a confirmed
     * deletion are told apart.
     */
    data object DeleteOrderConfirm : OrderDetailsEvent()
    data object RepeatOrderClick : OrderDetailsEvent()
    data object OpenDeliveryClick : OrderDetailsEvent()
    data object OpenEditOrderClick : OrderDetailsEvent()

    data object OpenOrderProductSearchClick : OrderDetailsEvent()
    data object AddToTemplateClick : OrderDetailsEvent()
}
