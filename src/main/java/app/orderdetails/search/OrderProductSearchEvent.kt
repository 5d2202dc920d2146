/*
 * One-off outcomes of tapping a search result: a missing-product error, a bonus-unavailable
 * notice, or opening product details with a payload.
 */
package app.orderdetails.search

import app.mvi.UiEvent2
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload

sealed class OrderProductSearchEvent: UiEvent2() {
    data object GoodNotFoundError: OrderProductSearchEvent()

    data object ShowGoodForBonusUnavailable: OrderProductSearchEvent()

    data class OpenGoods(
        val payload: DetailedProductPayload,
    ): OrderProductSearchEvent()
}
