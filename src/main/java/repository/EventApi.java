/*
 * Declares a suspending sendEvent for an AppEvent and a SharedFlow of AppEvent values.
 */
package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.AppEvent;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventApi {
    Object sendEvent(AppEvent event, Continuation<? super kotlin.Unit> continuation);

    SharedFlow<AppEvent> getEventQueue();
}
