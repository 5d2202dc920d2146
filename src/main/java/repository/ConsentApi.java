package repository;

import kotlin.coroutines.Continuation;

public interface ConsentApi {
    /**
     * Suspends; the Object return is the result or COROUTINE_SUSPENDED.
     */
    Object setConsent(boolean granted, Continuation<? super java.util.List<String>> continuation);
}
