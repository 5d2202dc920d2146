/*
 * Defines the closed set of events the goods screen raises: taps, text and focus changes, search,
 * filter and sort updates, and lifecycle and refresh signals. Because the class is sealed, a when
 * over GoodsAction can be exhaustive, and events about one product carry its ProductCard.
 */
package gb.cydatra.pro.ui.screen.goods

import gb.cydatra.pro.domain.model.filters.AvailableFilters
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.model.ProductCard
import app.mvi.UiEvent

sealed class GoodsAction : UiEvent {
    data class OnItemClick(val item: ProductCard) : GoodsAction()
    data object OnOpenSearchClick : GoodsAction()
    /**
     * Carries the raw entered text as a String; nothing here parses or checks it.
     */
    data class OnTextInput(val item: ProductCard, val newText: String) : GoodsAction()
    data class OnMinusClick(val item: ProductCard) : GoodsAction()
    data class OnPlusClick(val item: ProductCard) : GoodsAction()
    data class OnQuantumSelected(val item: ProductCard, val newQuantum: ProductCard.QuantumState) :
        GoodsAction()

    data class OnAddToCartClick(val item: ProductCard) : GoodsAction()
    data object OnScanBarcodeClick : GoodsAction()
    data object OnOpenCatalogClick : GoodsAction()
    data class OnFilterChanged(val filter: CatalogFilter) : GoodsAction()
    data class OnAvailableFiltersLoaded(val availableFilters: AvailableFilters) : GoodsAction()
    data class OnFocusChanged(val item: ProductCard, val isFocused: Boolean) : GoodsAction()
    data class OnSortingChanged(val orderType: OrderType) : GoodsAction()
    /**
     * Sends the article list together with its query string in one event.
     */
    data class OnUpdateSearchResult(val articles: List<String>, val query: String) :
        GoodsAction()
    data object OnFilterReset : GoodsAction()
    data object OnOpenCatalogFilterClick : GoodsAction()
    data object OnOpenSortClick : GoodsAction()
    data object OnClearSearchResult : GoodsAction()
    data object OnResume : GoodsAction()
    data object OnPause : GoodsAction()
    data object OnRefresh : GoodsAction()
    /**
     * storeSetting defaults to true, so OnChangeLayout() carries true.
     */
    data class OnChangeLayout(val storeSetting: Boolean = true) : GoodsAction()
}
