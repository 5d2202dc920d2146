package app.factory3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class FetchBelviDorUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
) {

    /**
     * Runs the repository lookup for the mark on the injected dispatcher.
     */
    suspend fun checkMark(mark: String) =
        withContext(dispatcherDefault) { belviDorRepository.checkMark(mark) }
}
