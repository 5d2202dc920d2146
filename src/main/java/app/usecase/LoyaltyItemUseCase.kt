package app.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltyItemUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    /**
     * Runs the assignment goods lookup on the injected default dispatcher, off the caller's thread.
     */
    suspend operator fun invoke(assignmentId: String) = withContext(dispatcherDefault) {
        loyaltySystemRepository.getLoyaltyAssignmentGoods(assignmentId)
    }
}
