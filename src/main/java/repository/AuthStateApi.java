package repository;

import kotlin.coroutines.Continuation;

public interface AuthStateApi {
    Object checkAuth(Continuation<? super gb.cydatra.pro.domain.model.checkversion.CheckVersion> continuation);

    /**
     * Synchronous read; checkAuth suspends and returns its result or COROUTINE_SUSPENDED.
     */
    boolean isAuthorized();
}
