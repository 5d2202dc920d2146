/*
 * Loads the order history page by page for a chosen period and publishes it as
 * OrdersHistoryUiState. The init block builds the period tags, then reloads the first page each
 * time the shop flow emits. onAction routes scrolling, tag clicks, date picker save or cancel, and
 * refresh. All loading goes through loadPage. The fields orders, dateRange, currentPage and
 * isLastPage are shared state: selectPeriod and saveCustomPeriod reset orders and dateRange before
 * they call loadPage, and loadPage updates the page fields when a request succeeds.
 */
package app.ordershistory

import app.date.DateUtils
import gb.cydatra.pro.ui.model.ordershistory.Period
import gb.cydatra.pro.ui.model.ordershistory.PeriodTag
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.mvi.BaseViewModel
import app.orders.DeliveryPeriodReader
import app.orders.DeliveryPeriodStore
import gb.cydatra.pro.domain.model.Order
import app.orders.OrderLoader
import app.ordershistory.OrdersHistoryUiState.OrdersPlaceholder
import app.shop2.ShopFlowProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class OrdersHistoryViewModel(
    private val getOrderHistoryUseCase: OrderLoader,
    private val saveOrderHistoryPeriodUseCase: DeliveryPeriodStore,
    private val getOrderHistoryPeriodUseCase: DeliveryPeriodReader,
    private val getCurrentShopFlowUseCase: ShopFlowProvider,
) : BaseViewModel<OrdersHistoryUiState, UiEvent, OrdersHistoryUiAction>() {
    companion object {
        /**
         * A page with fewer orders than this marks the end of the history. For example, 7 orders
         * returned for page 3 sets isLastPage.
         */
        private const val PAGE_SIZE = 10
    }

    private val initialState = OrdersHistoryUiState()

    override fun createInitialState() = initialState

    private var currentPage: Int = 0
    /**
     * Both bounds start as null. selectPeriod or saveCustomPeriod replaces them before its reload,
     * and the pair is passed unchanged to loadOrders.
     */
    private var dateRange: Pair<Date?, Date?> = null to null
    private var isLastPage: Boolean = false
    private var loadJob: Job? = null
    /**
     * Pages are appended to this list. It is cleared whenever the period changes.
     */
    private var orders = listOf<Order>()

    init {
        buildPeriodTags()

        // Reload the history whenever the current shop changes
        scope.launch {
            // Each emitted shop restarts loading at page 1 with the current dateRange. loadPage
            // cancels any load that is still running.
            getCurrentShopFlowUseCase.getShopFlow().collect {
                loadFirstPage()
            }
        }
    }

    override fun onAction(uiAction: OrdersHistoryUiAction) {
        when (uiAction) {
            is OrdersHistoryUiAction.ScrolledTo -> loadNextPageIfNeeded(uiAction.index)
            is OrdersHistoryUiAction.DatePickerSave -> {
                saveCustomPeriod(uiAction.start, uiAction.end)
            }
            is OrdersHistoryUiAction.PeriodTagClick -> onPeriodTagSelected(uiAction.tag)
            OrdersHistoryUiAction.DatePickerCancel -> onDatePickerCancel()
            OrdersHistoryUiAction.Refresh -> loadFirstPage()
        }
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.log(ex)
    }

    private fun loadFirstPage() = loadPage()

    /**
     * The next page loads only when the last page has not been reached, no load is running and the
     * index is within the last two items. With 10 orders shown, index 8 or 9 requests page
     * currentPage + 1.
     */
    private fun loadNextPageIfNeeded(index: Int) {
        if (isLastPage.not() && isJobActive().not() && isNearEnd(index)) {
            loadPage(page = currentPage + 1)
        }
    }

    private fun onPeriodTagSelected(tag: PeriodTag) {
        when (tag.period) {
            is Period.CustomPeriod -> onCustomPeriodSelected(tag)
            else -> selectPeriod(tag)
        }
    }

    /**
     * The picker opens with the saved bounds. If nothing is saved, datePicker becomes (null,
     * null), which is still non-null. The list reloads only if the tag already has a set period;
     * otherwise it waits for DatePickerSave.
     */
    private fun onCustomPeriodSelected(tag: PeriodTag) {
        val range = getOrderHistoryPeriodUseCase.getSavedDeliveryPeriod()
        updateState {
            it.copy(datePicker = range?.first to range?.second)
        }
        // The cast holds because onPeriodTagSelected calls this only for a CustomPeriod tag.
        if ((tag.period as Period.CustomPeriod).isSet) selectPeriod(tag)
    }

    private fun onDatePickerCancel() {
        updateState { it.copy(datePicker = null) }
        AppMetricaReporter.reportEvent(AnalyticsEvent.DATE_PICKER_CANCEL)
    }

    private fun saveCustomPeriod(startDate: Long, endDate: Long) {
        updateState {
            it.copy(datePicker = null)
        }
        AppMetricaReporter.reportEvent(AnalyticsEvent.DATE_PICKER_SAVE)
        saveOrderHistoryPeriodUseCase.saveDeliveryPeriod(startDate, endDate)
        // The bounds are read back after saving. If they cannot be read, the method returns
        // without changing the tags or reloading.
        val range = getSavedDateRange() ?: return

        val tags = mutableListOf<PeriodTag>()
        // The custom tag receives the new bounds and is marked selected. Every other tag is
        // deselected.
        readOnlyState.value.periodTags.forEach {
            val tag = if (it.period is Period.CustomPeriod) {
                it.copy(
                    period = it.period.copy(
                        start = range.first,
                        end = range.second
                    ),
                    isSelected = true
                )
            } else {
                it.copy(isSelected = false)
            }

            tags.add(tag)
        }

        // The list is cleared at once so that orders from the old period stop showing while page 1
        // loads.
        orders = listOf()
        updateState {
            it.copy(orders = orders, periodTags = tags)
        }
        dateRange = range.first to range.second
        loadPage()
    }

    private fun selectPeriod(period: PeriodTag) {
        // Tapping the tag that is already selected does nothing, so no reload starts.
        if (period.isSelected) return

        val tags = mutableListOf<PeriodTag>()
        readOnlyState.value.periodTags.forEach {
            // Tags are matched by Period equality.
            val tag = if (it.period == period.period) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }

            tags.add(tag)
        }

        orders = listOf()
        updateState {
            it.copy(
                orders = orders,
                periodTags = tags
            )
        }

        dateRange = period.period.start to period.period.end
        loadPage()
    }

    private fun loadPage(page: Int = 1) {
        // Cancelling here keeps a slower, older request, such as one for a previous period, from
        // overwriting the newer result.
        loadJob?.cancel()
        updateState {
            it.copy(
                isLoading = true,
                contentIsVisible = page > 1,
                placeholder = OrdersPlaceholder.NONE
            )
        }
        loadJob = scope.launch {
            try {
                val newOrders = getOrderHistoryUseCase.loadOrders(page, dateRange)
                // currentPage advances only on success, so a failed page is requested again on the
                // next near-end scroll.
                currentPage = page
                isLastPage = newOrders.size < PAGE_SIZE
                // For example, 10 orders plus a second page of 4 gives 14, and isLastPage becomes
                // true.
                orders = if (page > 1) orders + newOrders else newOrders

                updateState {
                    it.copy(
                        isLoading = false,
                        contentIsVisible = orders.isNotEmpty(),
                        placeholder = if (orders.isEmpty()) OrdersPlaceholder.NO_ORDERS else OrdersPlaceholder.NONE,
                        orders = orders
                    )
                }
            } catch (ex: Throwable) {
                // Cancellation is rethrown so that a cancelled load ends quietly, without an error
                // event or a change to the loading flag.
                if (ex is CancellationException) throw ex
                updateState { it.copy(isLoading = false) }
                addUiEvent(UiEvent.ProcessError(ex))
            }
        }
    }

    private fun isNearEnd(index: Int): Boolean {
        // When the list is empty, the limit is -2, so any index passes this check.
        return index >= readOnlyState.value.orders.size - 2
    }

    private fun isJobActive(): Boolean {
        val job = loadJob
        // isCompleted is also true after a cancelled job finishes.
        return job != null && !job.isCompleted
    }

    // Converts the saved period bounds to dates with the hour reset to zero
    private fun getSavedDateRange(): Pair<Date, Date>? {
        val range = getOrderHistoryPeriodUseCase.getSavedDeliveryPeriod() ?: return null
        // Only the hour is set to zero; the minutes, seconds and milliseconds of the saved values
        // remain.
        val from = DateUtils.startOfToday().apply {
            timeInMillis = range.first
            set(Calendar.HOUR_OF_DAY, 0)
        }.time
        val to = DateUtils.startOfToday().apply {
            timeInMillis = range.second
            set(Calendar.HOUR_OF_DAY, 0)
        }.time
        return from to to
    }

    private fun buildPeriodTags() {
        val range = getSavedDateRange()
        // All starts selected. The custom tag gets the saved bounds, or nulls when nothing is
        // saved.
        val periods = listOf(
            PeriodTag(Period.All, true),
            PeriodTag(Period.CustomPeriod(range?.first, range?.second)),
            PeriodTag(Period.CurrentMonth),
            PeriodTag(Period.Yesterday),
            PeriodTag(Period.LastWeek),
            PeriodTag(Period.LastMonth),
            PeriodTag(Period.CurrentYear)
        )
        updateState {
            it.copy(periodTags = periods)
        }
    }
}
