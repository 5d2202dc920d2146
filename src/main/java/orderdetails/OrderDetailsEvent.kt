package orderdetails

import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import app.mvi.UiEvent

/**
 * Sealed, so a `when` over these events must cover every case or have an else branch; adding an
 * event breaks every exhaustive `when`.
 */
sealed class OrderDetailsEvent : UiEvent {
    data object OnGetOrderItems : OrderDetailsEvent()
    data class OnProductClick(val product: OrderProductUiModel.Product) : OrderDetailsEvent()

    data class OnChangeCartGoods(val goods: Product, val count: Float) : OrderDetailsEvent()
    data object OnAddToCartClick : OrderDetailsEvent()

    data object OnInfoClick : OrderDetailsEvent()
    data object OnDeleteOrderClick : OrderDetailsEvent()
    /**
     * The confirm event is separate from OnDeleteOrderClick, so a click alone and a confirmed
     * deletion are told apart.
     */
    data object OnDeleteOrderConfirm : OrderDetailsEvent()
    data object OnRepeatOrderClick : OrderDetailsEvent()
    data object OnOpenDelivery : OrderDetailsEvent()
    data object OnOpenEditOrder : OrderDetailsEvent()

    data object OnOpenOrderProductSearch : OrderDetailsEvent()
    data object OnAddToTemplateClick : OrderDetailsEvent()
}
