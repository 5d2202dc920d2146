/*
 * Backs the order-editing screen. It keeps a local list of products with edited counts and derives
 * the visible items and totals from it. It loads contracts, payment types and shipment dates once
 * and caches them for the option dialogs. While the screen is open, a ticker repeatedly checks
 * whether the orders may still be edited. Every user event from the screen passes through
 * handleUiAction, which either changes state or emits a one-off effect such as a dialog,
 * navigation or a delete or save call that reports its result back as an effect.
 */
package app.editorder

import app.shipment.dialog.DialogItem
import app.shipment.dialog.DialogItem.ContractDialogItem
import app.shipment.dialog.DialogItem.PaymentDialogItem
import app.shipment.dialog.DialogItem.ShipmentDateDialogItem
import gb.cydatra.pro.domain.model.EditedProduct
import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.ui.model.mappers.toUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.logError
import gb.cydatra.pro.utils.tickerFlow
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import app.order.PartnerNameProvider
import app.orders.OrderListSaver
import app.orders.OrderPlacer
import app.orders.OrderRemover
import app.orders.UpdateOrdersFlagUseCase

class EditOrderViewModel(
    private val checkEditingOrderUseCase: OrderListSaver,
    private val getShipmentDatesUseCase: UpdateOrdersFlagUseCase,
    private val deleteOrderUseCase: OrderRemover,
    private val editOrderUseCase: OrderPlacer,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val payload: EditOrderPayload,
) : BaseViewModel<EditOrderUiState, EditOrderEffect, EditOrderEvent>() {

    /**
     * Holds the ticker collection started in init. Cancelling it stops further ticks, but a check
     * coroutine that is already running is a sibling in scope and still runs to completion.
     */
    private var refreshJob: Job? = null

    private val initialState: EditOrderUiState = EditOrderUiState()

    /**
     * Cached results of getDates, which feed the option dialogs. They stay empty if loading fails.
     */
    private var contracts: List<ShipmentDates.Contract> = emptyList()
    private var paymentTypes: List<String> = emptyList()
    private var dates: List<ShipmentDates.Date> = emptyList()
    /**
     * Holds the edited counts and is the source the state items and totals are rebuilt from. A
     * product removed from view stays here with editedCount 0 and is still sent on save.
     */
    private var products: List<OrderProductUiModel.Product> = emptyList()

    init {
        products = payload.items.map { it.toUiModel() }
        // Totals must be in state before getDates runs, because getDates reads
        // goodsForBonusesTotal to choose which dates to request.
        updateState { it.withProductTotals() }
        getDates()
        startPeriodicCheck()
    }


    override fun createInitialState(): EditOrderUiState = initialState

    /**
     * Each event maps to exactly one handler. OrderOptionSave commits whichever dialog is open:
     * contract, payment or date.
     */
    fun handleUiAction(uiAction: EditOrderEvent) {
        when (uiAction) {
            is EditOrderEvent.ProductClick -> onProductClick(uiAction.product)
            is EditOrderEvent.DeleteProductClick -> onRemoveProduct(uiAction.id)
            is EditOrderEvent.ProductEditCount -> onProductCountChanged(uiAction.id, uiAction.newCount)
            is EditOrderEvent.DeleteProductConfirm -> onDeleteProduct(uiAction.id)
            // DeleteOrderClick and removing the last product both lead to the same delete-order
            // confirmation.
            EditOrderEvent.DeleteOrderClick -> onBackPressed()
            EditOrderEvent.DeleteOrderConfirm -> handleDeleteOrderConfirm()
            EditOrderEvent.ContractClick -> openContractPicker()
            EditOrderEvent.PaymentClick -> showPaymentTypes()
            EditOrderEvent.ShipmentDateClick -> onShipmentDateClick()
            EditOrderEvent.OrderOptionSave -> onPaymentSelected()
            is EditOrderEvent.OrderOptionSelected -> onChoiceSelected(uiAction.item)
            // Closing the options dialog throws away any selection that was not saved, because
            // clearErrors drops the whole item list.
            EditOrderEvent.OrderOptionsDialogClose -> dismissError()
            EditOrderEvent.BackPressed -> emitCancel()
            EditOrderEvent.SaveClick -> emitFinish()
            EditOrderEvent.SaveChangesConfirm -> handleSaveChangesConfirm()
        }
    }

    // Stops the periodic check once the order may no longer be edited or the check fails.
    private fun startCheckEditing(): Job = scope.launch {
        runCatching {
            val result = checkEditingOrderUseCase.checkEditingOrder(payload.orderIds)
            if (!result.canEdit) {
                refreshJob?.cancel()
            }
        }.onFailure {
            refreshJob?.cancel()
            emitError(it)
        }
    }

    private fun startPeriodicCheck() {
        // Each tick launches its own check coroutine; these coroutines are not tracked
        // individually.
        refreshJob = tickerFlow(60.seconds).onEach {
            startCheckEditing()
        }.launchIn(scope)
    }

    /**
     * On success the state gets the payload's contract, payment type and date, but only if each is
     * found in the loaded data. Otherwise that field becomes null.
     */
    private fun getDates() {
        scope.launch {
            runCatching {
                // True when at least one bonus product has a non-zero edited count. For example,
                // two such products give a goodsForBonusesTotal of (2, …), so 2 > 0 and the result
                // is true.
                val forBonuses = readOnlyState.value.goodsForBonusesTotal.first > 0
                val result = getShipmentDatesUseCase.getShipmentDates(forBonuses)
                val contract = result.contracts.find { it.id == payload.contractId }
                // The payload's payment type is looked up only inside the matched contract, so an
                // unknown contract also leaves the payment type null.
                val paymentType = contract?.paymentTypes?.find { it == payload.paymentType }
                val date = result.dates.find { it.date == payload.shippingDate }
                // The fields are assigned before updateState because withShipmentSelection reads
                // these fields, not its parameters, to enable the buttons.
                contracts = result.contracts
                paymentTypes = contract?.paymentTypes ?: emptyList()
                dates = result.dates
                updateState { it.withShipmentSelection(contract, paymentType, date) }
            }.onFailure { error ->
                updateState { it.withLoadingStarted() }
                if (error is IOException) {
                    addUiEvent(EditOrderEffect.ShowNoInternetDialog(::getDates))
                }
                logError(error)
            }
        }
    }

    private fun EditOrderUiState.withShipmentSelection(
        contract: ShipmentDates.Contract?,
        paymentType: String?,
        date: ShipmentDates.Date?,
    ) = copy(
        isLoading = false,
        contentIsVisible = true,
        contractBtnIsEnabled = contracts.isNotEmpty(),
        shipmentDateBtnIsEnabled = dates.isNotEmpty(),
        contractType = contract,
        paymentType = paymentType,
        shipmentDate = date
    )

    private fun EditOrderUiState.withLoadingStarted() = copy(isLoading = false, contentIsVisible = true)

    /**
     * Used once in init, where every payload product is shown. Later count changes go through
     * keepEditedProducts instead.
     */
    private fun EditOrderUiState.withProductTotals() = copy(
        items = products,
        goodsTotal = calculateTotals(products, false),
        goodsForBonusesTotal = calculateTotals(products, true)
    )

    /**
     * The list is filtered only for display. The totals receive the full list, but calculateTotals
     * skips zero counts anyway.
     */
    private fun EditOrderUiState.keepEditedProducts(): EditOrderUiState {
        val editedItems = products.filter { it.editedCount != 0f }
        return copy(
            items = editedItems,
            goodsTotal = calculateTotals(products, false),
            goodsForBonusesTotal = calculateTotals(products, true)
        )
    }

    // Number of edited products of the given kind and their total price.
    private fun calculateTotals(products: List<OrderProductUiModel.Product>, forBonuses: Boolean): Pair<Int, Double> {
        val filtered = products.filter { it.forBonuses == forBonuses && it.editedCount != 0f }
        // The Float count is widened to Double before multiplying. For example, price 10.0 with
        // count 2.5 plus a bonus-flag-matching product with count 0 gives (1, 25.0).
        val sum = filtered.sumOf { it.price * it.editedCount.toDouble() }
        return filtered.size to sum
    }

    private fun openContractPicker() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER_CONTRACT)
        updateState { it.buildContractSelection() }
    }

    private fun EditOrderUiState.buildContractSelection(): EditOrderUiState {
        // Marks the contract that equals the current state's contract, so the dialog opens with it
        // checked.
        val dialogItems = contracts.map { ContractDialogItem(readOnlyState.value.contractType == it, it) }
        return copy(orderOptionItems = dialogItems)
    }

    private fun onBackPressed() {
        emitNavigateBack()
    }

    private fun handleDeleteOrderConfirm() {
        // The event is reported on every attempt, including retries started from the no-internet
        // dialog.
        AppMetricaReporter.reportEventWithParam(AnalyticsEvent.EDIT_ORDER_DELETE_ORDER, UiLabel.DELETE.paramValue)
        scope.launch {
            runCatching {
                updateState { it.withDeleteInProgress() }
                // isLoading is reset here only on failure. On success the outcome is handed to the
                // screen through ShowDeleteOrderSuccess.
                val message = deleteOrderUseCase.removeOrders(payload.orderIds)
                addUiEvent(EditOrderEffect.ShowDeleteOrderSuccess(message))
            }.onFailure { error ->
                updateState { it.withDeleteFinished() }
                if (error is IOException) {
                    addUiEvent(EditOrderEffect.ShowNoInternetDialog(::handleDeleteOrderConfirm))
                    logError(error)
                } else {
                    emitError(error)
                }
            }
        }
    }

    private fun EditOrderUiState.withDeleteInProgress() = copy(isLoading = true)

    private fun EditOrderUiState.withDeleteFinished() = copy(isLoading = false)

    // Removing the last product means deleting the whole order.
    private fun onRemoveProduct(id: String) {
        // items holds only the products still shown. After any count change, products with a zero
        // count drop out of it, so a size of 1 means this is the last visible product.
        if (readOnlyState.value.items.size == 1) {
            emitNavigateBack()
        } else {
            emitProductName(id)
        }
    }

    private fun onDeleteProduct(id: String) {
        AppMetricaReporter.reportEventWithParam(AnalyticsEvent.EDIT_ORDER_DELETE_PRODUCT, UiLabel.DELETE.paramValue)
        // Setting the count to 0 hides the product through keepEditedProducts and excludes it from
        // both totals.
        updateProductCount(id, 0f)
    }


    private fun onPaymentSelected() {
        // Returns silently when no dialog is open or nothing in it is selected.
        val selectedItem = readOnlyState.value.orderOptionItems?.firstOrNull { it.isSelected } ?: return

        when (selectedItem) {
            is ContractDialogItem -> {
                // The cached payment types are replaced so the next payment dialog lists the newly
                // chosen contract's types.
                paymentTypes = selectedItem.item.paymentTypes
                updateState { it.withContractSelected(selectedItem) }
            }

            is PaymentDialogItem -> updateState { it.withPaymentSelected(selectedItem) }
            is ShipmentDateDialogItem -> updateState { it.withDateSelected(selectedItem) }
        }
    }

    private fun EditOrderUiState.withContractSelected(item: ContractDialogItem): EditOrderUiState {
        val newContract = item.item
        // Re-saving the same contract keeps the current payment type. A different contract
        // switches to its first payment type, or to null if it has none.
        val isNew = contractType != newContract
        return copy(
            contractType = newContract,
            paymentType = if (isNew) newContract.paymentTypes.firstOrNull() else paymentType
        )
    }

    private fun EditOrderUiState.withPaymentSelected(item: PaymentDialogItem) = copy(paymentType = item.item)

    private fun EditOrderUiState.withDateSelected(item: ShipmentDateDialogItem) = copy(shipmentDate = item.item)

    private fun onChoiceSelected(choice: DialogItem) {
        updateState { it.applyChoiceToItems(choice) }
    }

    private fun EditOrderUiState.applyChoiceToItems(choice: DialogItem): EditOrderUiState {
        // Single selection within one kind. Only items of the same kind as the choice are toggled:
        // contracts match by id, payments by string and dates by their date field. A null list
        // stays null.
        val updatedItems = orderOptionItems?.map { item ->
            when {
                choice is ContractDialogItem && item is ContractDialogItem -> {
                    item.copy(isSelected = choice.item.id == item.item.id)
                }

                choice is PaymentDialogItem && item is PaymentDialogItem -> item.copy(isSelected = choice.item == item.item)
                choice is ShipmentDateDialogItem && item is ShipmentDateDialogItem ->
                    item.copy(isSelected = choice.item.date == item.item.date)

                else -> item
            }
        }
        return copy(orderOptionItems = updatedItems)
    }

    private fun dismissError() {
        updateState { it.clearErrors() }
    }

    private fun EditOrderUiState.clearErrors() = copy(
        orderOptionItems = null
    )

    private fun showPaymentTypes() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER_PAYMENT)
        updateState { it.buildPaymentTypeItems() }
    }

    private fun EditOrderUiState.buildPaymentTypeItems(): EditOrderUiState {
        // Built from the cached paymentTypes, which follow the last saved contract, not the
        // contract shown in an unsaved dialog.
        val dialogItems = paymentTypes.map { PaymentDialogItem(readOnlyState.value.paymentType == it, it) }
        return copy(orderOptionItems = dialogItems)
    }


    private fun onProductClick(product: OrderProductUiModel.Product) {
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.PRODUCT_CARD,
            getPartnerNameUseCase.partnerName,
            UiLabel.ORDER_EDITING.paramValue
        )
        // The order of the checks matters. A missing product is reported first, and only then is
        // bonus availability checked. In the else branch product.product is known to be non-null.
        val event = when {
            product.product == null -> EditOrderEffect.ShowGoodNotFound
            product.forBonuses && !product.availableForBonuses -> EditOrderEffect.ShowGoodForBonusUnavailable
            else -> EditOrderEffect.OpenGoodsScreen(product.product.article, product.forBonuses)
        }
        addUiEvent(event)
    }

    private fun onProductCountChanged(id: String, count: Float) {
        // A zero count is not applied directly. It goes through the same confirmation path as the
        // delete button.
        if (count == 0f) onRemoveProduct(id) else updateProductCount(id, count)
    }

    private fun emitProductName(id: String) {
        // Emits nothing if no visible item has this id or the item has no name.
        readOnlyState.value.items.find { it.uniqueId == id }
            ?.name
            ?.let { name ->
                addUiEvent(EditOrderEffect.ShowDeleteProductDialog(name, id))
            }
    }

    private fun emitError(e: Throwable) {
        addUiEvent(EditOrderEffect.ProcessError(e))
    }

    private fun emitNavigateBack() {
        // Shows the delete-order confirmation. It is used both for the delete-order click and for
        // removing the last product.
        addUiEvent(EditOrderEffect.ShowDeleteOrderDialog)
    }

    private fun emitCancel() {
        addUiEvent(EditOrderEffect.ShowCloseEditingDialog)
    }

    private fun emitFinish() {
        addUiEvent(EditOrderEffect.ShowSaveChangesDialog)
    }

    private fun updateProductCount(id: String, count: Float) {
        // Every product with a matching uniqueId is updated. products must be replaced before
        // updateState, because keepEditedProducts reads this field.
        products = products.map { product ->
            if (product.uniqueId == id) product.copy(editedCount = count) else product
        }
        updateState { it.keepEditedProducts() }
    }

    // Nothing is sent while no contract is selected.
    private fun handleSaveChangesConfirm() {
        scope.launch {
            runCatching {
                // The shipment date may be null and a missing payment type is sent as an empty
                // string. Every product is sent, including those with editedCount 0.
                readOnlyState.value.contractType?.let { contractType ->
                    updateState { it.withSaveInProgress() }
                    val message = editOrderUseCase.editOrder(
                        orderNoList = payload.orderIds,
                        contract = contractType.id,
                        shipmentDate = readOnlyState.value.shipmentDate,
                        paymentMethodName = readOnlyState.value.paymentType.orEmpty(),
                        products = products.map { EditedProduct(it.article, it.editedCount, it.forBonuses) }
                    )
                    addUiEvent(EditOrderEffect.ShowEditOrderUiSuccess(message))
                    // Reported only after editOrder returns without throwing.
                    AppMetricaReporter.reportEventWithParam(AnalyticsEvent.EDIT_ORDER_SAVE, message)
                }
            }.onFailure { error ->
                updateState { it.withSaveFinished() }

                if (error is IOException) {
                    // The retry dialog re-runs the whole save, rebuilding the request from the
                    // state and products as they are at that moment.
                    addUiEvent(EditOrderEffect.ShowNoInternetDialog(::handleSaveChangesConfirm))
                    logError(error)
                } else {
                    emitError(error)
                }
            }
        }
    }

    private fun EditOrderUiState.withSaveInProgress() = copy(isLoading = true)

    private fun EditOrderUiState.withSaveFinished() = copy(isLoading = false)

    private fun onShipmentDateClick() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.EDIT_ORDER_SHIPMENT_DATE)
        updateState { it.buildDateItems() }
    }

    private fun EditOrderUiState.buildDateItems(): EditOrderUiState {
        // Marks the date that equals the state's current shipmentDate, so the dialog opens with it
        // checked.
        val dialogItems = dates.map { ShipmentDateDialogItem(readOnlyState.value.shipmentDate == it, it) }
        return copy(orderOptionItems = dialogItems)
    }

    override fun onError(ex: Throwable) {
        // Errors raised through the base class become the same ProcessError effect used by the
        // handlers above.
        emitError(ex)
    }

    override fun onAction(uiAction: EditOrderEvent) {
        // Delegates to handleUiAction, so events from the base class and direct calls are handled
        // the same way.
        handleUiAction(uiAction)
    }


    companion object
}
