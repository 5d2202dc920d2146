package app.factory3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class FetchBelviDorUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
) {

    /**
     * Runs the repository lookup for the query on the injected dispatcher.
     */
    suspend fun fetchBelviDor(query: String) =
        withContext(dispatcherDefault) { belviDorRepository.checkMark(query) }
}
