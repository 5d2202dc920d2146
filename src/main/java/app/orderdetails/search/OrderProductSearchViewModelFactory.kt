package app.orderdetails.search

import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload

/** Builds the search's view model for the order's products that the screen was opened with. */
fun interface OrderProductSearchViewModelFactory {
    fun create(payload: OrderProductSearchPayload): OrderProductSearchViewModel
}
