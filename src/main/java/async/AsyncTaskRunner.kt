package async

import io.reactivex.Completable
import io.reactivex.functions.Action

/**
 * Runs an action as an Rx Completable (the caller picks its schedulers and subscribes).
 */
object AsyncTaskRunner {
    @JvmStatic
    fun fromAction(action: Action): Completable = Completable.fromAction(action)
}
