/*
 * User and lifecycle inputs to the stories screen, as a sealed hierarchy implementing UiEvent.
 * Product card actions also implement the ProductCardEvent marker while extending StoriesEvent, so
 * a `when` can handle them as one group or case by case.
 */
package app.stories

import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.ui.model.stories.StoryPageUiModel
import gb.cydatra.pro.ui.model.stories.StoryUiModel
import app.mvi.UiEvent

sealed class StoriesEvent : UiEvent {

    data class StoryOpen(val story: StoryUiModel) : StoriesEvent()

    data class HiddenByNavigation(val hidden: Boolean) : StoriesEvent()

    data class WindowFocusChanged(val focused: Boolean) : StoriesEvent()

    /**
     * Both identifiers are needed to tie a finished image load to one page within one story.
     */
    data class ImageLoadFinish(val storyId: String, val pageId: String) : StoriesEvent()

    data class StoryButtonClick(val page: StoryPageUiModel) : StoriesEvent()

    data object CloseClick : StoriesEvent()

    /**
     * Idle is a plain object, unlike its data-object siblings, so its toString falls back to the
     * default class name and hash.
     */
    object Idle : StoriesEvent()

    sealed interface ProductCardEvent {
        data class AddToCartClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class FocusChanged(
            val item: ProductCard,
            val focused: Boolean,
        ) : StoriesEvent(), ProductCardEvent

        data class ItemClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class MinusClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class PlusClick(val item: ProductCard) : StoriesEvent(), ProductCardEvent

        data class QuantumSelected(
            val item: ProductCard,
            val quantum: ProductCard.QuantumState,
        ) : StoriesEvent(), ProductCardEvent
    }
}
