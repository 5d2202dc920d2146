package repository;

import kotlin.coroutines.Continuation;

public interface AuthStateApi {
    Object checkAuth(Continuation continuation);

    /**
     * Synchronous read; checkAuth suspends and returns its result or COROUTINE_SUSPENDED.
     */
    boolean isAuthorized();
}
