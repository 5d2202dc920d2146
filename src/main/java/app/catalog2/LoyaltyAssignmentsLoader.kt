package app.catalog2

import gb.cydatra.pro.domain.model.loyaltysystem.withSortedTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BonusesApi

class LoyaltyAssignmentsLoader(
    private val dispatcherDefault: CoroutineDispatcher,
    private val loyaltySystemRepository: BonusesApi
) {
    suspend fun loadAssignments(id: String) = withContext(dispatcherDefault) {
        // The getLoyaltyAssignments result is always passed through withSortedTarget before it is
        // returned.
        loyaltySystemRepository.getLoyaltyAssignments(id).withSortedTarget()
    }
}
