/*
 * Drives the order templates screen: building the view model starts a catalog sync and watches its
 * states, and only a successful sync starts watching template updates, which in turn load the
 * list. User actions come in through onAction and go to private handlers. Each handler either
 * changes the UI state through updateState or sends a one-off event through addUiEvent. Deletion
 * and restore change the shown list before the server call returns: they update pendingTemplateIds
 * and subtract it from the last loaded templates. On failure the change is rolled back and a retry
 * dialog is shown.
 */
package dalterio

import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.dalterio.dialog.OrderTemplateDialog
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.domain.model.dalterio.TemplatesUpdatingState
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseViewModel
import app.dalterio.DeleteTemplate
import app.dalterio.FetchOrderTemplate
import app.dalterio.OrderTemplateProductsRemover
import app.dalterio.DalteRioFlowProvider
import app.dalterio.StoreTemplate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.IOException

class DalteRioViewModel(
    private val getDalteRioUseCase: OrderTemplateProductsRemover,
    private val createOrderTemplateUseCase: StoreTemplate,
    private val deleteOrderTemplateUseCase: DeleteTemplate,
    private val restoreOrderTemplateUseCase: FetchOrderTemplate,
    private val getDalteRioUpdateStateFlowUseCase: DalteRioFlowProvider,
    private val getCatalogSyncStateUseCase: CatalogSyncStateProvider,
    private val syncCatalogUseCase: CatalogSyncCoordinator,
) : BaseViewModel<DalteRioUiState, OrderTemplateUiEvent, DalteRioUiAction>() {

    override fun createInitialState(): DalteRioUiState {
        return uiState
    }

    /**
     * The when covers every action, and each branch hands off to one handler. Handlers that call
     * the server launch their own coroutine, so this method returns at once.
     */
    override fun onAction(uiAction: DalteRioUiAction) {
        when (uiAction) {
            DalteRioUiAction.CreateTemplateClick -> onCreateTemplateClick()
            is DalteRioUiAction.DeleteTemplateClick -> onDeleteClick(uiAction.template)
            is DalteRioUiAction.AddToCartClick -> onAddToCart(uiAction.template)
            is DalteRioUiAction.RestoreTemplateClick -> restoreTemplate(uiAction.template)
            is DalteRioUiAction.OrderTemplateClick -> onTemplateClick(uiAction.template)
            DalteRioUiAction.SyncCatalogClick -> syncCatalog()
        }
    }

    /**
     * Only logs the error. Each failure path sets its own placeholder or dialog after calling
     * this.
     */
    override fun onError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    private val uiState = DalteRioUiState()
    // Templates hidden from the list while they are being deleted
    private val pendingTemplateIds = HashSet<OrderTemplate>()
    /**
     * The last list loaded from the server. Deletes and restores rebuild the shown list as this
     * minus pendingTemplateIds, so it is their common base.
     */
    private var templates = emptyList<OrderTemplate>()

    /**
     * Starting the observation here makes the catalog sync begin as soon as the view model is
     * built. Templates are not loaded until the sync reports Success.
     */
    init {
        observeCatalogSyncState()
    }

    /**
     * Also clears isLoading, so cancelling a dialog never leaves the loader showing.
     */
    private fun closeDialog() {
        updateState { state ->
            state.copy(dialog = null, isLoading = false)
        }
    }

    private fun closeScreen() {
        addUiEvent(OrderTemplateUiEvent.CloseScreen)
    }

    private fun openTemplate(template: OrderTemplate) {
        addUiEvent(OrderTemplateUiEvent.ShowOrderTemplateDeletedSnackbar(template))
    }

    /**
     * The dialog is removed and the loader shown before the store call. On failure the retry
     * button calls this again with the same name.
     */
    private fun createTemplate(name: String) {
        scope.launch {
            runCatching {
                updateState { state ->
                    state.copy(dialog = null, isLoading = true)
                }
                createOrderTemplateUseCase.storeTemplate(name)
            }.onSuccess { id ->
                updateState { state ->
                    state.copy(dialog = null, isLoading = false)
                }
                // The id returned by storeTemplate opens the new template, together with the name
                // the user typed.
                addUiEvent(OrderTemplateUiEvent.OpenOrderTemplate(id, name))
            }.onFailure { e ->
                onError(e)
                updateState { state ->
                    state.copy(dialog = e.getDialog(positiveButtonAction = { createTemplate(name) }, negativeButtonAction = ::closeDialog))
                }
            }
        }
    }

    /**
     * Hides the template before the server call. For example, with templates [A, B, C], deleting B
     * shows [A, C] at once. If the call fails, B leaves the pending set and the list is rebuilt as
     * [A, B, C].
     */
    private fun deleteTemplate(template: OrderTemplate) {
        scope.launch {
            runCatching {
                pendingTemplateIds.add(template)
                updateState { state ->
                    state.copy(
                        dialog = null,
                        templates = templates - pendingTemplateIds,
                    )
                }
                deleteOrderTemplateUseCase.deleteTemplate(template.id)
            }.onSuccess {
                // Emits the deleted-snackbar event with the template. The template stays in
                // pendingTemplateIds, so it remains hidden each time the list is rebuilt from
                // templates.
                openTemplate(template)
            }.onFailure { e ->
                onError(e)
                pendingTemplateIds.remove(template)
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        templates = templates - pendingTemplateIds,
                    )
                }
                // A separate update after the rollback, which puts up a retry dialog for the same
                // template.
                updateState { state ->
                    state.copy(dialog = e.getDialog(positiveButtonAction = { deleteTemplate(template) }, negativeButtonAction = ::closeDialog))
                }
            }
        }
    }

    /**
     * The mirror of deleteTemplate. Removing the template from the pending set makes it show again
     * before the server call. A failure adds it back, hiding it again, and offers a retry. Success
     * needs no further state change.
     */
    private fun restoreTemplate(template: OrderTemplate) {
        scope.launch {
            runCatching {
                pendingTemplateIds.remove(template)
                updateState { state ->
                    state.copy(
                        dialog = null,
                        templates = templates - pendingTemplateIds,
                    )
                }
                restoreOrderTemplateUseCase.restoreOrderTemplate(template.id)
            }.onFailure { e ->
                onError(e)
                pendingTemplateIds.add(template)
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        templates = templates - pendingTemplateIds,
                    )
                }
                updateState { state ->
                    state.copy(dialog = e.getDialog(positiveButtonAction = { restoreTemplate(template) }, negativeButtonAction = ::closeDialog))
                }
            }
        }
    }

    /**
     * Clears any dialog and placeholder and shows the loader.
     */
    private fun loadTemplates() {
        scope.launch {
            runCatching {
                updateState { state ->
                    state.copy(dialog = null, placeholder = null, isLoading = true)
                }
                getDalteRioUseCase.getDalteRio()
            }.onSuccess { list ->
                templates = list
                // Replaces both the stored and the shown list with the server result. Pending
                // templates are not subtracted here.
                updateState { state ->
                    state.copy(dialog = null, placeholder = null,  isLoading = false, templates = list)
                }
            }.onFailure { e ->
                onError(e)
                // A network failure (IOException) shows the NoInternet placeholder with a retry.
                // Any other error shows a dialog whose negative button closes the whole screen
                // rather than just the dialog.
                when {
                    e is IOException -> updateState { state ->
                        state.copy(
                            placeholder = Placeholder.NoInternet(
                                onRetryClick = ::loadTemplates,
                            ),
                            isLoading = false,
                        )
                    }
                    else -> updateState { state ->
                        state.copy(
                            dialog = e.getDialog(positiveButtonAction = ::loadTemplates, negativeButtonAction = ::closeScreen),
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Does not wait for or read a result. The outcome arrives through the sync state flow watched
     * in observeCatalogSyncState.
     */
    private fun syncCatalog() = scope.launch {
        syncCatalogUseCase.syncCatalogForShop()
    }


    private fun onAddToCart(template: OrderTemplate) {
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.ORDER_TEMPLATES_ADD_TO_CART_CLICK, UiLabel.ORDER_TEMPLATES_SCREEN)
        addUiEvent(OrderTemplateUiEvent.OpenAddOrderTemplateProductsToCartBottomSheet(template.id, template.name))
    }

    private fun onCreateTemplateClick() {
        // Holds the typed text for this one dialog. Each click on create starts a fresh empty
        // value that the change and button lambdas share.
        var text = ""
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.ORDER_TEMPLATES_CREATE_TEMPLATE_CLICK, UiLabel.ORDER_TEMPLATES_FROM_ORDER_TEMPLATES)
        updateState { state ->
            state.copy(
                dialog = Dialog(
                    type = OrderTemplateDialog.CreateOrderTemplateDialog(
                        showError = false,
                        onValueChange = {
                            text = it
                            if (text.isNotBlank()) {
                                // Typing any non-blank text clears the error flag, because the
                                // enabled value is written straight into showError. Blank input
                                // such as "  " leaves the flag as it was.
                                setCreateDialogEnabled(false)
                            }
                        }
                    ),
                    positiveButtonAction = {
                        when {
                            // Pressing the positive button with blank text sets showError to true
                            // and keeps the dialog open. Non-blank text goes on to createTemplate.
                            text.isBlank() -> setCreateDialogEnabled(true)
                            else -> createTemplate(text)
                        }
                    },
                    negativeButtonAction = {
                        closeDialog()
                    }
                )
            )
        }
    }

    private fun onDeleteClick(template: OrderTemplate) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_TEMPLATES_DELETE_TEMPLATE_CLICK)
        // Only opens a confirmation dialog; nothing is deleted until its positive button calls
        // deleteTemplate.
        updateState { state -> state.buildDeleteDialog(template) }
    }

    private fun DalteRioUiState.buildDeleteDialog(template: OrderTemplate): DalteRioUiState {
        return copy(
            dialog = Dialog(
                type = OrderTemplateDialog.DeleteOrderTemplateDialog(
                    orderTemplateName = template.name,
                ),
                positiveButtonAction = {
                    deleteTemplate(template)
                },
                negativeButtonAction = ::closeDialog
            ),
        )
    }

    private fun onTemplateClick(template: OrderTemplate) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_TEMPLATES_ORDER_TEMPLATE_CLICK)
        addUiEvent(OrderTemplateUiEvent.OpenOrderTemplate(template.id, template.name))
    }

    private fun setCreateDialogEnabled(enabled: Boolean) {
        updateState { state -> state.applyDialogEnabled(enabled) }
    }

    /**
     * Changes only a CreateOrderTemplateDialog, copying it with showError equal to enabled. Any
     * other dialog, or no dialog, is returned unchanged.
     */
    private fun DalteRioUiState.applyDialogEnabled(enabled: Boolean): DalteRioUiState {
        val newDialog = dialog?.let { oldDialog ->
            when (val dialogType = oldDialog.type) {
                is OrderTemplateDialog.CreateOrderTemplateDialog -> {
                    oldDialog.copy(
                        type = dialogType.copy(
                            showError = enabled
                        ),
                    )
                }

                else -> oldDialog
            }
        } ?: dialog

        return copy(dialog = newDialog)
    }

    /**
     * Every sync state rewrites the placeholder. A Success state also starts watching template
     * updates.
     */
    private fun onCatalogSyncStateChanged(state: CatalogSyncState?) {
        updateState { uiState -> uiState.buildCatalogSyncState(state) }
        if (state is CatalogSyncState.Success) {
            observeTemplatesUpdateState()
        }
    }

    private fun DalteRioUiState.buildCatalogSyncState(state: CatalogSyncState?): DalteRioUiState {
        // A placeholder is built only for a Failed state whose throwable is an IOException. Every
        // other state, including Success, sets the placeholder to null, which removes one shown
        // earlier.
        val placeholder = (state as? CatalogSyncState.Failed)?.run {
            if (throwable is IOException)
                Placeholder.NoInternet(onRetryClick = ::syncCatalog)
            else null
        }
        return copy(
            placeholder = placeholder,
            catalogSyncState = state,
        )
    }

    /**
     * onStart runs the sync just before collection begins. distinctUntilChanged keeps a repeated
     * equal state from being handled twice.
     */
    private fun observeCatalogSyncState() {
        getCatalogSyncStateUseCase.observeSyncStates()
            .onStart { syncCatalogUseCase.syncCatalogForShop() }
            .distinctUntilChanged()
            .onEach { state -> onCatalogSyncStateChanged(state) }
            .launchIn(scope)
    }

    /**
     * UpdateScheduled shows the loader and UpdateSucceeded reloads the list. UpdateFailed hides
     * the loader and reloads only when the shown list is empty.
     */
    private fun observeTemplatesUpdateState() {
        getDalteRioUpdateStateFlowUseCase.getTemplatesUpdatingStateFlow()
            .onEach { state ->
                when (state) {
                    is TemplatesUpdatingState.UpdateScheduled -> {
                        updateState { state -> state.copy(isLoading = true) }
                    }

                    is TemplatesUpdatingState.UpdateSucceeded -> {
                        loadTemplates()
                    }

                    is TemplatesUpdatingState.UpdateFailed -> {
                        updateState { state -> state.copy(isLoading = false) }
                        // Reads the current UI state, so a list already on screen is kept after a
                        // failed update instead of being fetched again.
                        if (readOnlyState.value.templates.isEmpty()) {
                            loadTemplates()
                        }
                    }
                }
            }
            .launchIn(scope)
    }
}
