/*
 * Builds the three dispatch targets once in the constructor. mainExecutor posts each Runnable to a
 * Handler on the main Looper, so tasks run on the main thread in posting order. The dispatcher
 * wraps the given Executor, and the scope is created from that dispatcher.
 */
package threading;

import executors.ExecutorDispatcher;

import android.os.Handler;
import android.os.Looper;

import fb.I;
import fb.s0_2;

import java.util.concurrent.Executor;

public class DefaultAppDispatchers implements AppDispatchers {

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            // Handler.post only queues the task, so execute returns before the Runnable runs even
            // when called on the main thread.
            mainHandler.post(r);
        }
    };

    private final ExecutorDispatcher dispatcher;
    private final I scope;

    public DefaultAppDispatchers(Executor executor) {
        dispatcher = new ExecutorDispatcher(executor);
        // Must follow the dispatcher assignment, because the scope is built from it.
        scope = s0_2.b(dispatcher);
    }

    @Override
    public Executor mainExecutor() {
        return mainExecutor;
    }

    @Override
    public I scope() {
        return scope;
    }

    @Override
    public ExecutorDispatcher dispatcher() {
        return dispatcher;
    }
}
