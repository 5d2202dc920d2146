/*
 * Lists one-shot outcomes the view model emits for the screen to act on once: opening a product
 * card, showing a snackbar message, or handling an error.
 */
package ui.unloadedproducts

import app.mvi.UiEvent2
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState

sealed class UnloadedProductsEffect : UiEvent2() {

    data class OpenGoodsInfo(val article: String, val id: String, val forBonuses: Boolean) :
        UnloadedProductsEffect()

    data class ShowProductsAdded(val state: ProductsAddedState) : UnloadedProductsEffect()

    data class ProcessError(val error: Throwable) : UnloadedProductsEffect()

    data object ShowGoodsNotFound : UnloadedProductsEffect()

    data object ShowGoodForBonusUnavailable : UnloadedProductsEffect()
}
