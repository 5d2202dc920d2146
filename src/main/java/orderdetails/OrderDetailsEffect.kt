/*
 * Defines the closed set of one-off outputs for the order details screen. They cover navigation to
 * goods, delivery, order editing, product search and the template screen, plus messages, a delete
 * dialog, errors and swipe-refresh setup. Because the class is sealed, a when over it can be
 * exhaustive, so any new subtype needs a branch there.
 */
package orderdetails

import gb.cydatra.pro.domain.model.OrderStatus
import gb.cydatra.pro.ui.model.orderdetails.OrderInfoUiModel
import gb.cydatra.pro.ui.model.orderdetails.ProductsAddedState
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.ui.screen.editorder.EditOrderPayload
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import gb.cydatra.pro.ui.screen.dalterio.velveria.AddProductToOrderTemplatePayload
import app.mvi.UiEffect

sealed class OrderDetailsEffect : UiEffect() {
    data class OpenGoods(
        val article: String,
        val id: String,
        val forBonuses: Boolean,
    ) : OrderDetailsEffect()

    /**
     * status is typed as the Active subtype of OrderStatus, so this effect can only carry an
     * active order's status, alongside two separate edit flags.
     */
    data class ReportActiveOrderEvent(
        val status: OrderStatus.Active,
        val editAvailable: Boolean,
        val canEdit: Boolean,
        val cancellationReason: String,
    ) : OrderDetailsEffect()

    data object ShowGoodForBonusUnavailable : OrderDetailsEffect()
    data object ShowGoodNotFound : OrderDetailsEffect()
    data class ShowOrderInfo(val orderInfo: OrderInfoUiModel) : OrderDetailsEffect()
    data class ShowProductsAdded(val state: ProductsAddedState) : OrderDetailsEffect()
    data class ShowDeleteOrderSuccess(val message: String) : OrderDetailsEffect()
    data object ShowDeleteOrderDialog : OrderDetailsEffect()
    data object SetupSwipeRefresh : OrderDetailsEffect()
    /**
     * The raw Throwable is passed on, which leaves the handling of the error to whatever consumes
     * the effect.
     */
    data class ProcessError(val error: Throwable) : OrderDetailsEffect()

    data class OpenDelivery(val payload: DeliveryPayload) : OrderDetailsEffect()
    data class OpenEditOrder(val payload: EditOrderPayload) : OrderDetailsEffect()
    data class OpenOrderProductSearch(val payload: OrderProductSearchPayload) : OrderDetailsEffect()

    /**
     * Pairs the product payloads with a Source value taken from the same payload type.
     */
    data class OpenAddProductsToOrderTemplateScreen(
        val products: List<AddProductToOrderTemplatePayload.ProductPayload>,
        val source: AddProductToOrderTemplatePayload.Source,
    ) : OrderDetailsEffect()
}
