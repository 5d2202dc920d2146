/*
 * User actions sent to the screen's logic: taps, retry, a chosen sort order, a checkbox toggle
 * with its new state, and notice that ratings were submitted.
 */
package ratings

import app.mvi.UiEvent
import gb.cydatra.pro.domain.model.RatingsOrderType

sealed class RatingsIntent : UiEvent {
    data object OnRepeatClick : RatingsIntent()
    data object OnMyRateClick : RatingsIntent()
    data object OnPriviVoClick : RatingsIntent()
    data object OnSortingClick : RatingsIntent()
    data object RatingsSubmitted : RatingsIntent()
    data class OnOrderTypeSelected(val orderType: RatingsOrderType) : RatingsIntent()
    data class OnCheckBoxClick(val isChecked: Boolean) : RatingsIntent()
}
