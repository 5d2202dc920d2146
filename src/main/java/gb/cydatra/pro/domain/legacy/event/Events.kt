/*
 * Process-wide event bus. post pushes any object into one PublishSubject, and subscribe filters
 * that stream by type. Each disposable is kept in a CompositeDisposable keyed by the subscriber
 * object until unsubscribe disposes them.
 */
package gb.cydatra.pro.domain.legacy.event

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import gb.cydatra.pro.utils.ErrorLogger

object Events {
    val disposables = mutableMapOf<Any, CompositeDisposable>()
    val publishSubject: PublishSubject<Any> = PublishSubject.create<Any>()

    fun error(error: Throwable) {
        ErrorLogger.logError(error)
    }

    fun post(event: Any) {
        publishSubject.onNext(event)
    }

    inline fun <reified T : Any> subscribe(subscriber: Any, noinline consumer: (T) -> Unit) {
        // Consumer exceptions are caught and logged, so a failing handler keeps its subscription.
        // Only events posted after this call arrive.
        val disposable = publishSubject.ofType(T::class.java).subscribe({ runCatching { consumer(it) }.onFailure { error(it) } }, { error(it) })
        disposables.getOrPut(subscriber) {
            CompositeDisposable()
        }.add(disposable)
    }

    fun unsubscribe(subscriber: Any): MutableMap<Any, CompositeDisposable> {
        // Disposing before removal stops every subscription under this key. An unknown subscriber
        // is a no-op.
        disposables[subscriber]?.dispose()
        disposables.remove(subscriber)
        return disposables
    }

    // The names that the older presenters and screens call this bus by (RxBus).
    val publisher: PublishSubject<Any> get() = publishSubject
    val subscriptions: MutableMap<Any, CompositeDisposable> get() = disposables
    val consumer: Events get() = this

    fun send(event: Any) = post(event)

    fun unregister(subscriber: Any) = unsubscribe(subscriber)
}
