package rx

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes to a request: its error goes to onError, its result to onSuccess. */
object RxSubscriptions {
    @JvmStatic
    fun <T : Any> subscribe(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribe({ onSuccess(it) }, { onError(it) })
}
