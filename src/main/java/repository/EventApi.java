package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.AppEvent;

import ib.E_2;

public interface EventApi {
    /**
     * Suspends; the Object return is the result or COROUTINE_SUSPENDED.
     */
    Object sendEvent(AppEvent event, Continuation continuation);

    E_2 getEventQueue();
}
