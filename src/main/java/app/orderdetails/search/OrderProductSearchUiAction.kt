package app.orderdetails.search

import app.mvi.UiEvent
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel

/** What the user does on the search among an order's products: as OrderProductSearchViewModel handles it. */
sealed class OrderProductSearchUiAction : UiEvent {
    data class QueryChanged(val query: String) : OrderProductSearchUiAction()

    data class ProductClicked(val product: OrderProductUiModel.Product) : OrderProductSearchUiAction()
}
