/*
 * Drives the order-template screen. On creation it loads the template's products, then mirrors the
 * shared template state for this payload's id into the UI list. A second collector turns update
 * errors into one-off ShowError events. User actions arrive through onAction, and amount,
 * selection, rename and delete actions are sent to the injected use cases. The list is then
 * refreshed by the state observer, except where typed, snapped or restored amounts are written
 * into it directly. Dialogs live in state as Dialog values whose button lambdas call back into
 * this class, and navigation goes out as OrderTemplateUiAction2 events.
 */
package app.order.template

import parsing.AmountParser
import app.mvi.BaseViewModel
import app.dalterio.AddDefaultProduct
import app.dalterio.OrderTemplateProductsUpdater
import app.dalterio.OrderTemplateSummaryProvider
import app.dalterio.DalteRioStateProvider
import app.dalterio.PutTemplateProduct
import app.dalterio.RenameTemplate
import app.dalterio.ResetTemplate
import app.dalterio.SetTemplateFlag
import app.dalterio.SetTemplateOption
import app.dalterio.dialog.OrderTemplateDialog.ChangeOrderTemplateNameDialog
import app.dalterio.dialog.OrderTemplateDialog.DeleteOrderTemplateProduct
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.model.dialog.getDialog
import gb.cydatra.pro.ui.model.mappers.toDomain
import gb.cydatra.pro.ui.model.mappers.toUi
import gb.cydatra.pro.ui.model.dalterio.OrderTemplateProductUi
import gb.cydatra.pro.ui.model.product.Amount
import gb.cydatra.pro.ui.screen.dalterio.ordertemplate.OrderTemplatePayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.formatFloatComma
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OrderTemplateViewModel(
    private val payload: OrderTemplatePayload,
    private val applicationScope: CoroutineScope,
    private val fetchOrderTemplateProductsUseCase: OrderTemplateProductsUpdater,
    private val getCurrentOrderTemplateProductsUseCase: DalteRioStateProvider,
    private val updateOrderTemplateProductAmountUseCase: PutTemplateProduct,
    private val deleteProductFromTemplateUseCase: AddDefaultProduct,
    private val updateTemplateProductSelectedStateUseCase: SetTemplateOption,
    private val updateAllTemplateProductsSelectedStateUseCase: SetTemplateFlag,
    private val clearSelectedOrderTemplateUseCase: ResetTemplate,
    private val updateOrderTemplateNameUseCase: RenameTemplate,
    private val getTemplateProductsUpdateErrorsUseCase: OrderTemplateSummaryProvider,
) : BaseViewModel<OrderTemplateUiState, OrderTemplateUiAction2, OrderTemplateUiAction>() {

    /**
     * Kotlin runs property initializers and init blocks in source order, so initialState is
     * already assigned when the init block starts work that updates state.
     */
    private val initialState = OrderTemplateUiState()

    init {
        // Loading starts first; the error collector below runs independently of whether that load
        // succeeds.
        fetchOrderTemplateProducts()
        observeUpdateErrors()
    }

    override fun createInitialState(): OrderTemplateUiState = initialState

    fun onStart() {
        // The reset runs on the injected applicationScope rather than scope, and any failure is
        // caught and dropped.
        applicationScope.launch {
            runCatching {
                clearSelectedOrderTemplateUseCase.resetTemplate(payload.orderTemplateId)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        ErrorLogger.logError(throwable)
    }

    override fun onAction(uiAction: OrderTemplateUiAction) {
        when (uiAction) {
            OrderTemplateUiAction.OpenCatalog -> openCatalog()
            OrderTemplateUiAction.OpenOrder -> openOrder()
            OrderTemplateUiAction.NavigateUp -> navigateUp()
            is OrderTemplateUiAction.RenameClick -> openRenameDialog(uiAction.name)
            is OrderTemplateUiAction.Delete -> requestDelete(uiAction.product)
            is OrderTemplateUiAction.ToggleSelection -> toggleSelection(uiAction.product)
            is OrderTemplateUiAction.OpenProductDetails -> openProductDetails(uiAction.product)
            is OrderTemplateUiAction.SetAllSelected -> setAllSelected(uiAction.selected)
            is OrderTemplateUiAction.Increase -> increaseAmount(uiAction.product)
            is OrderTemplateUiAction.Decrease -> decreaseAmount(uiAction.product)
            is OrderTemplateUiAction.ApplyAmount -> applyAmountInput(uiAction.product, uiAction.amount)
            is OrderTemplateUiAction.SnapAmount -> snapAmountToQuantum(uiAction.product)
        }
    }

    private fun fetchOrderTemplateProducts() {
        scope.launch {
            runCatching {
                // Clears any earlier error dialog and raises isLoading; a retry from that error
                // dialog re-enters here.
                updateState { it.copy(dialog = null, isLoading = true) }
                fetchOrderTemplateProductsUseCase.loadTemplateProducts(payload.orderTemplateId)
            }.onSuccess {
                // isLoading returns to false only when the observer first emits. Each successful
                // load, retries included, starts another collector in scope.
                observeTemplateProducts()
            }.onFailure { e ->
                onError(e)
                // On failure the dialog built by getDialog receives this method and closeScreen as
                // its two callbacks.
                updateState {
                    it.copy(
                        dialog = e.getDialog(
                            this@OrderTemplateViewModel::fetchOrderTemplateProducts,
                            this@OrderTemplateViewModel::closeScreen
                        )
                    )
                }
            }
        }
    }

    // Shows the template's products that have a positive amount
    private fun observeTemplateProducts() {
        // The source is keyed by template id. If this id has no entry, filterNotNull drops the
        // null and isLoading stays true. Each product keeps its stored selected flag through toUi.
        // Example: stored amounts 2.0 and 0.0 show only the first product.
        getCurrentOrderTemplateProductsUseCase.getDalteRioState()
            .map { templates -> templates[payload.orderTemplateId]?.filter { it.amount > 0f } }
            .filterNotNull()
            .onEach { templateProducts ->
                updateState {
                    it.copy(
                        isLoading = false,
                        products = templateProducts.map { it.toUi(it.selected) }
                    )
                }
            }
            .launchIn(scope)
    }

    private fun observeUpdateErrors(): Job =
        scope.launch {
            // Every emitted value becomes a ShowError event. Nothing is kept in state, so errors
            // are not replayed from it.
            getTemplateProductsUpdateErrorsUseCase.getTemplateEvents()
                .collect {
                    addUiEvent(OrderTemplateUiAction2.ShowError(it))
                }
        }

    private fun closeScreen() {
        addUiEvent(OrderTemplateUiAction2.CloseScreen)
    }

    /**
     * NavigateUp does not close the screen; it asks the UI to open the add-to-cart bottom sheet.
     */
    private fun navigateUp() {
        addUiEvent(OrderTemplateUiAction2.OpenAddToCartBottomSheet)
    }

    private fun openCatalog() {
        // The click is reported before the navigation event is emitted.
        AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_TEMPLATES_OPEN_CATALOG_CLICK)
        addUiEvent(OrderTemplateUiAction2.OpenCatalogScreen)
    }

    private fun openOrder() {
        addUiEvent(OrderTemplateUiAction2.OpenDalteRioSearchScreen)
    }

    private fun openProductDetails(product: OrderTemplateProductUi) {
        addUiEvent(OrderTemplateUiAction2.OpenProductScreen(product.product.article, product.product.id))
    }

    private fun openRenameDialog(name: String) {
        // The click is reported even when the loading check below then ignores it.
        AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_TEMPLATES_CHANGE_NAME_CLICK)
        if (readOnlyState.value.isLoading) return
        // Both lambdas capture currentName, so confirm validates the latest typed text, not the
        // opening name. Example: clearing the field and confirming calls setNameError(true), and
        // typing any non-blank text clears the error again.
        var currentName = name
        updateState {
            it.buildRenameDialogState(
                name = name,
                onNameChanged = { newName ->
                    currentName = newName
                    if (newName.isNotBlank()) setNameError(false)
                },
                onConfirm = {
                    if (currentName.isBlank()) {
                        setNameError(true)
                    } else {
                        saveTemplateName(currentName)
                    }
                }
            )
        }
    }

    private fun saveTemplateName(name: String) {
        scope.launch {
            runCatching {
                // The dialog is removed and isLoading raised before the rename call.
                updateState { it.copy(dialog = null, isLoading = true) }
                updateOrderTemplateNameUseCase.renameTemplate(payload.orderTemplateId, name)
            }.onSuccess {
                updateState {
                    // Here isLoading returns to false after a successful rename.
                    it.clearDialogState()
                }
                addUiEvent(OrderTemplateUiAction2.ChangeScreenTitle(name))
            }.onFailure { e ->
                onError(e)
                // On failure isLoading stays true. The retry lambda reruns this with the same
                // name, and closeDialog is the path that clears loading.
                updateState {
                    it.copy(
                        dialog = e.getDialog({ saveTemplateName(name) }, this@OrderTemplateViewModel::closeDialog)
                    )
                }
            }
        }
    }

    private fun requestDelete(product: OrderTemplateProductUi) {
        showDeleteConfirmation(product)
    }

    private fun showDeleteConfirmation(
        product: OrderTemplateProductUi,
        onDone: () -> Unit = {}
    ) {
        // hideDialog only drops the dialog and leaves isLoading untouched.
        val closeDeleteDialog = { updateState { it.hideDialog() } }
        updateState {
            // Confirm deletes and then hides the dialog; dismiss hides it and then runs onDone,
            // which is a no-op unless confirmDeleteOrRestore supplies one.
            it.buildDeleteDialogState(
                product = product,
                onConfirm = {
                    deleteProduct(product)
                    closeDeleteDialog()
                },
                onDismiss = {
                    closeDeleteDialog()
                    onDone()
                }
            )
        }
    }

    // If deletion is declined, the product is restored from the stored template state
    private fun confirmDeleteOrRestore(product: OrderTemplateProductUi) {
        // This is reached when a snapped amount is zero. applyAmountInput has already written the
        // typed amount into the list, so dismissing puts the stored product back, matched by
        // article from the state flow's current value, while keeping the UI's selected flag.
        showDeleteConfirmation(product) {
            scope.launch {
                val savedProduct = getCurrentOrderTemplateProductsUseCase.getDalteRioState().value[payload.orderTemplateId]
                    ?.firstOrNull { it.product.article == product.product.article }
                if (savedProduct != null) {
                    updateState {
                        it.copy(
                            products = it.products?.map { item ->
                                if (item.product.article == product.product.article) {
                                    savedProduct.toUi(item.selected)
                                } else item
                            }
                        )
                    }
                    return@launch
                }
                // Without a stored match, the template is reloaded directly, bypassing
                // fetchOrderTemplateProducts, so no loading flag, new observer or error dialog is
                // involved.
                fetchOrderTemplateProductsUseCase.loadTemplateProducts(payload.orderTemplateId)
            }
        }
    }

    private fun deleteProduct(product: OrderTemplateProductUi) {
        scope.launch {
            runCatching {
                // The snackbar event is sent before the use case runs, so it appears even if the
                // call then throws. Failures are caught here and not passed to onError.
                addUiEvent(OrderTemplateUiAction2.ShowProductDeletedSnackbar(product.product.name))
                deleteProductFromTemplateUseCase.addDefaultProduct(payload.orderTemplateId, product.product)
            }
        }
    }

    private fun increaseAmount(product: OrderTemplateProductUi) {
        scope.launch {
            runCatching {
                // Example: amount 1.5 with quantum 0.5 sends 2.0. The list changes only when the
                // state observer sees the stored update.
                val ui = product.copy(amount = product.amount + product.product.quantum)
                updateOrderTemplateProductAmountUseCase.putTemplateProduct(payload.orderTemplateId, ui.toDomain())
            }
        }
    }

    private fun decreaseAmount(product: OrderTemplateProductUi) {
        scope.launch {
            runCatching {
                // Example with quantum 0.5: 1.0 stores 0.5, while 0.5 gives 0.0 and opens the
                // delete confirmation with no restore step, since the list amount was never
                // changed here.
                val newAmount = product.amount - product.product.quantum

                when {
                    newAmount > 0f ->
// Обновляем количество
                        updateOrderTemplateProductAmountUseCase.putTemplateProduct(
                            payload.orderTemplateId,
                            product.toDomain().copy(amount = newAmount)
                        )

                    else ->
                        showDeleteConfirmation(product)
                }
            }
        }
    }

    private fun snapAmountToQuantum(product: OrderTemplateProductUi) {
        scope.launch {
            // Rounds toward zero to a multiple of quantum. For example, 2.7 / 0.5 = 5.4 becomes 5
            // and then 2.5, while 0.3 gives 0.6, then 0, then 0f. A zero quantum also ends at 0f,
            // because the Infinity or NaN from the division becomes an Int that times 0f yields
            // zero.
            val rounder = (product.amount / product.product.quantum).toInt().times(product.product.quantum)
            val newAmount = product.copy(amount = rounder, amountString = formatFloatComma(rounder))
            // A zero result never reaches the use case; the delete dialog decides instead.
            if (newAmount.amount == 0f) {
                confirmDeleteOrRestore(product)
                return@launch
            }
            runCatching {
                // The list is updated before persisting, so the field shows the snapped value and
                // its comma-formatted string at once. A failing put does not roll this back.
                updateState {
                    it.copy(
                        products = it.products?.map { item ->
                            if (item.product.article == product.product.article) newAmount else item
                        }
                    )
                }
                updateOrderTemplateProductAmountUseCase.putTemplateProduct(payload.orderTemplateId, newAmount.toDomain())
            }
        }
    }

    private fun applyAmountInput(product: OrderTemplateProductUi, amount: String) {
        // Only local UI state changes here; no use case is called for typed input.
        val newAmount = AmountParser.parse(amount)
        updateState {
            updateProductAmount(product, newAmount, it)
        }
    }

    private fun updateProductAmount(
        product: OrderTemplateProductUi,
        newAmount: Amount,
        state: OrderTemplateUiState,
    ): OrderTemplateUiState {
        // Products are matched by article. A null list stays null, and unmatched items are
        // returned unchanged.
        val updatedProducts = state.products?.map { item ->
            if (item.product.article == product.product.article) {
                item.copy(
                    amount = newAmount.amount,
                    amountString = newAmount.amountString
                )
            } else item
        }
        return state.copy(products = updatedProducts)
    }

    private fun toggleSelection(product: OrderTemplateProductUi) {
        scope.launch {
            // Sends the inverse of the product's current flag; the list reflects it only through
            // the state observer.
            updateTemplateProductSelectedStateUseCase
                .setTemplateOption(payload.orderTemplateId, product.product.article, product.selected.not())
        }
    }

    private fun setAllSelected(selected: Boolean) {
        scope.launch {
            // Passes the negation of the action's selected value to setTemplateFlag.
            updateAllTemplateProductsSelectedStateUseCase.setTemplateFlag(payload.orderTemplateId, !selected)
        }
    }

    private fun setNameError(showError: Boolean) {
        // Acts on whatever dialog is in state at the moment of the call.
        updateState { it.updateDialogNameError(showError) }
    }

    private fun closeDialog() {
        updateState { it.clearDialogState() }
    }

    /**
     * Unlike hideDialog, this also clears isLoading. It runs after a successful rename and when
     * the rename or rename-error dialog is closed.
     */
    private fun OrderTemplateUiState.clearDialogState(): OrderTemplateUiState {
        return copy(dialog = null, isLoading = false)
    }

    private fun OrderTemplateUiState.hideDialog(): OrderTemplateUiState {
        return copy(
            dialog = null,
        )
    }

    private fun OrderTemplateUiState.updateDialogNameError(showError: Boolean): OrderTemplateUiState {
        return copy(
            dialog = dialog?.let {
                // Only a rename dialog is changed. Any other type, or no dialog, is left as is, so
                // a late call after closing does nothing.
                when (val type = it.type) {
                    is ChangeOrderTemplateNameDialog ->
                        it.copy(type = type.copy(showError = showError))

                    else -> it
                }
            }
        )
    }

    private fun OrderTemplateUiState.buildDeleteDialogState(
        product: OrderTemplateProductUi,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ): OrderTemplateUiState {
        return copy(
            dialog = Dialog(
                type = DeleteOrderTemplateProduct(product.product.name),
                positiveButtonAction = onConfirm,
                negativeButtonAction = onDismiss,
            )
        )
    }

    private fun OrderTemplateUiState.buildRenameDialogState(
        name: String,
        onNameChanged: (String) -> Unit,
        onConfirm: () -> Unit
    ): OrderTemplateUiState {
        return copy(
            dialog = Dialog(
                type = ChangeOrderTemplateNameDialog(name, false, onNameChanged),
                positiveButtonAction = onConfirm,
                negativeButtonAction = this@OrderTemplateViewModel::closeDialog,
            )
        )
    }
}
