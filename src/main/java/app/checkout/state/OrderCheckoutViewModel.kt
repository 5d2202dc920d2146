/*
 * Drives an order checkout screen. It loads shipment dates, contracts and payment types, applies
 * and checks promo codes, lets the user choose how many loyalty bonuses to spend, and places the
 * order. UI actions arrive through onAction and change the state held by the BaseViewModel through
 * updateState. Results and failures reach the UI as state changes or as OrderCheckoutUiEvent. The
 * bonus amount, the last observed cart, the applied promo and the loaded closed-contract alert are
 * kept in private fields. Option choices and confirmations go through dialogs stored in the
 * state's dialog field, and their button lambdas call back into this class.
 */
package app.checkout.state

import app.cart.usecase.CartInitializer
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartItemCountUseCase
import extensions.orZero
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import gb.cydatra.pro.domain.legacy.ClientInteractor
import gb.cydatra.pro.domain.model.ShipmentDates
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.cart.PromoCodeApply
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.ui.screen.ordercheckout.OrderCheckoutPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.ui.orderdialog.OrderDialogType
import app.orders.OrderCreator
import app.orders.UpdateOrdersFlagUseCase
import app.shipment.dialog.DialogItem
import app.shop2.GetShopUseCase
import app.usecase.LoyaltyConfigUseCase
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The constructor parameter names do not always match their types; each call site below shows
 * which method is used on which dependency.
 */
class OrderCheckoutViewModel(
    private val getShipmentDatesUseCase: UpdateOrdersFlagUseCase,
    private val getPointsForRedeemUseCase: LoyaltyConfigUseCase,
    private val makeOrderUseCase: OrderCreator,
    private val fetchCartOnAppScopeUseCase: CartInitializer,
    private val getCartFlowUseCase: ObserveCartUseCase,
    private val getAvailabilityPromoCodeUseCase: GetCartUseCase,
    private val applyPromoCodeUseCase: SetCartItemCountUseCase,
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getShopUseCase: GetShopUseCase,
    private val clientInteractor: ClientInteractor,
    private val payload: OrderCheckoutPayload,
) : BaseViewModel<OrderCheckoutUiState, OrderCheckoutUiEvent, OrderCheckoutAction>() {
    /**
     * Filled by loadShipmentDates from the server result and read by confirmOrder. While it is
     * null, the closed-contract dialog is never shown.
     */
    private var closedContractAlert: ShipmentDates.ClosedContractSelectedAlert? = null
    /**
     * Working number of bonuses to spend. It is kept equal to the numeric value of
     * redeemInput.redeemValue and within 0..availableBonuses through clampBonuses. applyPromoCode
     * and placeOrder both read it.
     */
    private var bonusesToUse: Int = 0
    /**
     * Last cart emitted by the cart flow. When a promo code is cleared or rejected, cartModel in
     * the state is reset to this value.
     */
    private var cart: CartModel? = null
    /**
     * Collection of the cart flow. placeOrder cancels it after a successful order.
     */
    private var cartJob: Job? = null
    /**
     * Debounce job for re-applying the promo code after a bonus input change. Each new keystroke
     * cancels the one still waiting.
     */
    private var promoCheckJob: Job? = null
    /**
     * The single in-flight promo apply request. Cancelling it before starting a new one means only
     * the latest request writes its result to the state.
     */
    private var promoApplyJob: Job? = null
    /**
     * Result of the last successful promo apply. Its id is sent with the order, and a non-null
     * value also triggers the promo analytics event on success.
     */
    private var appliedPromo: PromoCodeApply? = null
    /**
     * Built in init before the loaders start, so that state reads inside their coroutines see the
     * payload's points and the prefilled bonus input.
     */
    private val initialState: OrderCheckoutUiState
    init {
        initialState =
            OrderCheckoutUiState(
                pointsForRedeem = payload.pointsForRedeem,
                redeemInput =
                OrderCheckoutUiState.RedeemInputState(
                    redeemValue = payload.pointsForRedeem.availableBonuses.toString(),
                ),
                canRedeemBonuses = getShopUseCase.getCurrentShop()?.partner?.canRedeemBonuses ?: false,
            )
        // Starts equal to all available bonuses, matching the prefilled redeemValue text above.
        bonusesToUse = payload.pointsForRedeem.availableBonuses
        loadShipmentDates()
        checkPromoCodeAvailability()
        observeCart()
    }
    override fun createInitialState(): OrderCheckoutUiState = initialState

    /**
     * Throwables handed to onError by the base class are shown the same way as the errors caught
     * below.
     */
    override fun onError(ex: Throwable) {
        addUiEvent(OrderCheckoutUiEvent.ProcessError(ex))
    }

    override fun onAction(uiAction: OrderCheckoutAction) {
        when (uiAction) {
            is OrderCheckoutAction.BonusesInputChanged -> onBonusesInputChanged(uiAction.value)
            is OrderCheckoutAction.ItemSelected -> onItemSelected(uiAction.item)
            is OrderCheckoutAction.PromoCodeChanged -> onPromoCodeChanged(uiAction.code)
            OrderCheckoutAction.BonusesSwitched -> onBonusesSwitched()
            OrderCheckoutAction.ApplyPromoCode -> applyPromoCode()
            OrderCheckoutAction.ShowContracts -> buildContractItems()
            OrderCheckoutAction.ShowPayments -> buildBonusItems()
            OrderCheckoutAction.ShowDates -> buildDateItems()
            // Only the user's own confirmation arrives with force = false. The forced path is
            // taken from the unused-bonuses dialog.
            OrderCheckoutAction.ConfirmOrder -> confirmOrder(false)
        }
    }

    /**
     * Parses the bonus text, clamps it and writes back the corrected text. For example, with 300
     * available, typing "450" shows "300" and sets bonusesToUse to 300.
     */
    private fun onBonusesInputChanged(input: String) {
        val currentInput = readOnlyState.value.redeemInput.redeemValue
        // When the field shows exactly "0", leading zeros are stripped from the new input, so
        // typing 5 after the 0 gives "05", then "5".
        val sanitizedInput = if (currentInput == "0") input.trimStart('0') else input
        val newValue = sanitizedInput.toIntOrNull()
        // Text that does not parse is passed to orZero instead of being clamped.
        val correctBonuses = newValue?.let { clampBonuses(it) }.orZero()
        updateState {
            it.copy(
                redeemInput =
                it.redeemInput.copy(
                    redeemValue = correctBonuses.toString(),
                ),
            )
        }
        AppMetricaReporter.reportEventWithParam(AnalyticsEvent.LOYALTY_SYSTEM_BONUSES_INPUT_CHANGED, getPartnerName())
        bonusesToUse = correctBonuses
        // Debounces the promo re-apply by 500 ms. The promo request carries the bonus amount, so
        // it is sent again only once typing pauses and only if a code has been entered.
        promoCheckJob?.cancel()
        promoCheckJob =
            scope.launch {
                delay(500)
                if (readOnlyState.value.promoCodeState.value.isNotEmpty()) {
                    applyPromoCode()
                }
            }
    }

    /**
     * Marks the tapped option as selected and clears every other option of the same kind.
     * Contracts are matched by id, payments by equality and dates by their date field. Nothing is
     * saved until the dialog's positive button calls saveOrderOption.
     */
    private fun onItemSelected(selectableItem: DialogItem) {
        val currentDialog = readOnlyState.value.dialog ?: return
        when (currentDialog.type) {
            is OrderDialogType.OrderOptions -> {
                val updatedOptions =
                    currentDialog.type.options.map { option ->
                        when {
                            selectableItem is DialogItem.ContractDialogItem &&
                                option is DialogItem.ContractDialogItem -> {
                                option.copy(isSelected = selectableItem.item.id == option.item.id)
                            }

                            selectableItem is DialogItem.PaymentDialogItem &&
                                option is DialogItem.PaymentDialogItem -> {
                                option.copy(isSelected = selectableItem.item == option.item)
                            }

                            selectableItem is DialogItem.ShipmentDateDialogItem &&
                                option is DialogItem.ShipmentDateDialogItem -> {
                                option.copy(isSelected = selectableItem.item.date == option.item.date)
                            }

                            else -> option
                        }
                    }
                updateState {
                    it.copy(dialog = currentDialog.copy(type = currentDialog.type.copy(options = updatedOptions)))
                }
            }

            else -> Unit
        }
    }

    /**
     * Cancels any apply in flight, so a response for the old code cannot overwrite the state after
     * the user edits it.
     */
    private fun onPromoCodeChanged(code: String) {
        promoApplyJob?.cancel()
        // Editing an applied code drops it and reverts the shown cart to the last observed cart.
        // If no cart was observed yet, the current cartModel is kept.
        if (appliedPromo != null) {
            appliedPromo = null
            updateState {
                it.copy(
                    cartModel = cart ?: it.cartModel,
                )
            }
        }
        // Builds a fresh PromoCodeState from only the value and visibility, so the loading, error,
        // applied, gift and message fields take that class's defaults. The code is cut to 25
        // characters.
        updateState {
            it.copy(
                promoCodeState = OrderCheckoutUiState.PromoCodeState(value = code.take(25), isVisible = true),
            )
        }
    }

    /**
     * Sends the trimmed code together with the bonus amount and stores the resulting cart, gift
     * and message.
     */
    private fun applyPromoCode() {
        promoApplyJob?.cancel()
        promoApplyJob =
            scope.launch {
                updateState {
                    it.copy(
                        promoCodeState =
                        it.promoCodeState.copy(
                            isLoading = true,
                            isError = false,
                            supportingText = null,
                        ),
                    )
                }
                try {
                    // The code and the bonus amount are read when the coroutine runs, not when it
                    // is launched, so the latest input is used.
                    val promoCode = readOnlyState.value.promoCodeState.value.trim()
                    // Bonuses are sent only while redeeming is switched on and the amount is above
                    // zero. Otherwise the amount goes through orZero.
                    val bonus = bonusesToUse.takeIf { readOnlyState.value.redeemInput.shouldRedeem && it > 0 }.orZero()
                    val state = applyPromoCodeUseCase.execute(promoCode, bonus)
                    appliedPromo = state
                    updateState {
                        it.copy(
                            cartModel = appliedPromo?.cartModel ?: it.cartModel,
                            promoCodeState =
                            it.promoCodeState.copy(
                                isLoading = false,
                                isApplied = true,
                                gift = appliedPromo?.gift,
                                supportingText = appliedPromo?.message,
                            ),
                        )
                    }
                    AppMetricaReporter.reportEventWithParam(
                        AnalyticsEvent.ORDER_CHECKOUT_PROMOCODE_APPLIED,
                        getPartnerName(),
                    )
                } catch (ex: Throwable) {
                    // A cancellation caused by a newer apply or a code edit is ignored, so it
                    // leaves the state to the newer request.
                    if (ex !is CancellationException) {
                        // Failures fall into three cases. An IOException shows the no-internet
                        // placeholder with a retry that calls this method again. A
                        // SwnnApiException whose isErrorCode is false counts as a rejection of the
                        // code: its message is shown inline, the applied promo and gift are
                        // cleared and the cart reverts. Any other error is sent as ProcessError
                        // and the applied flag and gift stay as they were.
                        val noInternet = ex is IOException
                        val isOk =
                            ex is SwnnApiException &&
                                !ex.isErrorCode
                        AppMetricaReporter.reportEventWithParam(
                            AnalyticsEvent.ORDER_CHECKOUT_PROMOCODE_NOT_APPLIED,
                            getPartnerName(),
                        )
                        if (isOk) {
                            appliedPromo = null
                        }
                        // The placeholder is reset to null on every non-network failure, so a
                        // rejection clears an earlier no-internet placeholder.
                        updateState {
                            it.copy(
                                placeholder = if (noInternet) Placeholder.NoInternet(onRetryClick = ::applyPromoCode) else null,
                                promoCodeState =
                                it.promoCodeState.copy(
                                    isLoading = false,
                                    isError = isOk,
                                    isApplied = it.promoCodeState.isApplied && !isOk,
                                    gift = if (isOk) null else it.promoCodeState.gift,
                                    supportingText = if (isOk) ex.message else null,
                                ),
                                cartModel = if (isOk) cart else it.cartModel,
                            )
                        }
                        if (!noInternet && !isOk) {
                            addUiEvent(
                                OrderCheckoutUiEvent.ProcessError(ex),
                            )
                        }
                    }
                }
            }
    }

    /**
     * Toggles redeeming, then re-applies any entered code. applyPromoCode reads shouldRedeem
     * inside its coroutine, so the request uses the new switch value.
     */
    private fun onBonusesSwitched() {
        updateState {
            it.copy(
                redeemInput =
                it.redeemInput.copy(
                    shouldRedeem = !it.redeemInput.shouldRedeem,
                ),
            )
        }
        if (readOnlyState.value.promoCodeState.value.isNotEmpty()) {
            applyPromoCode()
        }
        // Analytics fire only when redeeming is switched on.
        if (readOnlyState.value.redeemInput.shouldRedeem) {
            AppMetricaReporter.reportEventWithParam(
                AnalyticsEvent.ORDER_CHECKOUT_BONUSES_INPUT_SWITCH,
                getPartnerName(),
            )
        }
    }

    /**
     * Opens the options dialog with every loaded date. The one equal to the current shippingDate
     * is pre-selected.
     */
    private fun buildDateItems() {
        showItems(readOnlyState.value.shippingDates.map { date ->
            DialogItem.ShipmentDateDialogItem(
                isSelected = date == readOnlyState.value.shippingDate,
                item = date,
            )
        })
    }

    /**
     * Same pattern as buildDateItems, for the payment types of the current contract.
     */
    private fun buildBonusItems() {
        showItems(readOnlyState.value.paymentTypes.map { payment ->
            DialogItem.PaymentDialogItem(
                isSelected = payment == readOnlyState.value.paymentType,
                item = payment,
            )
        })
    }

    /**
     * Positive action of the Confirm dialog: closes it and starts the order.
     */
    private fun onDialogConfirmed() {
        closeDialog()
        placeOrder()
    }

    /**
     * Commits the selected option from the open options dialog and closes it. If no option is
     * selected or the dialog is of another type, it returns early and the dialog stays open.
     */
    private fun saveOrderOption() {
        val currentDialog = readOnlyState.value.dialog ?: return
        when (currentDialog.type) {
            is OrderDialogType.OrderOptions -> {
                val item = currentDialog.type.options.firstOrNull { it.isSelected } ?: return
                when (item) {
                    is DialogItem.ContractDialogItem -> updateState {
                        it.copy(
                            paymentTypes = item.item.paymentTypes,
                            contractType = item.item,
                            paymentType = item.item.paymentTypes.firstOrNull(),
                            dialog = null,
                        )
                    }

                    is DialogItem.PaymentDialogItem -> updateState {
                        it.copy(
                            paymentType = item.item,
                            dialog = null,
                        )
                    }

                    is DialogItem.ShipmentDateDialogItem -> updateState {
                        it.copy(
                            shippingDate = item.item,
                            dialog = null,
                        )
                    }
                }
            }

            else -> {
                return
            }
        }
        // Only reached after a choice was committed. Any entered code is then re-applied.
        if (readOnlyState.value.promoCodeState.value.isNotEmpty()) {
            applyPromoCode()
        }
    }

    /**
     * Positive action of the unused-bonuses dialog. redeemInput is taken from the passed state
     * rather than from the current one, with shouldRedeem forced to true, and the dialog is closed
     * in the same update.
     */
    private fun onBonusesSwitchConfirmed(state: OrderCheckoutUiState) {
        updateState {
            it.copy(
                dialog = null,
                redeemInput =
                state.redeemInput.copy(
                    shouldRedeem = true,
                ),
            )
        }
        if (readOnlyState.value.promoCodeState.value.isNotEmpty()) {
            applyPromoCode()
        }
        AppMetricaReporter.reportEventWithParam(
            AnalyticsEvent.ORDER_CHECKOUT_BONUSES_INPUT_SWITCH_FROM_DIALOG,
            getPartnerName(),
        )
    }

    /**
     * Same pattern as buildDateItems, for contracts. Equality with the current contractType
     * decides the pre-selection.
     */
    private fun buildContractItems() {
        showItems(readOnlyState.value.contractTypes.map { contract ->
            DialogItem.ContractDialogItem(
                isSelected = contract == readOnlyState.value.contractType,
                item = contract,
            )
        })
    }

    /**
     * Negative action of the unused-bonuses dialog. The order flow continues without asking about
     * bonuses again.
     */
    private fun forceBonusesUpdate() {
        confirmOrder(true)
    }

    private fun closeDialog() {
        updateState {
            it.copy(
                dialog = null,
            )
        }
    }

    /**
     * Shows the promo field only when the check returns true. A failure hides it silently, with no
     * error event.
     */
    private fun checkPromoCodeAvailability() {
        scope.launch {
            try {
                val isAvailable = getAvailabilityPromoCodeUseCase.execute()
                updateState {
                    it.copy(
                        promoCodeState =
                        OrderCheckoutUiState.PromoCodeState(
                            isVisible = isAvailable,
                        ),
                    )
                }
            } catch (ex: Throwable) {
                updateState {
                    it.copy(
                        promoCodeState =
                        OrderCheckoutUiState.PromoCodeState(
                            isVisible = false,
                        ),
                    )
                }
            }
        }
    }

    private fun getPartnerName(): String = getPartnerNameUseCase.partnerName

    /**
     * Refreshes the redeemable points after a failed order and re-clamps the working amount to the
     * new limit. For example, if bonusesToUse was 300 and availableBonuses is now 200, both
     * bonusesToUse and the shown text become 200. The text is rewritten only when the clamp
     * changed the value.
     */
    private fun loadPointsForRedeem() {
        scope.launch {
            try {
                updateState {
                    it.copy(isLoading = true)
                }
                val pointsForRedeem = getPointsForRedeemUseCase()
                updateState {
                    it.copy(
                        pointsForRedeem = pointsForRedeem,
                        isLoading = false,
                    )
                }
                val previousBonusesToUse = bonusesToUse
                bonusesToUse = clampBonuses(bonusesToUse)
                if (previousBonusesToUse != bonusesToUse) {
                    updateState {
                        it.copy(
                            redeemInput =
                            it.redeemInput.copy(
                                redeemValue = bonusesToUse.toString(),
                            ),
                        )
                    }
                }
            } catch (ex: Throwable) {
                updateState { it.copy(isLoading = false) }
                addUiEvent(OrderCheckoutUiEvent.ProcessError(ex))
            }
        }
    }

    /**
     * Limits a bonus count to the range 0..availableBonuses of the current state. For example,
     * with 300 available, -5 gives 0, 450 gives 300 and 120 stays 120.
     */
    private fun clampBonuses(correctBonuses: Int): Int {
        val available = readOnlyState.value.pointsForRedeem.availableBonuses
        val value =
            when {
                correctBonuses < 0 -> 0
                correctBonuses > available -> available
                else -> correctBonuses
            }
        return value
    }

    /**
     * Disables the order button while the request runs and enables it again only on failure.
     */
    private fun placeOrder() {
        scope.launch {
            try {
                updateState {
                    it.copy(
                        isLoading = true,
                        isMakeOrderButtonEnabled = false,
                    )
                }
                // A missing date, contract or payment type is sent as an empty string, and a
                // missing promo as an empty id.
                val orderId =
                    makeOrderUseCase.createOrder(
                        readOnlyState.value.shippingDate?.date.orEmpty(),
                        readOnlyState.value.contractType?.id.orEmpty(),
                        readOnlyState.value.paymentType.orEmpty(),
                        bonusesToUse.takeIf {
                            // Bonuses are sent only when the shop allows redeeming, the switch is
                            // on and the amount is positive. Otherwise null is sent.
                            readOnlyState.value.canRedeemBonuses &&
                                readOnlyState.value.redeemInput.shouldRedeem &&
                                bonusesToUse > 0
                        },
                        appliedPromo?.id.orEmpty(),
                    )
                updateState { it.copy(isLoading = false) }
                clientInteractor.isOrderCreated = true
                AppMetricaReporter.reportEventWithParam(AnalyticsEvent.BUTTON_PLACE_ORDER_CLICK, getPartnerName())
                if (appliedPromo != null) {
                    AppMetricaReporter.reportEventWithParam(
                        AnalyticsEvent.ORDER_CHECKOUT_WITH_PROMOCODE,
                        getPartnerName(),
                    )
                }
                // Stops this screen's cart collection before the app-scope cart fetch starts. Cart
                // emissions after the order then no longer reach cart or the state.
                cartJob?.cancel()
                fetchCartOnAppScopeUseCase.start(errorHandler = {
                    ErrorLogger.logError(it)
                })
                // The order id returned by createOrder is passed to the UI as the success message.
                addUiEvent(
                    OrderCheckoutUiEvent.OnMakeOrderSuccess(
                        message = orderId,
                    ),
                )
            } catch (ex: Throwable) {
                updateState {
                    it.copy(
                        isLoading = false,
                        isMakeOrderButtonEnabled = true,
                    )
                }
                addUiEvent(OrderCheckoutUiEvent.ProcessError(ex))
                // Points are reloaded because the failed order may have been rejected over the
                // bonus amount. bonusesToUse is re-clamped against the fresh value.
                loadPointsForRedeem()
            }
        }
    }

    /**
     * Title and button texts come from the server's alert. Confirming places the order directly
     * and skips the Confirm dialog.
     */
    private fun showClosedContractAlert(closedContractAlert: ShipmentDates.ClosedContractSelectedAlert) {
        updateState {
            it.copy(
                dialog =
                Dialog(
                    title = closedContractAlert.title,
                    positiveButtonText = closedContractAlert.btnOk,
                    negativeButtonText = closedContractAlert.btnCancel,
                    positiveButtonAction = {
                        closeDialog()
                        placeOrder()
                    },
                    negativeButtonAction = { closeDialog() },
                ),
            )
        }
    }

    /**
     * Last step before the order: the positive button goes through onDialogConfirmed to
     * placeOrder.
     */
    private fun showBonusInfoDialog() {
        updateState {
            it.copy(
                dialog =
                Dialog(
                    type = OrderDialogType.Confirm,
                    positiveButtonAction = { onDialogConfirmed() },
                    negativeButtonAction = { closeDialog() },
                ),
            )
        }
    }

    /**
     * Picks the dialog to show before placing the order. For example, with canRedeemBonuses true,
     * 120 available and the switch off, an unforced call opens the unused-bonuses dialog.
     * Declining it calls this again with force = true, which skips that check. When contracts
     * exist, a selected closed contract shows the closed-contract alert if one was loaded, and
     * otherwise the Confirm dialog is shown. When contracts exist but none is selected, no dialog
     * is opened.
     */
    private fun confirmOrder(force: Boolean) {
        val state = readOnlyState.value
        if (!force && state.canRedeemBonuses && state.pointsForRedeem.availableBonuses > 0 && !state.redeemInput.shouldRedeem) {
            showBonusesDialog()
        } else if (state.contractTypes.isNotEmpty()) {
            state.contractType?.let { contract ->
                if (closedContractAlert != null && contract.isClosed) {
                    showClosedContractAlert(closedContractAlert!!)
                } else {
                    showBonusInfoDialog()
                }
            }
        } else {
            showBonusInfoDialog()
        }
    }

    /**
     * Opens the generic options dialog. Positive commits through saveOrderOption and negative
     * closes without saving.
     */
    private fun showItems(items: List<DialogItem>) {
        updateState {
            it.copy(
                dialog =
                Dialog(
                    type = OrderDialogType.OrderOptions(options = items),
                    positiveButtonAction = { saveOrderOption() },
                    negativeButtonAction = { closeDialog() },
                ),
            )
        }
    }

    /**
     * Asks whether to spend the unused bonuses. Positive turns redeeming on, and negative
     * continues with the forced confirmation.
     */
    private fun showBonusesDialog() {
        updateState {
            it.copy(
                dialog =
                Dialog(
                    type = OrderDialogType.UnusedBonuses,
                    positiveButtonAction = { onBonusesSwitchConfirmed(it) },
                    negativeButtonAction = { forceBonusesUpdate() },
                ),
            )
        }
    }

    /**
     * Requests dates, passing whether the points include goods for bonuses with a count above
     * zero. The placeholder is cleared first so a retry starts clean.
     */
    private fun loadShipmentDates() {
        scope.launch {
            try {
                updateState { it.copy(isLoading = true, placeholder = null) }
                val result =
                    getShipmentDatesUseCase.getShipmentDates(
                        readOnlyState.value.pointsForRedeem.goodsForBonuses != null &&
                            readOnlyState.value.pointsForRedeem.goodsForBonuses!! > 0,
                    )
                val currentDate = readOnlyState.value.shippingDate
                val currentContract = readOnlyState.value.contractType
                val currentPaymentType = readOnlyState.value.paymentType
                var selectedDates: ShipmentDates.Date? = null
                var contractType: ShipmentDates.Contract? = null
                var paymentType: String? = null
                var paymentTypes = emptyList<String>()
                closedContractAlert = result.closedContractSelectedAlert
                // Without a default date, contract, payment type and date all stay null, the order
                // button is disabled and the default-date error alert is shown.
                var isNoDefaultDate = result.defaultDate == null
                if (!isNoDefaultDate) {
                    if (result.contracts.isNotEmpty()) {
                        // Keeps the previously chosen contract when one with the same name still
                        // exists. Otherwise the contract marked byDefault is taken.
                        val item =
                            result.contracts.firstOrNull { it.name == currentContract?.name }
                                ?: result.contracts.firstOrNull { it.byDefault }
                        if (item != null) {
                            contractType = item
                            paymentTypes = item.paymentTypes
                            // Keeps the previous payment type if the chosen contract still offers
                            // it, otherwise falls back to the contract's first type.
                            paymentType =
                                item.paymentTypes.firstOrNull { currentPaymentType == it }
                                    ?: item.paymentTypes.firstOrNull()
                        } else {
                            // Neither a name match nor a default exists, so the first contract is
                            // used.
                            result.contracts.firstOrNull()?.let { contract ->
                                contractType = contract
                                paymentTypes = contract.paymentTypes
                                paymentType = contract.paymentTypes.firstOrNull()
                            }
                        }
                    }
                    // если даты нет или её нет в списке, берётся дата по умолчанию
                    if (currentDate == null ||
                        !result.dates.contains(currentDate)
                    ) {
                        selectedDates = result.defaultDate
                    }
                }
                updateState {
                    it.copy(
                        isLoading = false,
                        shippingDates = result.dates,
                        contractTypes = result.contracts,
                        paymentTypes = paymentTypes,
                        isMakeOrderButtonEnabled = !isNoDefaultDate,
                        shippingDate = selectedDates,
                        contractType = contractType,
                        paymentType = paymentType,
                        isErrorDefaultDateAlertVisible = isNoDefaultDate,
                    )
                }
            } catch (ex: Throwable) {
                updateState {
                    it.copy(
                        isLoading = false,
                        placeholder =
                        if (ex is IOException) {
                            // Network errors show the retry placeholder, which calls this loader
                            // again. Every other error goes to the UI as ProcessError instead.
                            Placeholder.NoInternet(onRetryClick = ::loadShipmentDates)
                        } else {
                            null
                        },
                    )
                }
                if (ex !is IOException) {
                    addUiEvent(OrderCheckoutUiEvent.ProcessError(ex))
                }
            }
        }
    }

    /**
     * Each cart emission is stored in cart as the baseline for reverting a promo and is shown at
     * once. The job is kept so that placeOrder can stop it.
     */
    private fun observeCart() {
        cartJob =
            getCartFlowUseCase.getCartFlow().onEach { cartModel ->
                cart = cartModel
                updateState { it.copy(cartModel = cartModel) }
            }.launchIn(scope)
    }
}
