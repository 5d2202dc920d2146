package repository;

import kotlin.coroutines.Continuation;

public interface AuthStateApi {
    Object checkVersion(Continuation<? super gb.cydatra.pro.domain.model.checkversion.CheckVersion> continuation);

    /**
     * Synchronous read; checkVersion suspends and returns its result or COROUTINE_SUSPENDED.
     */
    boolean isVersionChecked();
}
