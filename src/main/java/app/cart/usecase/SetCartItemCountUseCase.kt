package app.cart.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CartApi

class SetCartItemCountUseCase(
    private val cartRepository: CartApi,
    private val dispatcherDefault: CoroutineDispatcher
) {

    /**
     * Runs the promo code application on the injected dispatcher; withdrawBonuses is forwarded unchecked.
     */
    suspend fun execute(promoCode: String, withdrawBonuses: Int) =
        withContext(dispatcherDefault) {
            cartRepository.applyPromoCode(promoCode, withdrawBonuses)
        }
}
