/*
 * Marks all messages read through CheckoutApi and then tracks an AllFenmeNiaRead event, both on
 * the injected dispatcher.
 */
package app.factory4

import gb.cydatra.pro.domain.model.AppEvent
import app.events.tracking.AppEventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class AllMessagesReadMarker(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CheckoutApi,
    private val sendEventUseCase: AppEventTracker
) {
    suspend fun markAllRead() {
        withContext(dispatcher) {
            repository.markAllMessagesRead()
            // Runs only after markAllMessagesRead returns, so a failed mark sends no event.
            sendEventUseCase.track(AppEvent.AllFenmeNiaRead)
        }
    }
}
