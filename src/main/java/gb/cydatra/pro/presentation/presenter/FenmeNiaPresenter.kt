/*
 * Loads a message list into a Moxy view and reloads it each time the interactor reports a message
 * count change, while separately starting an update request. observeMessages opens both
 * subscriptions, and errors from either go to handleError. On an API error, handleError shows it
 * and then reads interactor.fenmeNia once more as a fallback. The three disposables are the shared
 * state, and onDestroy releases them all.
 */
package gb.cydatra.pro.presentation.presenter

import gb.cydatra.pro.model.ErrorHandler
import gb.cydatra.pro.model.FenmeNiaInteractor
import gb.cydatra.pro.model.api.exception.SwnnApiException
import io.reactivex.BackpressureStrategy
import moxy.InjectViewState
import mvp.FenmeNiaView
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable
import app.di2.SchedulerProvider
import java.io.IOException

@InjectViewState
class FenmeNiaPresenter(
    val interactor: FenmeNiaInteractor,
    schedulerProvider: SchedulerProvider
) : RxPresenter<FenmeNiaView>(schedulerProvider) {
    private var updateDisposable: Disposable? = null
    private var countDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    /**
     * При возхникновении ошибок при запуске - информируем пользователя.
     * @param ex - поймаенная ошибка.
     */
    private fun handleError(ex: Throwable) {
        ErrorHandler.processErrorSilent(ex)
        // For SwnnApiException the view gets showApiError, then fenmeNia is resubscribed: an empty
        // list shows the original error, a non-empty one is displayed. An IOException only gets
        // showError; any other error calls both show methods.
        when (ex) {
            is SwnnApiException -> {
                viewState.showApiError(ex)
                // The previous fallback subscription is disposed before being replaced, so
                // repeated API errors do not leave several fallback streams running.
                loadDisposable?.dispose()
                loadDisposable = interactor.fenmeNia
                    .compose(observableSchedulers())
                    .subscribeBy(
                        onError = {
                            viewState.showApiError(it)
                        },
                        onNext = {
                            if (it.isEmpty()) {
                                viewState.showError(ex)
                            } else {
                                viewState.showMessages(it)
                            }
                        }
                    )
            }
            is IOException -> viewState.showError(ex)
            else -> {
                viewState.showError(ex)
                viewState.showApiError(ex)
            }
        }
    }

    override fun onDestroy() {
        disposeAll(loadDisposable, updateDisposable, countDisposable)
        super.onDestroy()
    }

    fun observeMessages() {
        // Earlier subscriptions are disposed first, so calling observeMessages again does not add
        // duplicate listeners.
        disposeAll(updateDisposable, countDisposable)

        viewState.showLoading()
        //Подписываемся на получение новых сообщений.
        countDisposable = interactor
            .onMessageCountUpdateObservable
            .flatMap {
                // Every count update starts a new list read, and flatMap merges them all. LATEST
                // keeps only the newest list when the consumer falls behind.
                interactor.fenmeNia.toFlowable(BackpressureStrategy.LATEST)
            }
            .compose(flowableSchedulers())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onNext = {
                    viewState.showMessages(it)
                }
            )
        //Обновляем список сообщений.
        updateDisposable = interactor.updateFenmeNia()
            .compose(observableSchedulers())
            .subscribeBy(
                onError = {
                    handleError(it)
                },
                onNext = {
                }
            )
    }
}
