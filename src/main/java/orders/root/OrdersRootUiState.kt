/*
 * Screen state for the orders root; the order count is null until it is loaded.
 */
package orders.root

import app.mvi.UiState

data class OrdersRootUiState(
    val shouldUpdateBadges: Int? = null,

) : UiState
