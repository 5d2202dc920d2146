package app.stories

import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import app.mvi.UiEvent

sealed class StoriesEvent : UiEvent {

    data class OnStoryOpen(val story: StoryUiModel) : StoriesEvent()

    data class OnHiddenByNavigation(val isHidden: Boolean) : StoriesEvent()

    data class OnWindowFocusChanged(val isFocused: Boolean) : StoriesEvent()

    /**
     * Both ids are carried so the finished load can be matched to one page of one story.
     */
    data class OnImageLoadFinish(val storyId: String, val pageId: String) : StoriesEvent()

    data class OnButtonClick(val page: StoryPageUiModel) : StoriesEvent()

    data object OnCloseClick : StoriesEvent()

    object Idle : StoriesEvent()

    /**
     * Each member also extends StoriesEvent, so it travels through the same event flow, and a
     * handler can still match the whole product group with one ProductCardEvent check.
     */
    sealed interface ProductCardEvent {
        data class OnAddToCartClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class OnFocusChanged(
            val item: ProductCard,
            val isFocused: Boolean,
        ) : StoriesEvent(), ProductCardEvent

        data class OnItemClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class OnMinusClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class OnPlusClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class OnQuantumSelected(
            val item: ProductCard,
            val newQuantum: ProductCard.QuantumState,
        ) : StoriesEvent(), ProductCardEvent
    }
}
