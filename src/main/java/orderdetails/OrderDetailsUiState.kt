/*
 * Immutable screen state for order details: loading and placeholder flags, list rows and group
 * headers, order status, bottom control and cart bar data. The defaults describe a loading screen
 * with no content shown.
 */
package orderdetails

import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.domain.model.OrderStatusType
import gb.cydatra.pro.ui.model.cartwidget.CartBarUiModel
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductTag
import app.mvi.UiState

data class OrderDetailsUiState(
    // ui
    val isLoading: Boolean = true,
    val contentIsVisible: Boolean = false,
    val placeholder: PlaceholderType = PlaceholderType.NONE,
    // data
    val items: List<OrderProductUiModel> = emptyList(),
    val tags: List<OrderProductUiModel.Header> = emptyList(),
    val orderStatus: OrderStatus = OrderStatus.History(OrderStatusType.Unknown.INSTANCE),
    val bottomControl: BottomControl = BottomControl.HiddenControl,
    val searchButtonIsVisible: Boolean = false,
    val isSweetLife: Boolean = false,
    val isHistory: Boolean = false,
    val cartBarData: CartBarUiModel = CartBarUiModel()
) : UiState {
    /**
     * Computed on each read from this copy: true only when isSweetLife is set and the order status
     * reports isOrdered, so the default state gives false.
     */
    val isOrderEditable: Boolean
        get() = isSweetLife && orderStatus.isOrdered

    /**
     * Chooses the bottom panel; only EditOrderControl carries data, a button-visibility flag and a
     * message.
     */
    sealed class BottomControl {
        object LoadingControl : BottomControl()
        object HiddenControl : BottomControl()
        object ClosedControl : BottomControl()
        data class EditOrderControl(
            val buttonIsVisible: Boolean,
            val message: String
        ) : BottomControl()
    }

    enum class PlaceholderType {
        NO_INTERNET,
        NO_ITEMS,
        NONE
    }
}
