package gb.cydatra.pro.utils

import io.reactivex.disposables.Disposable

/**
 * Disposes the given subscriptions; null entries and those already disposed are skipped.
 * RxPresenter, CartFragment and CatalogSyncService call it.
 */
object DisposableHelper {

    @JvmStatic
    fun dispose(vararg disposables: Disposable?) {
        disposables.forEach { if (it != null && !it.isDisposed) it.dispose() }
    }
}

/** Disposes this subscription unless it is null or already disposed. */
fun Disposable?.safeDispose() = DisposableHelper.dispose(this)
