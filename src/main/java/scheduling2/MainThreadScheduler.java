/*
 * Supplies the RxJava scheduler for Android's main thread, letting RxAndroidPlugins hooks replace
 * both the initial scheduler and the one returned on each call.
 */
package scheduling2;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public abstract class MainThreadScheduler {

    // Lazily creates the main-looper scheduler on first access
    private static abstract class MainSchedulerHolder {
        /**
         * false leaves posted messages unmarked as asynchronous.
         */
        static final Scheduler scheduler = AndroidSchedulers.from(Looper.getMainLooper(), false);
    }

    /**
     * The Callable lets an init hook supply its own scheduler, in which case MainSchedulerHolder
     * need not be touched.
     */
    private static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public final Scheduler call() {
            return MainThreadScheduler.MainSchedulerHolder.scheduler;
        }
    });

    public static Scheduler getScheduler() {
        // Hooks are applied on every call, so a scheduler swapped in later, for example in tests,
        // takes effect without reloading this class.
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
}
