/*
 * Lists the user's actions on the main tab as a sealed set, which MainViewModel.onAction handles
 * case by case. Objects stand for taps that need no data; classes carry the shop, story, brand,
 * product or cart record involved.
 */
package gb.cydatra.pro.ui.screen.main

import app.mvi.UiEvent
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.model.database.dbo.CartGoods
import gb.cydatra.pro.ui.model.ShopMainUiModel

/** What the user does on the older main tab. */
sealed class MainAction : UiEvent {
    data object PullRefresh : MainAction()
    data object Retry : MainAction()
    data object Search : MainAction()
    data object Barcode : MainAction()
    data object Cooperate : MainAction()
    data object LoadMoreShops : MainAction()
    data object LoadMoreStories : MainAction()
    data object PromoAll : MainAction()
    data object TrendAll : MainAction()
    data object NewAll : MainAction()
    data object BrandsAll : MainAction()
    data class BlockOpen(val title: String) : MainAction()
    data class ShopClick(val shop: ShopMainUiModel) : MainAction()
    data class StoryClick(val story: Story) : MainAction()
    data class BrandClick(val brand: FavoriteBrand, val position: Int) : MainAction()
    data class ProductClick(val goodsId: String, val title: String) : MainAction()
    /**
     * isLiked is the mark to set; MainViewModel passes it as is to the favourite toggle for the
     * product under goodsId.
     */
    data class FavoriteClick(val goodsId: String, val isLiked: Boolean) : MainAction()
    /**
     * MainViewModel finds the product by the record's vendorCode and sends the record's count as
     * the new cart count.
     */
    data class ChangeCount(val goods: CartGoods) : MainAction()
}
