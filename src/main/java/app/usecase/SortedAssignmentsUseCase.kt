package app.usecase

import gb.cydatra.pro.domain.model.loyaltysystem.withSortedTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class SortedAssignmentsUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi,
) {
    suspend operator fun invoke() = withContext(dispatcherDefault) {
        // Loads with a null parent id, then applies withSortedTarget, all on the injected default
        // dispatcher.
        loyaltySystemRepository
            .getLoyaltyAssignments(parentId = null)
            .withSortedTarget()
    }
}
