/*
 * Defines the user inputs the unloaded-products screen sends to its view model, each carrying the
 * product, article or new count it concerns.
 */
package ui.unloadedproducts

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.orders.UnloadedProduct

sealed class UnloadedProductsAction : UiEvent {

    data class OnProductClick(val item: UnloadedProduct) : UnloadedProductsAction()

    data class OnLikeClick(val article: String, val isFavorite: Boolean) : UnloadedProductsAction()

    data object OnOrderAllClick : UnloadedProductsAction()

    data class CountChanged(val item: UnloadedProduct, val newCount: Float) :
        UnloadedProductsAction()
}
