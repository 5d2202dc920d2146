/*
 * Reads one product's count from the current cart snapshot.
 */
package app.cart.usecase

import repository.CartApi

class CartProductCounter(private val cartRepository: CartApi) {

    fun getProductCount(article: String, forBonuses: Boolean = false): Float {
        // An item matches on both article and bonus flag; if none matches, the result is 0.
        return cartRepository.getCartFlow().value.products
            .firstOrNull { it.article == article && it.forBonuses == forBonuses }
            ?.count
            ?: 0F
    }
}
