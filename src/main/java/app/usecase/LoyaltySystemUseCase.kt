package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltySystemUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    /**
     * Loads the loyalty header on the injected default dispatcher.
     */
    suspend operator fun invoke() = withContext(dispatcherDefault) {
        loyaltySystemRepository.getLoyaltyHeader()
    }
}
