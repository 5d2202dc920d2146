package bonuslist

import mvi.UiEvent

/**
 * Sent by the view model's onError after isLoading has been cleared.
 */
sealed class BonusListUiEvent : UiEvent() {
    /**
     * An error to be processed by the screen.
     */
    data class ProcessLoadingError(val e: Throwable) : BonusListUiEvent()
}
