/*
 * Screen state: whether the query is empty, the rows to show, and two flags copied from the
 * payload.
 */
package app.orderdetails.search

import app.mvi.UiState
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel

data class OrderProductSearchUiState(
    val isQueryEmpty: Boolean = true,
    val searchResult: List<OrderProductUiModel> = emptyList(),
    val isOrdered: Boolean,
    val showConfirmed: Boolean,
): UiState
