package app.factory3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class FetchBelviDorByIdUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
) {

    /**
     * Returns whatever the repository yields for the page, on the injected dispatcher.
     */
    suspend fun getBelviDorRequests(page: Int) =
        withContext(dispatcherDefault) { belviDorRepository.getBelviDorRequests(page) }
}
