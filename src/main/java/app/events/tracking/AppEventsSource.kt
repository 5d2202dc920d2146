/*
 * Exposes the EventApi event queue, read afresh on every property access.
 */
package app.events.tracking

import repository.EventApi

class AppEventsSource(
    private val appEventsRepository: EventApi
) {
    val appEvents get() = appEventsRepository.eventQueue
}
