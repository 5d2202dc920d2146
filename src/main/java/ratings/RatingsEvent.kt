/*
 * One-off effects for the screen to act on once: scrolling the list, opening other screens, or
 * reporting a load failure.
 */
package ratings

import app.mvi.UiEvent2
import gb.cydatra.pro.domain.model.RatingsOrderType

sealed class RatingsEvent : UiEvent2() {
    data object ScrollRatings : RatingsEvent()
    data object OpenMyRateScreen : RatingsEvent()
    data class OnLoadingError(val e: Throwable) : RatingsEvent()
    data object OpenPriviVoScreen : RatingsEvent()
    data class OpenSortingScreen(val orderTypes: List<RatingsOrderType>) : RatingsEvent()
}
