/*
 * Immutable state value whose fields all have defaults, so OrdersUiState() means idle, no error,
 * no orders and no dialog.
 */
package app.order.viewmodel

import gb.cydatra.pro.ui.model.dialog.Dialog
import app.mvi.UiState

data class OrdersUiState(
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
    val orders: List<*> = emptyList<Any>(),
    val hasUnshippedGoods: Boolean = false,
    val dialog: Dialog? = null
) : UiState
