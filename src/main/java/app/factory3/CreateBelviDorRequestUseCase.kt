/*
 * Submits a request with a comment and marks through the repository, then records a creation
 * event, with both steps on the injected dispatcher.
 */
package app.factory3

import app.events.tracking.AppEventTracker
import gb.cydatra.pro.domain.model.AppEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SearchHistoryApi

class CreateBelviDorRequestUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val belviDorRepository: SearchHistoryApi,
    private val sendAppEventUseCase: AppEventTracker,
) {

    suspend fun createBelviDorRequest(comment: String, marks: List<String>) {
        withContext(dispatcherDefault) {
            belviDorRepository.sendBelviDorRequest(comment, marks)
            // Reached only when the send above returns without throwing.
            sendAppEventUseCase.track(AppEvent.BelviDorRequestCreated)
        }
    }
}
