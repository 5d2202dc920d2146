/*
 * Drives the loyalty screen's state: assignments, bonus history pages, header info, the selected
 * tab and error dialogs or placeholders. Each user action goes through onAction to a loader that
 * runs in viewModelScope. The loader turns the result into a new immutable state through the
 * private LoyaltySystemUiState extension functions, or raises a one-off UiEvent for navigation.
 * History paging works through three shared fields that must stay consistent: pageIndex,
 * historyExhausted and the loading state in historyState. Failures whose exception or direct cause
 * is an IOException show a retryable NoInternet placeholder, and other failures show a dialog with
 * the exception message.
 */
package app.dispatch.cydatra.pro.ui.screen.loyaltysystem

import androidx.lifecycle.viewModelScope
import app.config.CredentialsProvider
import gb.cydatra.pro.domain.model.ApiCredentials
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.loyaltysystem.BonusesHistory
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import gb.cydatra.pro.ui.model.loyaltysystem.assignments.AssignmentUiModel
import gb.cydatra.pro.ui.model.mappers.toUi
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.AssignmentAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.MoreAboutLoadingFailed
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.OnTabClick
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.PageAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction.RulesLoadingFailed
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState.AssignmentsState.AssignmentsLoadingState
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState.HistoryState.HistoryLoadingState
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState.LoyaltyDialogType
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import app.usecase.LoyaltyItemByIdUseCase
import app.usecase.LoyaltyItemUseCase
import app.usecase.LoyaltySystemUseCase
import app.usecase.SortedAssignmentsUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The payload decides the starting tab and which data is loaded first, and the use cases are
 * called only from coroutines launched in viewModelScope.
 */
class LoyaltySystemViewModel(
    private val payload: LoyaltySystemPayload,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getLoyaltyHeaderInfoUseCase: LoyaltySystemUseCase,
    private val getAssignmentsUseCase: SortedAssignmentsUseCase,
    private val getAssignmentGoodsUseCase: LoyaltyItemUseCase,
    private val getBonusesHistoryPageUseCase: LoyaltyItemByIdUseCase,
    private val getLoyaltyGroupIdsUseCase: LoyaltyGroupGoodsIdsUseCase,
    getApiCredentialsUseCase: CredentialsProvider,
) : BaseViewModel<LoyaltySystemUiState, UiEvent, LoyaltySystemUiAction>() {

    /**
     * This is only a prefetch distance for loadMoreIfNeeded and is never passed to the history use
     * case, so the real page length is whatever the server returns.
     */
    private val pageSize = 20
    /**
     * -1 means history has not been loaded yet; isHistoryStarted relies on it. A failed first
     * history request sets it back to -1.
     */
    private var pageIndex = -1
    private val initialState = LoyaltySystemUiState()
    /**
     * Empty until loadPartnerName reads the partner name, so analytics events sent before that
     * carry an empty source.
     */
    private var analyticsSource: String = ""
    /**
     * Set only after a successful assignments load, so switching to the assignments tab after a
     * failure tries again.
     */
    private var assignmentsLoaded = false
    /**
     * True only when a page came back non-null with an empty list; a null page leaves paging
     * enabled.
     */
    private var historyExhausted = false

    /**
     * The open event is logged inside the partner-name callback so that it carries the real
     * analytics source. The data loads start at once and do not wait for it.
     */
    init {
        loadPartnerName { logOpenEvent() }

        val credentials = getApiCredentialsUseCase.getCredentials()

        // Credentials are read synchronously and stored before any load starts.
        updateState { it.withCredentials(credentials) }

        payload.metricsData.let { metricsData ->
            when (metricsData) {
                is LoyaltySystemPayload.MetricsData.Push -> {
                    updateState { it.withPushTab() }

                    // A push opens straight on its tab, and only the tabs backed by requests load
                    // anything; MORE_ABOUT and RULES need no fetch here.
                    when (metricsData.tab) {
                        LoyaltySystemTab.ASSIGNMENTS -> loadAssignments(force = true)
                        LoyaltySystemTab.HISTORY -> loadBonusesHistory(force = true)
                        LoyaltySystemTab.MORE_ABOUT, LoyaltySystemTab.RULES -> Unit
                    }
                }

                else -> {
                    // Every other entry point starts on assignments with force = true, which sets
                    // the isLoading flag.
                    loadAssignments(force = true)
                }
            }
        }
    }

    override fun createInitialState(): LoyaltySystemUiState = initialState

    /**
     * Maps each UI action to its handler, and the when covers every action type.
     */
    override fun onAction(uiAction: LoyaltySystemUiAction) {
        when (uiAction) {
            is PageAction.OnLoadPage -> loadMoreIfNeeded(uiAction.index)
            PageAction.OnSpendBonusesClick -> onSpendBonusesClicked()
            PageAction.OnRetryLoadPage -> onRetryLoadPage()
            is AssignmentAction.OnAssignmentClick -> onAssignmentClicked(uiAction.assignment)
            is OnTabClick -> onTabSelected(uiAction.tab)
            MoreAboutLoadingFailed -> openMoreInfoUrl()
            RulesLoadingFailed -> openRulesUrl()
        }
    }

    /**
     * Only logs the error; the state is left as it is.
     */
    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

// ---- Загрузка данных
    private fun loadAssignments(force: Boolean) {
        // Sets Loading, then fetches the assignments and, if it is missing, the header.
        // coroutineScope makes a failure in either request cancel the other and reach runCatching
        // as one throwable.
        viewModelScope.launch {
            runCatching {
                updateState { it.setLoadingState(force) }
                coroutineScope {
                    // This starts first, so the header request below runs alongside it even though
                    // its result is awaited straight away.
                    val defAssignments = async { getAssignmentsUseCase() }
                    // заголовок запрашивается, только если его ещё нет в состоянии
                    val headerInfo = readOnlyState.value.headerInfo ?: async { getLoyaltyHeaderInfoUseCase() }.await()
                    defAssignments.await() to headerInfo
                }
            }.onSuccess { (assignments, headerInfo) ->
                assignmentsLoaded = true
                updateState { state ->
                    state.copy(
                        headerInfo = headerInfo,
                        assignmentsState = state.assignmentsState.copy(
                            loadingState = AssignmentsLoadingState.Idle,
                            assignments = assignments.toUi(false, false),
                        ),
                        isLoading = false,
                        placeholder = if (headerInfo != null && !headerInfo.isLoyaltyAvailable) {
                            // A header that reports loyalty as unavailable replaces the content
                            // with its own error text, even when the assignments loaded.
                            Placeholder.Custom(text = headerInfo.errorText)
                        } else {
                            null
                        },
                    )
                }
            }.onFailure { throwable ->
                updateState { it.stopLoading() }
                // Example: an exception wrapping an IOException as its cause counts as no internet
                // and gets the placeholder. A plain server error with a message shows the dialog
                // instead.
                if (throwable !is IOException && throwable.cause !is IOException) {
                    updateState { it.showAssignmentsError(throwable, force) }
                } else {
                    updateState { it.showAssignmentsNoInternet(force) }
                }
            }
        }
    }

    /**
     * Loads the first history page together with the header, if it is missing, using the same
     * fan-out and error split as loadAssignments.
     */
    private fun loadBonusesHistory(force: Boolean) {
        viewModelScope.launch {
            runCatching {
                // Resetting to 0 lets a retry from the placeholder or dialog ask for page 1 again.
                pageIndex = 0
                updateState { it.setLoadingFirstPageState(force) }
                coroutineScope {
                    // fetchNextBonusesPage increments pageIndex from the 0 set above, so this
                    // request asks for index 1.
                    val defBonuses = async { fetchNextBonusesPage() }
                    // заголовок запрашивается, только если его ещё нет в состоянии
                    val headerInfo = readOnlyState.value.headerInfo ?: async { getLoyaltyHeaderInfoUseCase() }.await()
                    defBonuses.await() to headerInfo
                }
            }.onSuccess { (history, headerInfo) ->
                historyExhausted = history?.bonusesHistory?.isEmpty() == true
                updateState { it.applyBonusesHistory(history, headerInfo) }
            }.onFailure { throwable ->
                pageIndex = -1
                updateState { it.stopLoading() }
                if (throwable !is IOException && throwable.cause !is IOException) {
                    updateState { it.showBonusesError(throwable, force) }
                } else {
                    updateState { it.showBonusesNoInternet(force) }
                }
            }
        }
    }

    /**
     * Pre-increments the shared counter before the call, so concurrent callers would each take a
     * different index; failure handlers must undo the increment.
     */
    private suspend fun fetchNextBonusesPage(): BonusesHistory? = getBonusesHistoryPageUseCase(++pageIndex)

    /**
     * Reads the partner name inside a coroutine and runs onLoaded only on success; on failure the
     * open event is never logged.
     */
    private fun loadPartnerName(onLoaded: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                analyticsSource = getPartnerNameUseCase.partnerName
            }.onSuccess {
                onLoaded()
            }.onFailure {
                onError(it)
            }
        }
    }

    /**
     * Product-detail entries add the article as an extra value; all other entries report just the
     * source and paramValue.
     */
    private fun logOpenEvent() {
        if (payload.metricsData is LoyaltySystemPayload.MetricsData.DetailedProduct) {
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.LOYALTY_SYSTEM_OPEN,
                analyticsSource,
                payload.metricsData.paramValue,
                (payload.metricsData as LoyaltySystemPayload.MetricsData.DetailedProduct).article
            )
            return
        }
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.LOYALTY_SYSTEM_OPEN,
            analyticsSource,
            payload.metricsData.paramValue
        )
    }

    /**
     * Any value from 0 upward means a first-page request has started or succeeded, so the history
     * tab does not load again.
     */
    private fun isHistoryStarted() = pageIndex >= 0

// ---- Задания
    private fun onAssignmentClicked(assignment: AssignmentUiModel) {
        // Groups only expand or collapse locally; report and product assignments send analytics
        // and then leave the screen.
        when (assignment.type) {
            is AssignmentUiModel.Type.Group -> toggleGroupAssignment(
                id = assignment.id
            )

            is AssignmentUiModel.Type.Report -> assignment.type.run {
                // Sub-assignments and top-level assignments are told apart in analytics only by
                // the event name; the parameters are the same.
                val eventName = if (assignment.isSubAssignment) {
                    AnalyticsEvent.LOYALTY_SYSTEM_SUB_ASSIGNMENT_CLICK
                } else {
                    AnalyticsEvent.LOYALTY_SYSTEM_ASSIGNMENT_CLICK
                }

                AppMetricaReporter.reportEventWithValues(
                    eventName,
                    analyticsSource,
                    UiLabel.LOYALTY_SYSTEM_ACTION.paramValue,
                    UiLabel.LOYALTY_SYSTEM_OPEN_REPORT_ASSIGNMENT.paramValue
                )

                // The URL comes from the Report type, reached through the run receiver.
                addUiEvent(
                    UiEvent.OpenWebView(
                        url = url
                    )
                )
            }

            is AssignmentUiModel.Type.Products -> assignment.type.run {
                val eventName = if (assignment.isSubAssignment) {
                    AnalyticsEvent.LOYALTY_SYSTEM_SUB_ASSIGNMENT_CLICK
                } else {
                    AnalyticsEvent.LOYALTY_SYSTEM_ASSIGNMENT_CLICK
                }

                AppMetricaReporter.reportEventWithValues(
                    eventName,
                    analyticsSource,
                    UiLabel.LOYALTY_SYSTEM_ACTION.paramValue,
                    UiLabel.LOYALTY_SYSTEM_OPEN_PRODUCTS_ASSIGNMENT.paramValue
                )

                // assignmentId also comes from the Products type through run.
                loadAssignmentProducts(
                    assignmentId = assignmentId
                )
            }
        }
    }

    /**
     * Purely local: no request is made.
     */
    private fun toggleGroupAssignment(id: String) {
        updateState { it.toggleGroup(id) }
    }

    /**
     * The loading state changes to ProductsLoading and back to Idle on both paths, so the list is
     * never left in a spinner. The no-internet retry captures the same assignmentId.
     */
    private fun loadAssignmentProducts(assignmentId: String) {
        viewModelScope.launch {
            runCatching {
                updateState { it.setGoodsLoadingState() }
                getAssignmentGoodsUseCase(assignmentId)
            }.onSuccess { goods ->
                addUiEvent(UiEvent.OpenProductsScreen(goods))
                // The navigation event goes out before the state returns to Idle.
                updateState { it.setLoadedAssignmentsState() }
            }.onFailure { throwable ->
                updateState { it.setLoadedAssignmentsState() }
                if (throwable !is IOException && throwable.cause !is IOException) {
                    updateState { it.showGoodsError(throwable) }
                } else {
                    updateState { it.showGoodsNoInternet(assignmentId) }
                }
            }
        }
    }

// ---- История бонусов
    private fun onRetryLoadPage() = loadMoreBonuses()

    /**
     * Skips the request when history has ended, a page is already loading, or the index is still
     * more than pageSize items from the end. Example: with 40 items, index 15 gives 35 < 40 and
     * returns; index 25 gives 45 ≥ 40 and loads.
     */
    private fun loadMoreIfNeeded(numItemsAhead: Int) {
        val histState = readOnlyState.value.historyState
        if (historyExhausted || histState.loadingState is HistoryLoadingState.PageLoading
            || numItemsAhead + pageSize < histState.bonusesHistory.size
        ) return
        loadMoreBonuses()
    }

    /**
     * Sets PageLoading first, which makes loadMoreIfNeeded ignore further scroll events until this
     * call finishes.
     */
    private fun loadMoreBonuses() {
        viewModelScope.launch {
            runCatching {
                updateState { it.setLoadingNextPageState() }
                fetchNextBonusesPage()
            }.onSuccess { history ->
                historyExhausted = history?.bonusesHistory?.isEmpty() == true
                updateState { it.applyBonusesPage(history) }
            }.onFailure {
                onFailedLoadingNextPage()
            }
        }
    }

    // номер страницы откатывается, чтобы повтор запросил ту же страницу
    private fun onFailedLoadingNextPage() {
        updateState { it.setNextPageErrorState() }
        // Example: pageIndex 2 is raised to 3 by the failed fetch and goes back to 2 here, so the
        // next retry asks for 3 again.
        pageIndex--
    }

    /**
     * The click event is reported before the request, so it is counted even when the request
     * fails. A failure is sent as a ProcessError event rather than a dialog in state.
     */
    private fun onSpendBonusesClicked() {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.LOYALTY_SYSTEM_SPEND_BONUSES_CLICK,
            analyticsSource
        )

        viewModelScope.launch {
            runCatching {
                val loyaltyGroupIds = getLoyaltyGroupIdsUseCase()
                addUiEvent(UiEvent.OpenGoodsForBonuses(loyaltyGroupIds))
            }.onFailure {
                addUiEvent(UiEvent.ProcessError(it))
            }
        }
    }

// ---- Переключения UI
    private fun onTabSelected(tab: LoyaltySystemTab) {
        // Data loads only on the first visit to a tab. Analytics is sent for every tab except
        // assignments.
        when (tab) {
            LoyaltySystemTab.ASSIGNMENTS -> {
                if (!assignmentsLoaded) {
                    loadAssignments(force = false)
                }
            }

            LoyaltySystemTab.HISTORY -> {
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.LOYALTY_SYSTEM_HISTORY_TAB_CLICK, analyticsSource,
                )
                if (!isHistoryStarted()) {
                    loadBonusesHistory(force = false)
                }
            }

            LoyaltySystemTab.MORE_ABOUT -> AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.LOYALTY_SYSTEM_MORE_ABOUT_TAB_CLICK, analyticsSource,
            )

            LoyaltySystemTab.RULES -> AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.LOYALTY_SYSTEM_RULES_TAB_CLICK, analyticsSource,
            )
        }

        // The selected tab changes even when no load was started.
        updateState { it.withTab(tab) }
    }

// ---- Диалоги / экраны
    private fun openMoreInfoUrl() {
        // The URL is saved and then blanked in headerInfo, and the NoInternet placeholder keeps it
        // in its retry closure, which puts it back and clears the placeholder. A missing header
        // gives an empty URL and nothing is changed.
        val moreInfoUrl = readOnlyState.value.headerInfo?.moreInfoUrl.orEmpty()
        updateState { it.clearMoreInfoUrl() }
        updateState { it.showMoreInfoNoInternet(moreInfoUrl) }
    }

    private fun openRulesUrl() {
        // Works like openMoreInfoUrl, but for the rules URL.
        val rulesUrl = readOnlyState.value.headerInfo?.rulesUrl.orEmpty()
        updateState { it.clearRulesUrl() }
        updateState { it.showRulesNoInternet(rulesUrl) }
    }

    private fun closeDialog() {
        updateState { it.clearDialog() }
    }

// ---- Изменения состояния
    private fun LoyaltySystemUiState.clearDialog() = copy(dialog = null)

    private fun LoyaltySystemUiState.stopLoading() = copy(isLoading = false)

    /**
     * force only controls isLoading; any old placeholder and dialog are cleared so that stale
     * errors do not stay over the new load.
     */
    private fun LoyaltySystemUiState.setLoadingState(force: Boolean) = copy(
        assignmentsState = assignmentsState.copy(loadingState = AssignmentsLoadingState.Loading),
        isLoading = force, placeholder = null, dialog = null,
    )

    private fun LoyaltySystemUiState.setLoadingFirstPageState(force: Boolean) = copy(
        historyState = historyState.copy(loadingState = HistoryLoadingState.Loading),
        isLoading = force, placeholder = null, dialog = null,
    )

    /**
     * The retry closure captures force, so a retry behaves like the call that failed.
     */
    private fun LoyaltySystemUiState.showAssignmentsNoInternet(force: Boolean) = copy(
        placeholder = Placeholder.NoInternet(
            onRetryClick = { loadAssignments(force) }
        )
    )

    private fun LoyaltySystemUiState.showBonusesNoInternet(force: Boolean) = copy(
        placeholder = Placeholder.NoInternet(
            onRetryClick = { loadBonusesHistory(force) }
        )
    )

    private fun LoyaltySystemUiState.showGoodsNoInternet(assignmentId: String) = copy(
        placeholder = Placeholder.NoInternet(
            onRetryClick = { loadAssignmentProducts(assignmentId) }
        )
    )

    private fun LoyaltySystemUiState.setGoodsLoadingState() = copy(
        assignmentsState = assignmentsState.copy(loadingState = AssignmentsLoadingState.ProductsLoading),
        placeholder = null,
    )

    private fun LoyaltySystemUiState.setLoadedAssignmentsState() = copy(
        assignmentsState = assignmentsState.copy(loadingState = AssignmentsLoadingState.Idle)
    )

    /**
     * Retry reloads with the same force, and both close paths only clear the dialog.
     */
    private fun LoyaltySystemUiState.showAssignmentsError(throwable: Throwable, force: Boolean) = copy(
        dialog = Dialog(
            text = throwable.message,
            type = LoyaltyDialogType.AssignmentsLoadingFailed,
            positiveButtonAction = { loadAssignments(force) },
            onCloseDialog = ::closeDialog,
            negativeButtonAction = ::closeDialog,
        )
    )

    /**
     * Has no retry button; the user taps the assignment again instead.
     */
    private fun LoyaltySystemUiState.showGoodsError(throwable: Throwable) = copy(
        dialog = Dialog(
            text = throwable.message,
            type = LoyaltyDialogType.AssignmentProductsLoadingFailed,
            onCloseDialog = ::closeDialog,
        )
    )

    /**
     * Every top-level entry with this id and a Group type flips its expanded flag; entries with
     * the same id but another type are left alone.
     */
    private fun LoyaltySystemUiState.toggleGroup(id: String) = copy(
        assignmentsState = assignmentsState.copy(
            assignments = assignmentsState.assignments.map { assignment ->
                if (assignment.id == id && assignment.type is AssignmentUiModel.Type.Group) {
                    val group = assignment.type as AssignmentUiModel.Type.Group
                    assignment.copy(type = group.copy(expanded = !group.expanded))
                } else {
                    assignment
                }
            }
        )
    )

    private fun LoyaltySystemUiState.setLoadingNextPageState() = copy(
        historyState = historyState.copy(loadingState = HistoryLoadingState.PageLoading)
    )

    /**
     * The page is appended to the current list instead of replacing it. The header and the spend
     * button come from this first response, and a null page hides the button.
     */
    private fun LoyaltySystemUiState.applyBonusesHistory(
        history: BonusesHistory?,
        headerInfo: LoyaltyHeaderInfo?,
    ) = copy(
        headerInfo = headerInfo,
        historyState = historyState.copy(
            loadingState = HistoryLoadingState.Idle,
            bonusesHistory = historyState.bonusesHistory + (history?.bonusesHistory ?: emptyList()),
            isSpendBonusesButtonVisible = history?.isButtonVisible ?: false,
        ),
        isLoading = false,
    )

    /**
     * Later pages only append items; the header and the spend button visibility stay as they are.
     */
    private fun LoyaltySystemUiState.applyBonusesPage(history: BonusesHistory?) = copy(
        historyState = historyState.copy(
            loadingState = HistoryLoadingState.Idle,
            bonusesHistory = historyState.bonusesHistory + (history?.bonusesHistory ?: emptyList()),
        ),
        isLoading = false,
    )

    private fun LoyaltySystemUiState.setNextPageErrorState() = copy(
        historyState = historyState.copy(loadingState = HistoryLoadingState.PageFailed)
    )

    private fun LoyaltySystemUiState.showBonusesError(throwable: Throwable, force: Boolean) = copy(
        dialog = Dialog(
            text = throwable.message,
            type = LoyaltyDialogType.BonusesLoadingFailed,
            positiveButtonAction = { loadBonusesHistory(force) },
            onCloseDialog = ::closeDialog,
        )
    )

    /**
     * A null header stays null, so there is nothing to clear.
     */
    private fun LoyaltySystemUiState.clearMoreInfoUrl() = copy(headerInfo = headerInfo?.copy(moreInfoUrl = ""))

    // повтор возвращает ссылку и убирает заглушку
    private fun LoyaltySystemUiState.showMoreInfoNoInternet(moreInfoUrl: String) = copy(
        placeholder = Placeholder.NoInternet(
            onRetryClick = { updateState { it.setMoreInfoUrl(moreInfoUrl) } }
        )
    )

    private fun LoyaltySystemUiState.setMoreInfoUrl(moreInfoUrl: String) = copy(
        headerInfo = headerInfo?.copy(moreInfoUrl = moreInfoUrl),
        placeholder = null,
    )

    private fun LoyaltySystemUiState.clearRulesUrl() = copy(headerInfo = headerInfo?.copy(rulesUrl = ""))

    // повтор возвращает ссылку и убирает заглушку
    private fun LoyaltySystemUiState.showRulesNoInternet(rulesUrl: String) = copy(
        placeholder = Placeholder.NoInternet(
            onRetryClick = { updateState { it.setRulesUrl(rulesUrl) } }
        )
    )

    private fun LoyaltySystemUiState.setRulesUrl(rulesUrl: String) = copy(
        headerInfo = headerInfo?.copy(rulesUrl = rulesUrl),
        placeholder = null,
    )

    private fun LoyaltySystemUiState.withCredentials(apiCredentials: ApiCredentials?) = copy(apiCredentials = apiCredentials)

    /**
     * The cast holds only because init calls this only inside the Push branch.
     */
    private fun LoyaltySystemUiState.withPushTab() = copy(
        selectedTab = (payload.metricsData as LoyaltySystemPayload.MetricsData.Push).tab
    )

    private fun LoyaltySystemUiState.withTab(tab: LoyaltySystemTab) = copy(selectedTab = tab)
}
