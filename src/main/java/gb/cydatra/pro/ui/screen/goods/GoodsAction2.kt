/*
 * Defines the one-off events the goods screen emits for navigation, scrolling to the top, opening
 * filters and reporting errors, with each event carrying only the data it needs.
 */
package gb.cydatra.pro.ui.screen.goods

import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.domain.model.goods.Product
import app.mvi.UiEvent2

/**
 * Being sealed, all events are declared here, so a when over them can be exhaustive.
 */
sealed class GoodsAction2 : UiEvent2() {

    data object DoUpAction : GoodsAction2()

    data class OnOpenGoodsInfoScreen(val product: Product) : GoodsAction2()

    // открыть поиск
    data object OnOpenSearchScreen : GoodsAction2()

    // открыть сортировку
    data class OnOpenSortScreen(val orderType: OrderType) : GoodsAction2()

    // проскроллить наверх
    data object OnScrollToTop : GoodsAction2()

    // показать фильтры
    data class OpenFilters(
        val currentFilter: CatalogFilter,
        val availableFilters: AvailableFilters?,
        val showAllFilters: Boolean,
        val productsCount: Int?,
    ) : GoodsAction2()

    /**
     * Wraps the throwable unchanged.
     */
    data class ProcessError(val error: Throwable) : GoodsAction2()
}
