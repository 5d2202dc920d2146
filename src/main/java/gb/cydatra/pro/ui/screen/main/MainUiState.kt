package gb.cydatra.pro.ui.screen.main

import app.mvi.UiState
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand
import gb.cydatra.pro.domain.model.Widget
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.ui.model.ShopMainUiModel

/**
 * What the older main tab shows; MainUiState() is the first state (content hidden under the
 * shimmer until the first load ends). A block shows while it has items.
 */
data class MainUiState(
    val isShimmerVisible: Boolean = true,
    /** A demo shop, which works with no partner: it offers to cooperate instead of connecting. */
    val isOffline: Boolean = false,
    val isRefreshing: Boolean = false,
    val shopItems: List<ShopMainUiModel> = listOf(),
    val storyItems: List<Story> = listOf(),
    val widget: Widget? = null,
    val isWidgetLoading: Boolean = true,
    val promoItems: List<Goods> = listOf(),
    val trendItems: List<Goods> = listOf(),
    val newItems: List<Goods> = listOf(),
    val isProductsLoading: Boolean = true,
    val brandItems: List<FavoriteBrand> = listOf(),
    val catalogSyncProgress: Int = 0,
    val isCatalogSyncVisible: Boolean = false,
    val isCatalogErrorVisible: Boolean = false,
    val showPlaceholderRetry: Boolean = false,
) : UiState {
    val isContentVisible: Boolean get() = !isShimmerVisible && !showPlaceholderRetry
    val isShopsVisible: Boolean get() = shopItems.size > 1
    val isStoriesVisible: Boolean get() = storyItems.isNotEmpty()
    val isPromoVisible: Boolean get() = promoItems.isNotEmpty()
    val isTrendVisible: Boolean get() = trendItems.isNotEmpty()
    val isNewVisible: Boolean get() = newItems.isNotEmpty()
    val isBrandsVisible: Boolean get() = brandItems.isNotEmpty()
}
