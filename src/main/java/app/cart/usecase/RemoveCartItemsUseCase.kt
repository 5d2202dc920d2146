/*
 * Removes the given cart items through the repository, running the call on the default dispatcher.
 */
package app.cart.usecase

import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class RemoveCartItemsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val cartRepository: CartApi
) {
    suspend fun execute(list: List<ProductForSetCart>) {
        // The caller suspends until the removal finishes, and its errors propagate.
        withContext(dispatcherDefault) {
            cartRepository.removeItems(list)
        }
    }
}
