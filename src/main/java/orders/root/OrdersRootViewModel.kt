/*
 * Fetches the order count on request and copies it into the screen state; actions are ignored and
 * errors go to logError.
 */
package orders.root

import app.mvi.BaseViewModel
import app.mvi.UiAction
import app.mvi.UiEffect
import app.orders.OrderFetcher
import gb.cydatra.pro.utils.logError
import kotlinx.coroutines.launch

class OrdersRootViewModel(private val getBadgesUseCase: OrderFetcher) : BaseViewModel<OrdersRootUiState, UiEffect, UiAction>() {

    /**
     * Created once, so createInitialState returns this same default instance with the count unset.
     */
    private val uiState = OrdersRootUiState()

    override fun createInitialState() = uiState

    override fun onError(ex: Throwable) {
        logError(ex)
    }

    override fun onAction(uiAction: UiAction) {
    }

    fun loadBadges() {
        scope.launch {
            // The fetched count replaces only shouldUpdateBadges; copy keeps every other field of
            // the current state.
            getBadgesUseCase.getOrderCount().let {
                updateState { state ->
                    state.copy(shouldUpdateBadges = it)
                }
            }
        }
    }
}
