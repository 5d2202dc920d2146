/*
 * Drives an orders screen by turning each UI action into either a copy of OrdersUiState or a
 * one-shot effect, and on creation emits a review or share effect depending on the action returned
 * after an order was created. Orders are loaded into state along with an error, a loading flag and
 * an unshipped-goods flag. A review dialog is built in steps: ShowMessageAction creates it with an
 * id, ShowDialogAction sets its rating, ShowErrorAction sets its input, and ContactUsAction
 * submits it.
 */
package app.order.viewmodel

import app.contactus.ContactUsSubmitter
import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import gb.cydatra.pro.domain.model.Order
import gb.cydatra.pro.domain.model.ShareAppSource
import gb.cydatra.pro.ui.model.dialog.Dialog
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import orders.ReviewDialogType
import usecase.GetShareAppInfoUseCase
import app.orders.GetOrdersUseCase
import app.orders.OrderActionHandler
import app.orders.OrderStatusUpdater

class OrderViewModel(
    private val getOrdersUseCase: GetOrdersUseCase,
    private val getActionAfterCreateOrderUseCase: OrderActionHandler,
    private val getShareAppInfoUseCase: GetShareAppInfoUseCase,
    private val getOrderDriverUseCase: OrderStatusUpdater,
    private val sendPersonReviewUseCase: ContactUsSubmitter,
) : BaseViewModel<OrdersUiState, OrdersEffect, OrderUiAction>() {
    /**
     * Set only after getOrders succeeds, so a failed first load still shows the spinner on the
     * next attempt.
     */
    private var ordersRequested = false

    /**
     * The same instance is returned from createInitialState, so the screen starts in the loading
     * state.
     */
    private val initialState = OrdersUiState(isLoading = true)

    init {
        scope.launch {
            // A null result and Unknown both emit nothing.
            when (val it = getActionAfterCreateOrderUseCase.takeActionAfterOrder()) {
                is ActionAfterCreatedOrder.Review -> addUiEvent(OrdersEffect.LaunchAppReview(it))
                is ActionAfterCreatedOrder.Share -> addUiEvent(OrdersEffect.ShowSharePopup(it))
                null, ActionAfterCreatedOrder.Unknown -> Unit
            }
        }
    }

    override fun createInitialState(): OrdersUiState {
        return initialState
    }

    override fun onAction(uiAction: OrderUiAction) {
        when (uiAction) {
            is OrderUiAction.OrderDetailsAction -> loadDriver(uiAction.order)
            is OrderUiAction.RefreshOrdersAction -> loadOrders(uiAction.refresh)
            OrderUiAction.ShareAppAction -> shareApp()
            is OrderUiAction.ShowMessageAction -> showMessage(uiAction.message)
            is OrderUiAction.ShowDialogAction -> updateDialogCode(uiAction.code)
            is OrderUiAction.ShowErrorAction -> updateDialogMessage(uiAction.message)
            OrderUiAction.ContactUsAction -> sendContactUs()
            OrderUiAction.InitAction -> clearLoading()
        }
    }

    /**
     * Errors routed here become an effect only and leave the state unchanged.
     */
    override fun onError(ex: Throwable) {
        addUiEvent(OrdersEffect.ProcessMinorError(ex))
    }

    /**
     * Only the dialog is dropped; isLoading and any loaded orders stay as they are.
     */
    private fun clearLoading() {
        updateState {
            it.copy(
                dialog = null,
            )
        }
    }

    /**
     * Example: after a successful load with no stored error, refresh=false keeps isLoading false,
     * so the list updates silently. A failure keeps the previous orders and stores the throwable,
     * which forces the spinner on the next call.
     */
    private fun loadOrders(refresh: Boolean) = scope.launch {
        kotlin.runCatching {
            // Show loading on an explicit refresh, after an error or before the first successful load
            updateState { it.copy(isLoading = refresh || it.throwable != null || !ordersRequested) }
            val response = getOrdersUseCase.getOrders()
            ordersRequested = true
            updateState {
                it.copy(
                    isLoading = false,
                    throwable = null,
                    orders = response.orders,
                    hasUnshippedGoods = response.hasUnshippedGoods
                )
            }
        }.onFailure { ex ->
            updateState {
                it.copy(
                    isLoading = false,
                    throwable = ex,
                )
            }
        }
    }

    private fun loadDriver(order: Order) = scope.launch {
        // There is no local catch, so a failing lookup emits no ShowDriverInfo effect.
        val info = getOrderDriverUseCase.getOrderDriver(order.autoId, order.orderIds)
        addUiEvent(
            OrdersEffect.ShowDriverInfo(info)
        )
    }

    /**
     * Only an open Review dialog gets the new input. With no dialog the value is dropped, and any
     * other dialog type is left unchanged.
     */
    private fun updateDialogMessage(message: String) {
        updateState { state ->
            state.copy(
                dialog = state.dialog?.let { dialog ->
                    val dialogType = dialog.type
                    if (dialogType is ReviewDialogType.Review) {
                        dialog.copy(
                            type = dialogType.copy(
                                input = message
                            )
                        )
                    } else {
                        dialog
                    }
                },
            )
        }
    }

    /**
     * Replaces whatever dialog is open with a fresh Review, so a rating or input set earlier is
     * discarded.
     */
    private fun showMessage(message: String) {
        updateState {
            it.copy(
                dialog = Dialog(
                    type = ReviewDialogType.Review(
                        id = message,
                    )
                )
            )
        }
    }

    /**
     * Follows the same rule as updateDialogMessage but writes the rating, so it has no effect
     * before showMessage has created a Review dialog.
     */
    private fun updateDialogCode(code: Int) {
        updateState { state ->
            state.copy(
                dialog = state.dialog?.let { dialog ->
                    val dialogType = dialog.type
                    if (dialogType is ReviewDialogType.Review) {
                        dialog.copy(
                            type = dialogType.copy(
                                rating = code,
                            )
                        )
                    } else {
                        dialog
                    }
                },
            )
        }
    }

    private fun sendContactUs() {
        scope.launch {
            // The dialog is read when the coroutine runs, and it is kept so that it can be
            // restored if sending fails.
            val savedDialog = readOnlyState.value.dialog ?: return@launch
            val dialogType = savedDialog.type
            if (dialogType !is ReviewDialogType.Review) return@launch
            // The dialog is closed while the review is being sent
            updateState { it.copy(isLoading = true, dialog = null) }

            val it = try {
                sendPersonReviewUseCase.sendReview(dialogType.id, dialogType.rating, dialogType.input)
            } catch (ex: Exception) {
                updateState { it.copy(isLoading = false, dialog = savedDialog) }
                throw ex
            }
            updateState {
                it.copy(isLoading = false)
            }
            // The effect carries the message from the send result, and it is emitted only after
            // loading has been cleared.
            addUiEvent(
                OrdersEffect.OnReviewSent(it.message)
            )
        }
    }

    private fun shareApp() = scope.launch {
        // Order is passed as the source, which tells this share request apart from others.
        val info = getShareAppInfoUseCase.getShareAppInfo(ShareAppSource.Order)
        addUiEvent(OrdersEffect.ShareApp(info))
    }
}
