/*
 * Marker interface joining QueueBase with RxJava's Disposable; it declares no methods of its own.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface DisposableSubscription extends QueueBase, Disposable {
}
