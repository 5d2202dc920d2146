package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltyItemUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    /**
     * Runs the balance lookup on the injected default dispatcher, off the caller's thread.
     */
    suspend operator fun invoke(phone: String) = withContext(dispatcherDefault) {
        loyaltySystemRepository.loadBonusesBalance(phone)
    }
}
