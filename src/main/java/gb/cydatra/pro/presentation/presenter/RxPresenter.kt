/*
 * Base for RxJava presenters on Moxy. It supplies transformers that subscribe upstream on the
 * provider's io scheduler and deliver results on its ui scheduler. It also collects subscriptions
 * in one CompositeDisposable that is disposed in onDestroy. Each transformer factory wraps a
 * private companion helper that receives the presenter explicitly. Subclasses register work with
 * addDisposable, trackDisposable or disposeOnDestroy, or hold it in their own fields and release
 * it with disposeAll.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.utils.DisposableHelper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import moxy.MvpPresenter
import moxy.MvpView
import app.di2.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher

abstract class RxPresenter<V : MvpView>(private val schedulerProvider: SchedulerProvider) :
    MvpPresenter<V>() {
    /**
     * After onDestroy disposes it, a CompositeDisposable disposes anything added later at once, so
     * subscriptions registered after destruction are cut off immediately.
     */
    private val disposables = CompositeDisposable()

    protected fun completableSchedulers(): CompletableTransformer {
        return CompletableTransformer { upstream: Completable -> applyCompletableSchedulers(this, upstream) }
    }

    protected fun <T> flowableSchedulers(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T> { upstream: Flowable<T> ->
            applyFlowableSchedulers(
                this,
                upstream
            )
        }
    }

    protected fun <T> observableSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { upstream: Observable<T> ->
            applyObservableSchedulers(
                this,
                upstream
            )
        }
    }

    /**
     * A new transformer is built per call; the scheduler provider is read when compose applies it,
     * not when this factory runs.
     */
    protected fun <T> singleSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { upstream: Single<T> ->
            applySingleSchedulers(
                this,
                upstream
            )
        }
    }

    // The names that the older presenters call the same transformers by.
    protected fun applyCompletableSchedulers(): CompletableTransformer = completableSchedulers()

    protected fun <T> applyFlowableSchedulers(): FlowableTransformer<T, T> = flowableSchedulers()

    protected fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> = observableSchedulers()

    protected fun <T> applySingleSchedulers(): SingleTransformer<T, T> = singleSchedulers()

    // The returned disposable is released when the presenter is destroyed.
    protected fun trackDisposable(action: () -> Disposable) {
        disposables.add(action())
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Releases this subscription when the presenter is destroyed (addDisposable). */
    protected fun Disposable.disposeOnDestroy() = addDisposable(this)

    /**
     * Passes the nullable subscriptions straight to DisposableHelper; the shared composite is not
     * touched, so tracked subscriptions keep running.
     */
    fun disposeAll(vararg subscriptions: Disposable?) {
        DisposableHelper.dispose(*subscriptions)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the Moxy cleanup in super; subclasses that hold their own subscription, such
        // as the report presenter, dispose it before calling this.
        disposables.dispose()
    }

    companion object {
        // Work runs on the background scheduler, results arrive on the main one.
        private fun applyCompletableSchedulers(
            presenter: RxPresenter<*>,
            upstream: Completable
        ): CompletableSource {
            // observeOn comes after subscribeOn, so the source works on io while every downstream
            // callback, including subscribeBy's, runs on ui.
            return upstream.subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
        }

        /**
         * Same io/ui pairing as above; the return types match what each transformer's apply must
         * return, e.g. Publisher for Flowable.
         */
        private fun <T> applyFlowableSchedulers(
            presenter: RxPresenter<*>,
            upstream: Flowable<T>
        ): Publisher<T> {
            return upstream.subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
        }

        private fun <T> applyObservableSchedulers(
            presenter: RxPresenter<*>,
            upstream: Observable<T>
        ): ObservableSource<T> {
            return upstream.subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
        }

        private fun <T> applySingleSchedulers(
            presenter: RxPresenter<*>,
            upstream: Single<T>
        ): SingleSource<T> {
            return upstream.subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
        }
    }
}
