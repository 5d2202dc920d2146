package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltyItemByIdUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    /**
     * The page goes unchanged to loadBonusesHistory, on the injected default dispatcher.
     */
    suspend operator fun invoke(page: Int) = withContext(dispatcherDefault) {
        loyaltySystemRepository.loadBonusesHistory(page)
    }
}
