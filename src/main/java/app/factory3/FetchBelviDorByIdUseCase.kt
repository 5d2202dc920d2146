package app.factory3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class FetchBelviDorByIdUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
) {

    /**
     * Returns whatever the repository yields for the id, on the injected dispatcher.
     */
    suspend fun fetchBelviDorById(id: Int) =
        withContext(dispatcherDefault) { belviDorRepository.getBelviDorRequests(id) }
}
