/*
 * Holds the immutable state of the goods screen: loading flags, sync status, placeholder, active
 * filter, promo block, product cards, cart bar and display switches.
 */
package gb.cydatra.pro.ui.screen.goods

import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.catalog.PromotionInfo
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import app.mvi.UiState

/**
 * The filter and the three canShow flags have no defaults, so every construction must supply them.
 * Everything else starts as not loading, an empty list layout, no promo and no placeholder.
 */
data class GoodsUiState(
    val isLoading: Boolean = false,
    val canHideLoading: Boolean = true,
    val catalogSyncState: CatalogSyncState? = null,
    val placeholder: Placeholder? = null,
    val catalogFilter: CatalogFilter,
    val promo: Promo? = null,
    val items: List<ProductCard> = emptyList(),
    val emptyResultIsVisible: Boolean = false,
    val showNoFavourites: Boolean = false,
    val cartBarData: CartBarUiModel = CartBarUiModel(),
    val isGrid: Boolean = false,

    val canShowSortingBar: Boolean,
    val canShowBarcodeScanner: Boolean,
    val canShowAddToCart: Boolean,
) : UiState {

    /**
     * The promo block has its own loading flag and nullable info, so its state is kept apart from
     * the screen's isLoading.
     */
    data class Promo(
        val isLoading: Boolean = false,
        val info: PromotionInfo? = null
    )
}
