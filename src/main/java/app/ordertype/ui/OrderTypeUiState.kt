/*
 * Screen state: a loading flag, true by default, and order-type rows, empty by default.
 */
package app.ordertype.ui

import app.mvi.UiState
import gb.cydatra.pro.ui.model.ordertype.OrderTypeUiModel

data class OrderTypeUiState(
    val isLoading : Boolean = true,
    val orderTypes: List<OrderTypeUiModel> = listOf()
) : UiState
