/*
 * Hands out the repository's cart StateFlow as is, for the current cart and its later updates.
 */
package app.cart.usecase

import gb.cydatra.pro.domain.model.cart.CartModel
import kotlinx.coroutines.flow.StateFlow
import repository.CartApi

class ObserveCartUseCase(
    private val cartRepository: CartApi,
) {

    fun getCartFlow(): StateFlow<CartModel> {
        return cartRepository.getCartFlow()
    }

}
