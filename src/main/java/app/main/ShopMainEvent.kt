/*
 * Lists every user action the shop main screen can report, as one sealed hierarchy of UiEvent
 * values. Objects stand for actions with no data, and data classes carry the story, link, brand,
 * shop or product the action concerns. Because the class is sealed, a `when` over ShopMainEvent
 * can be exhaustive, and adding a subtype makes each such `when` fail to compile until it handles
 * the new case.
 */
package app.main

import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.WebPortal
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.story.Story
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.ShopMainUiModel
import app.mvi.UiEvent

sealed class ShopMainEvent : UiEvent {

    data object SwipeToRefresh : ShopMainEvent()

    data object ScanBarcodeBtnClick : ShopMainEvent()

    data object SearchBtnClick : ShopMainEvent()

    data object RetryLoadingClick : ShopMainEvent()

    data object CooperateBtnClick : ShopMainEvent()

    data class StoryClick(
        val story: Story,
    ) : ShopMainEvent()

    data class SocialClick(
        val social: WebPortal,
    ) : ShopMainEvent()

    data object ConnectUsBtnClick : ShopMainEvent()

    /**
     * The target arrives as a plain String, unlike SocialClick, which carries a WebPortal.
     */
    data class LimitsWidgetClick(
        val url: String,
    ) : ShopMainEvent()

    data class ButtonClick(
        val button: ButtonForMain,
    ) : ShopMainEvent()

    data class FavoriteBrandClick(
        val brand: FavoriteBrand,
    ) : ShopMainEvent()

    data class ShopClick(
        val shop: ShopMainUiModel,
    ) : ShopMainEvent()

    data object OnScrolledToTop : ShopMainEvent()

    /**
     * Each product card event carries the whole ProductCard, so a handler knows which card in a
     * list sent it.
     */
    data class OnItemClick(val item: ProductCard) : ShopMainEvent()
    data class OnAddToCartClick(val item: ProductCard) : ShopMainEvent()
    data class OnPlusClick(val item: ProductCard) : ShopMainEvent()
    data class OnMinusClick(val item: ProductCard) : ShopMainEvent()
    /**
     * newText is passed on as typed, with no check made here.
     */
    data class OnTextInput(val item: ProductCard, val newText: String) : ShopMainEvent()
    data class OnQuantumSelected(val item: ProductCard, val newQuantum: ProductCard.QuantumState) : ShopMainEvent()
    data class OnFocusChanged(val item: ProductCard, val isFocused: Boolean) : ShopMainEvent()

    data class OnCarouselAllClick(val action: CarouselUiModel.CarouselAction) : ShopMainEvent()
}
