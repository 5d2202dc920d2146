/*
 * Marks one message read by id, then tracks a PersonalMessageRead event with that id, both on the
 * injected dispatcher.
 */
package app.factory4

import gb.cydatra.pro.domain.model.AppEvent
import app.events.tracking.AppEventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CheckoutApi

class PersonalMessageReadMarker(
    private val dispatcher: CoroutineDispatcher,
    private val sendEventUseCase: AppEventTracker,
    private val repository: CheckoutApi,
) {
    suspend fun markRead(messageId: String) {
        withContext(dispatcher) {
            repository.markMessageRead(messageId)
            // Runs only after markMessageRead returns, so a failed mark sends no event.
            sendEventUseCase.track(AppEvent.PersonalMessageRead(messageId))
        }
    }
}
