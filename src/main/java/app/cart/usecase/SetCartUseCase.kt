/*
 * Writes product entries into the cart; AddProductToCartUseCase calls it with a one-item list
 * holding the summed count.
 */
package app.cart.usecase

import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class SetCartUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartApi
) {
    /**
     * Passes the whole list to setCart on the injected dispatcher.
     */
    suspend fun execute(list: List<ProductForSetCart>) {
        // Exceptions from setCart propagate to the caller.
        withContext(dispatcherDefault) {
            cartRepository.setCart(list)
        }
    }
}
