/*
 * Exposes the repository's sortOrder as the current sort type; OrderTypeUpdater writes it when
 * isOrderType is false.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.OrderType
import repository.FilterState

class CurrentOrderTypeUseCase(private val filtersRepository: FilterState) {

    /**
     * Получаем установленный ранее тип сортировки
     */
    val orderType: OrderType
        get() = filtersRepository.sortOrder
}
