/*
 * Sealed set of UiEvent2 subclasses, so a when over OrdersEffect can be exhaustive; each case
 * wraps exactly one value for its handler: a driver, an action, share info, a throwable or a
 * message.
 */
package app.order.viewmodel

import gb.cydatra.pro.domain.model.ActionAfterCreatedOrder
import gb.cydatra.pro.domain.model.Driver
import gb.cydatra.pro.domain.model.ShareAppInfo
import app.mvi.UiEvent2

sealed class OrdersEffect : UiEvent2() {
    data class ShowDriverInfo(val driver: Driver) : OrdersEffect()
    data class LaunchAppReview(val action: ActionAfterCreatedOrder.Review) : OrdersEffect()
    data class ShowSharePopup(val action: ActionAfterCreatedOrder.Share) : OrdersEffect()
    data class ShareApp(val shareAppInfo: ShareAppInfo) : OrdersEffect()
    data class ProcessMinorError(val error: Throwable) : OrdersEffect()
    data class OnReviewSent(val message: String) : OrdersEffect()
}
