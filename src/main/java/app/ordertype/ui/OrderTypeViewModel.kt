/*
 * Loads the order types available for payload.fromSearch at construction, marks the one equal to
 * payload.orderType as selected, and puts them in state. Selections arrive through onAction and go
 * via handleUiAction to applyOrderType. That method either emits CloseScreen, or saves the type
 * through changeSortUseCase and then emits ApplyOrderType.
 */
package app.ordertype.ui

import app.filters2.AvailableOrderTypes
import app.filters2.OrderTypeUpdater
import app.mvi.BaseViewModel
import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.model.ordertype.OrderTypeUiModel
import gb.cydatra.pro.ui.screen.ordertype.OrderTypePayload
import gb.cydatra.pro.utils.logError
import repository.FilterState

class OrderTypeViewModel(
    private val filtersRepository: FilterState,
    private val changeSortUseCase: OrderTypeUpdater,
    private val getOrderTypesUseCase: AvailableOrderTypes,
    private val payload: OrderTypePayload
) : BaseViewModel<OrderTypeUiState, OrderTypeEvent, UiEvent>() {
    private val uiState = OrderTypeUiState()

    override fun createInitialState() = uiState

    init {
        val orderTypes = getOrderTypesUseCase.getOrderTypes(payload.fromSearch)
        // Example: available [A, B, C] with payload type B gives (A, false), (B, true), (C,
        // false); a payload type missing from the list leaves every row unselected.
        val list = orderTypes.map { OrderTypeUiModel(it, payload.orderType == it) }
        updateState { it.copy(orderTypes = list) }
    }

    private fun applyOrderType(it: OrderType) {
        // Picking the type the screen opened with only closes it; nothing is saved.
        if (payload.orderType == it) addUiEvent(OrderTypeEvent.CloseScreen)
        else {
            changeSortUseCase.applyOrderType(it, payload.fromSearch)
            addUiEvent(OrderTypeEvent.ApplyOrderType(it))
        }
    }

    override fun onError(ex: Throwable) {
        logError(ex)
    }

    /**
     * Any other UiEvent fails this cast with ClassCastException.
     */
    override fun onAction(action: UiEvent) = handleUiAction(action as OrderTypeUiAction)

    fun handleUiAction(uiAction: OrderTypeUiAction) {
        when (uiAction) {
            is OrderTypeUiAction.OrderSelected -> applyOrderType(uiAction.orderType)
        }
    }

    /** Builds the view model for the payload's screen (the fragment's assisted factory). */
    fun interface Factory {
        fun create(payload: OrderTypePayload): OrderTypeViewModel
    }
}
