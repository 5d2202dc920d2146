/*
 * Deletes a request by id through the repository, running the call on the injected dispatcher
 * instead of the caller's context.
 */
package app.factory3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class DeleteBelviDorUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
) {

    suspend fun deleteBelviDorRequest(id: String) {
        withContext(dispatcherDefault) { belviDorRepository.deleteBelviDorRequest(id) }
    }
}
