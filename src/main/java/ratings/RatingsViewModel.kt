/*
 * Holds the state of a product's ratings screen. On creation it subscribes to app events, loads
 * the rating summary and the user's own-rating flag side by side, and fetches the sort orders on
 * offer. User intents come in through onAction. Each one either emits a one-off UI event or
 * rebuilds the paged ratings flow from the current orderType and photo filter. The mutable fields
 * are shared by these coroutines and read whenever a new pager is built, so each flow keeps the
 * sort that orderType held when it was created.
 */
package ratings

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.events.tracking.AppEventsSource
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.RatingsOrderType
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.ratings.paging.RatingsPagingSource
import app.ratings2.FilteredRatingsLoader
import app.ratings2.RatingsByUserLoader
import app.ratings2.RatingsOrderPreferences
import app.ratings2.RatingsSortSaver
import app.ratings2.ShopRatingsLoader
import javax.inject.Provider

class RatingsViewModel(
    private val ratingsUseCase: FilteredRatingsLoader,
    private val myRateUseCase: ShopRatingsLoader,
    private val ratingsPagingSource: Provider<RatingsPagingSource>,
    private val ratingSortUseCase: RatingsOrderPreferences,
    private val appEventsFlowUseCase: AppEventsSource,
    private val ratingsOrderTypesUseCase: RatingsByUserLoader,
    private val saveRatingsSortUseCase: RatingsSortSaver,
    private val payload: RatingsPayload,
) : BaseViewModel<RatingsUiState, RatingsEvent, RatingsIntent>() {

    /**
     * Makes sure the can-review analytics event is sent at most once per view model, even though
     * loadRatingData runs again on retry and on app events.
     */
    private var reviewFlowClicked = false
    /**
     * Set by the first finished load when payload.openReview is true, so the automatic jump to a
     * review screen happens only once.
     */
    private var isFirstFragmentLaunch = false
    /**
     * Set by a sort change and cleared by onFlowsReset.
     */
    private var isSortChanged = false
    /**
     * Read from saved preferences at construction. initSortOrder replaces it if the fetched list
     * no longer contains it.
     */
    private var orderType: RatingsOrderType = ratingSortUseCase.getOrderType()
    /**
     * Built from the saved orderType, so the screen shows that order's name before the order types
     * arrive.
     */
    private val initialState = RatingsUiState(orderTypeName = orderType.name)
    /**
     * Empty until initSortOrder succeeds; until then OnSortingClick opens the sorting screen with
     * an empty list.
     */
    private var orderTypes: List<RatingsOrderType> = emptyList()

    /**
     * Each call launches work in scope and returns at once, so the three jobs run concurrently.
     */
    init {
        observeAppEvents()
        loadRatingData()
        initSortOrder()
    }

    override fun createInitialState(): RatingsUiState = initialState

    /**
     * Clears the loading flag so the spinner goes away, then passes the throwable to the UI as a
     * one-off event.
     */
    override fun onError(ex: Throwable) {
        updateState { it.copy(isLoading = false) }
        addUiEvent(RatingsEvent.OnLoadingError(ex))
    }

    override fun onAction(uiAction: RatingsIntent) {
        when (uiAction) {
            RatingsIntent.OnPriviVoClick -> navigateToRateProduct()
            RatingsIntent.OnMyRateClick -> navigateToMyRate()
            // A retry reruns the whole load, which also builds a new paging flow.
            RatingsIntent.OnRepeatClick -> loadRatingData()
            RatingsIntent.OnSortingClick -> addUiEvent(RatingsEvent.OpenSortingScreen(orderTypes))
            is RatingsIntent.OnCheckBoxClick -> onOnlyWithPhotoToggled(uiAction.isChecked)
            is RatingsIntent.OnOrderTypeSelected -> onSortChanged(uiAction.orderType)
            is RatingsIntent.RatingsSubmitted -> onFlowsReset()
        }
    }

    /**
     * Every call builds a new Pager of 20-item pages that starts at page 1, using the current
     * orderType. Callers put the result into state.ratings, so any sort or filter change restarts
     * paging from the first page.
     */
    private fun createPagingFlow(onlyWithPhoto: Boolean) =
        Pager(
            config = PagingConfig(pageSize = 20),
            initialKey = RatingsPagingSource.Params(
                article = payload.article,
                field = orderType.field,
                direction = orderType.direction,
                onlyWithPhoto = onlyWithPhoto,
                page = 1,
            ),
            pagingSourceFactory = { ratingsPagingSource.get() },
        ).flow

    private fun initSortOrder() {
        scope.launch {
            try {
                orderTypes = ratingsOrderTypesUseCase.getRatingsOrderTypes()
                // Fall back to the first available order type when the saved one is no longer offered
                if (orderTypes.isNotEmpty() && orderTypes.none { it.name == orderType.name }) {
                    // A ratings flow already built is rebuilt so the list follows the shown order.
                    orderType = orderTypes.first()
                    updateState {
                        // A flow is rebuilt only when one already exists. If ratings is still
                        // null, loadRatingData has not finished and will build its flow with the
                        // new orderType.
                        it.copy(ratings = it.ratings?.let { _ -> createPagingFlow(it.onlyWithPhoto) }, orderTypeName = orderType.name)
                    }
                }
            } catch (t: Throwable) {
                // A failure is only logged; the saved orderType and the empty orderTypes list stay
                // in place.
                ErrorLogger.logError(t)
            }
        }
    }

    private fun loadRatingData() {
        scope.launch {
            updateState { it.copy(isLoading = true) }
            // The summary has no catch here, so its exception ends this coroutine. The own-rating
            // lookup turns an exception or a null result into false.
            val ratingDetailsDeferred = async { ratingsUseCase.loadFilteredRatings(payload.article) }
            val myRateDeferred = async {
                try {
                    myRateUseCase.getMyRate(payload.article)?.isUserRating ?: false
                } catch (t: Exception) {
                    false
                }
            }

            // Both results are awaited before a single state update, so the screen goes from
            // loading to content in one step.
            val info = ratingDetailsDeferred.await()
            val userRateFlag = myRateDeferred.await()
            updateState {
                it.copy(
                    info = info,
                    ratings = createPagingFlow(it.onlyWithPhoto),
                    isUserRating = userRateFlag,
                    isLoading = false,
                )
            }

            handleFirstLaunch(info.canPriviVo, userRateFlag)
            handleCanReviewProduct(info.canPriviVo)
        }
    }

    private fun onOnlyWithPhotoToggled(onlyWithPhoto: Boolean) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.RATINGS_ONLY_WITH_PHOTO_CLICK)
        // The sort stays as it is. The flag is stored in state together with the new flow, so
        // later rebuilds use it.
        updateState { it.copy(ratings = createPagingFlow(onlyWithPhoto), onlyWithPhoto = onlyWithPhoto) }
    }

    private fun navigateToMyRate() {
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.MY_RATE_SCREEN,
            value = UiLabel.RATINGS_SCREEN,
        )
        addUiEvent(RatingsEvent.OpenMyRateScreen)
    }

    private fun navigateToRateProduct() {
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.RATE_PRODUCT_SCREEN,
            value = UiLabel.RATINGS_SCREEN,
        )
        addUiEvent(RatingsEvent.OpenPriviVoScreen)
    }

    /**
     * Example: openReview true, canPriviVo true, isUserRating false opens the rate screen. If
     * canPriviVo is false, nothing opens, but the flag is still set, so later reloads do not try
     * again.
     */
    private fun handleFirstLaunch(ratingAvailable: Boolean, isUserRating: Boolean) {
        if (payload.openReview && !isFirstFragmentLaunch) {
            isFirstFragmentLaunch = true
            if (ratingAvailable) {
                if (isUserRating) {
                    addUiEvent(RatingsEvent.OpenMyRateScreen)
                } else {
                    addUiEvent(RatingsEvent.OpenPriviVoScreen)
                }
            }
        }
    }

    private fun onSortChanged(orderType: RatingsOrderType) {
        // The choice is saved before the state update so it outlives this view model.
        saveRatingsSortUseCase.saveSort(orderType)
        this.orderType = orderType
        isSortChanged = true
        updateState { it.copy(ratings = createPagingFlow(it.onlyWithPhoto), orderTypeName = orderType.name) }
        AppMetricaReporter.reportEventWithParam(
            event = AnalyticsEvent.RATINGS_SORTING_CHANGE,
            paramValue = orderType.name,
        )
    }

    private fun handleCanReviewProduct(canReviewProduct: Boolean) {
        if (!reviewFlowClicked) {
            reviewFlowClicked = true
            AppMetricaReporter.reportEventWithValue(
                event = AnalyticsEvent.CAN_REVIEW_PRODUCT_FROM_PRODUCT_REVIEWS_SCREEN,
                value = if (canReviewProduct) UiLabel.CAN_REVIEW else UiLabel.CAN_NOT_REVIEW,
            )
        }
    }

    // Notifies the UI once after the sort order has been changed
    private fun onFlowsReset() {
        if (isSortChanged) {
            addUiEvent(RatingsEvent.ScrollRatings)
            // Cleared so ScrollRatings is emitted once per sort change, not on every later
            // submission.
            isSortChanged = false
        }
    }

    /**
     * A finished rating or a deleted rating triggers a full reload, which refreshes the summary
     * and the own-rating flag and restarts paging. Collection runs in scope and lasts as long as
     * it does.
     */
    private fun observeAppEvents() {
        appEventsFlowUseCase.appEvents
            .onEach { event ->
                when (event) {
                    is AppEvent.PriviVoFinishedEvent -> {
                        loadRatingData()
                    }

                    is AppEvent.RatingDeleted -> {
                        loadRatingData()
                    }

                    else -> Unit
                }
            }
            .launchIn(scope)
    }
}
