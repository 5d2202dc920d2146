/*
 * Drives a screen that shows the current user's rating for one article, taken from the payload. It
 * loads that rating into state, reloads it whenever the app event stream reports a
 * PriviVoFinishedEvent, and turns user actions into one-off UI events. State holds the rating and
 * a loading flag. The edit, photo and delete actions all read the rating from the latest state, so
 * they do nothing useful until a load has stored one.
 */
package myrate

import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.events.tracking.AppEventTracker
import app.events.tracking.AppEventsSource
import app.mvi.BaseViewModel
import app.ratings2.ShopRatingsLoader
import app.ratings2.UserRatingsLoader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyRateViewModel(
    private val getMyRateUseCase: ShopRatingsLoader,
    private val deleteRatingUseCase: UserRatingsLoader,
    private val sendAppEventUseCase: AppEventTracker,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val payload: MyRatePayload,
) : BaseViewModel<MyRateUiState, MyRateEvent, MyRateUiAction>() {

    override fun createInitialState(): MyRateUiState = MyRateUiState()

    init {
        // Subscribed before the first load, so every later PriviVoFinishedEvent triggers a
        // reload of this article's rating.
        observeAppEvents()
        loadMyRate()
    }

    /**
     * A null response leaves state untouched, so the rating and loading flag keep their previous
     * values. Any failure, including one thrown inside the state update, is logged and closes the
     * screen.
     */
    private fun loadMyRate() = scope.launch {
        runCatching {
            getMyRateUseCase.getMyRate(payload.article)
        }
            .mapCatching { response ->
                response?.let { rating -> updateState { it.copy(rating = rating, isLoading = false) } }
            }
            .onFailure { throwable ->
                onError(throwable)
                updateState { it.copy(isLoading = false) }
                addUiEvent(MyRateEvent.CloseScreen)
            }
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents.onEach { event ->
            if (event is AppEvent.PriviVoFinishedEvent) loadMyRate()
        }.launchIn(scope)
    }

    /**
     * Nothing is emitted when no rating or photo list is loaded, and the position is passed
     * through without a range check.
     */
    private fun openPhoto(position: Int) {
        readOnlyState.value.rating?.photos?.let {
            addUiEvent(MyRateEvent.OnPhotoClick(it, position))
        }
    }

    private fun deleteMyRate() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.DELETE_MY_RATE)
        scope.launch {
            runCatching {
                // The loading flag is set inside runCatching so that both paths below clear it.
                // With no rating or reference, the delete call is skipped and the response is
                // null, so only the flag is reset and no alert is shown.
                updateState { it.copy(isLoading = true) }
                readOnlyState.value.rating?.reference?.let {
                    deleteRatingUseCase.deleteRate(it)
                }
            }.mapCatching { response ->
                if (response != null) {
                    addUiEvent(
                        MyRateEvent.ShowSuccessAlert(
                            response.message,
                            response.caption
                        )
                    )
                }
                updateState { it.copy(isLoading = false) }
            }.onFailure {
                onError(it)
                // The throwable goes to the error alert as it is, after being logged.
                addUiEvent(MyRateEvent.ShowErrorAlert(it))
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: MyRateUiAction) {
        when (uiAction) {
            MyRateUiAction.BackClick -> {
                sendAppEventUseCase.track(AppEvent.RatingDeleted)
                addUiEvent(MyRateEvent.CloseScreen)
            }

            // Ignored while no rating is loaded.
            MyRateUiAction.EditClick -> readOnlyState.value.rating?.let {
                addUiEvent(MyRateEvent.OpenEditRate(it))
            }

            MyRateUiAction.DeleteClick -> deleteMyRate()
            is MyRateUiAction.PhotoClick -> openPhoto(uiAction.position)
        }
    }
}
