/*
 * Groups an Executor, a QueuedExecutor dispatcher and a scope. The default post hands work to the
 * dispatcher, not mainExecutor.
 */
package threading;

import fb.I;

import java.util.concurrent.Executor;

public interface AppDispatchers {
    Executor mainExecutor();
    QueuedExecutor dispatcher();
    I scope();
    default void post(Runnable r) {
        dispatcher().execute(r);
    }
}
