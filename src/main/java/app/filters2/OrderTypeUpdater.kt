/*
 * Stores a sort type into one of two repository properties, chosen by the flag.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.OrderType
import repository.FilterState

class OrderTypeUpdater(private val filtersRepository: FilterState) {

    /**
     * Применяем тип сортировки
     */
    fun applyOrderType(orderType: OrderType, isOrderType: Boolean) {
        // True writes orderType, which OrderTypeResolver reads; false writes sortOrder, which
        // CurrentOrderTypeUseCase reads.
        if (isOrderType) {
            filtersRepository.orderType = orderType
        } else {
            filtersRepository.sortOrder = orderType
        }
    }
}
