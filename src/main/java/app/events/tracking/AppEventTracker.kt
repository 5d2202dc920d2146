/*
 * Forwards each tracked event to EventApi in the background, so the caller never waits on sending.
 */
package app.events.tracking

import gb.cydatra.pro.domain.model.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.EventApi

class AppEventTracker(
    private val applicationScope: CoroutineScope,
    private val appEventsRepository: EventApi,
) {
    fun track(event: AppEvent) {
        // Each event gets its own coroutine, which lives only as long as applicationScope.
        applicationScope.launch {
            appEventsRepository.sendEvent(event)
        }
    }
}
