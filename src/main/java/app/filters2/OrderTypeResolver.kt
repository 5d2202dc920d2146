/*
 * Calls the demo check on each access. Only non-demo shops get the repository's orderType, which
 * OrderTypeUpdater writes when isOrderType is true.
 */
package app.filters2

import gb.cydatra.pro.domain.model.filters.OrderType
import repository.FilterState
import app.shop2.DemoShopCheckUseCase

class OrderTypeResolver(
    private val filtersRepository: FilterState,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase
) {

    /**
     * Текущая сортировка; для демо-магазина всегда по популярности
     */
    val defaultOrderType: OrderType
        get() = if (getShopIsDemoUseCase.isDemoShop()) {
            OrderType.POPULARITY
        } else {
            filtersRepository.orderType
        }
}
