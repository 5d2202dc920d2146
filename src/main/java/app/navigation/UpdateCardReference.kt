/*
 * Function object that passes each ProductCard to updateProductInLists on the held
 * DetailedProductViewModel.
 */
package app.navigation

import gb.cydatra.pro.ui.model.ProductCard

internal class UpdateCardReference(private val receiver: DetailedProductViewModel) : Function1<ProductCard, Unit> {
    override fun invoke(p1: ProductCard) {
        receiver.`updateProductInLists`(p1)
    }
}
