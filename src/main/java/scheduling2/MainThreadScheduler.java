package scheduling2;

import android.os.Handler;
import android.os.Looper;

import ba.n_2;

import java.util.concurrent.Callable;

public abstract class MainThreadScheduler {

    // Lazily creates the main-looper scheduler on first access
    private static abstract class MainSchedulerHolder {
        /**
         * The Handler is bound to the main looper, whatever thread first triggers holder
         * initialization.
         */
        static final n_2 scheduler = new da.b_2(new Handler(Looper.getMainLooper()), false);
    }

    private static final n_2 scheduler = ca.a_2.d(new Callable() {
        @Override
        public final Object call() {
            // Reading the holder here defers its class initialization until this Callable runs.
            return MainThreadScheduler.MainSchedulerHolder.scheduler;
        }
    });

    public static n_2 getScheduler() {
        return ca.a_2.e(scheduler);
    }
}
