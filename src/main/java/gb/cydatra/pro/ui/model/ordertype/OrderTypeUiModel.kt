/*
 * Pairs an order type with its UI selection state, unselected by default.
 */
package gb.cydatra.pro.ui.model.ordertype

import gb.cydatra.pro.domain.model.filters.OrderType

data class OrderTypeUiModel(
    val type: OrderType,
    val isSelected: Boolean = false
)
