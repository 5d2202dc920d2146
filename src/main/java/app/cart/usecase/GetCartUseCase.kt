package app.cart.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class GetCartUseCase(
    private val cartRepository: CartApi,
    private val dispatcherDefault: CoroutineDispatcher
) {

    /**
     * Calls getPromoCodeAvailability on the repository and returns whatever it returns.
     */
    suspend fun execute() =
        withContext(dispatcherDefault) {
            cartRepository.getPromoCodeAvailability()
        }
}
