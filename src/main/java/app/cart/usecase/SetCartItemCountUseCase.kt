package app.cart.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class SetCartItemCountUseCase(
    private val cartRepository: CartApi,
    private val dispatcherDefault: CoroutineDispatcher
) {

    /**
     * Runs the quantity update on the injected dispatcher; count is forwarded unchecked.
     */
    suspend fun execute(article: String, count: Int) =
        withContext(dispatcherDefault) {
            cartRepository.updateItemQuantity(article, count)
        }
}
