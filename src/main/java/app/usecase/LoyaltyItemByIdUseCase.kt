package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltyItemByIdUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    /**
     * The id goes unchanged to loadBonusesHistory as the page, on the injected default dispatcher.
     */
    suspend operator fun invoke(id: Int) = withContext(dispatcherDefault) {
        loyaltySystemRepository.loadBonusesHistory(id)
    }
}
