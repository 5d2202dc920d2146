package gb.cydatra.pro.ui.legacy.presenter

import app.di2.SchedulerProvider
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import moxy.MvpPresenter
import moxy.MvpView

abstract class RxPresenter<T : MvpView>(private var schedulerProvider: SchedulerProvider) :
    MvpPresenter<T>() {

    private val disposables = CompositeDisposable()
    private val destroyed = CompletableSubject.create()

    /**
     * For compose(): the request runs on the io scheduler, its result comes on the main one, and
     * it is cut off when the presenter is destroyed.
     */
    protected fun <R> bindUntilDestroy(): SingleTransformer<R, R> = SingleTransformer { upstream ->
        upstream.compose(subscribeOnIoObserveOnMain<R>()).takeUntil(destroyed)
    }

    /** For compose(): the work runs on the io scheduler, its result comes on the main one. */
    protected fun <R> subscribeOnIoObserveOnMain(): SingleTransformer<R, R> = SingleTransformer { upstream ->
        upstream.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
    }

    /** Ends a request that may still run (none when it is null). */
    protected fun dispose(disposable: Disposable?) {
        disposable?.dispose()
    }

    /** Keeps the subscription until the presenter is destroyed. */
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun addDisposableFrom(subscribe: () -> Disposable) = addDisposable(subscribe())

    override fun onDestroy() {
        // Moxy's own teardown runs first, then the tracked subscriptions are disposed.
        super.onDestroy()
        destroyed.onComplete()
        disposables.dispose()
    }
}
