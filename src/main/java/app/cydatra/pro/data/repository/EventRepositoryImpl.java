/*
 * Passes AppEvent values from sendEvent to every collector of getEventQueue through one in-memory
 * shared flow. Events are not stored, so only collectors that are active when an event is sent
 * will see it.
 */
package app.cydatra.pro.data.repository;

import gb.cydatra.pro.domain.model.AppEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import repository.EventApi;

public final class EventRepositoryImpl implements EventApi {
    /**
     * No replay and no extra buffer: emit waits until every current collector has taken the event,
     * and with no collectors it returns at once and the event is lost.
     */
    private final MutableSharedFlow<AppEvent> eventChannel =
            SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Read-only view of eventChannel, so holders of the queue can collect but cannot emit.
     */
    private final SharedFlow<AppEvent> events = FlowKt.asSharedFlow(eventChannel);

    @Override
    public Object sendEvent(AppEvent event, Continuation<? super Unit> continuation) {
        Object result = eventChannel.emit(event, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the calling coroutine suspends until
        // emit resumes it; any other result means delivery has already finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public SharedFlow<AppEvent> getEventQueue() {
        return events;
    }
}
