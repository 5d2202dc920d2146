/*
 * Lets a view load the available ratings order types and record the one the user picks.
 * requestOrderType fetches the list through the interactor, showing loading while it runs and then
 * either the list or the error. saveOrderType stores the choice and echoes it to the view.
 * trackOrderTypeSelected is separate from saving: it posts an OrderTypeSelected event and records
 * an app event, so callers must invoke it themselves.
 */
package gb.cydatra.pro.presentation.presenter

import timber.log.Timber
import bus.OrderTypeSelected
import gb.cydatra.pro.domain.legacy.event.Events
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.RatingsOrderType
import interactor.RatingsInteractor
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import app.ratings2.RatingsSortSaver
import app.events.tracking.AppEventTracker
import app.di2.SchedulerProvider
import views.RatingsOrderTypeView

/**
 * The ratings order type presenter.
 */
@InjectViewState
class RatingsOrderTypePresenter(private val ratingsInteractor: RatingsInteractor,
                                private val saveRatingsSortUseCase: RatingsSortSaver,
                                private val sendAppEventUseCase: AppEventTracker,
                                schedulerProvider: SchedulerProvider)
  : RxPresenter<RatingsOrderTypeView>(schedulerProvider) {

  /**
   * Saving neither posts the selection event nor tracks it.
   */
  fun saveOrderType(orderType: RatingsOrderType) {
    saveRatingsSortUseCase.saveSort(orderType)
    viewState.showSelectedOrderType(orderType)
  }

  // The names that the order type sheet calls requestOrderType and saveOrderType by.
  fun requestOrderType2() = requestOrderType()

  fun onOrderTypeClick(orderType: RatingsOrderType) = saveOrderType(orderType)

  fun requestOrderType() {
    // doFinally hides loading after success and after error, so the indicator from doOnSubscribe
    // does not stay up; hideError runs only on success, clearing an earlier failure.
    trackDisposable {
      ratingsInteractor.orderTypes()
          .compose(applySingleSchedulers())
          .doOnSubscribe { viewState.showLoading() }
          .doFinally { viewState.hideLoading() }
          .subscribeBy(onSuccess = {
            viewState.hideError()
            viewState.showOrderTypes(it)
          }, onError = {
            viewState.showError(it)
            Timber.d(it)
          })
    }
  }

  fun trackOrderTypeSelected(orderType: RatingsOrderType) {
    Events.consumer.post(OrderTypeSelected(orderType))
    sendAppEventUseCase.track(AppEvent.RatingsOrderTypeEvent(orderType))
  }
}
