package bonuslist

import app.mvi.UiEvent2

/**
 * Sent by the view model's onError after isLoading has been cleared.
 */
sealed class BonusListUiEvent : UiEvent2() {
    /**
     * An error to be processed by the screen.
     */
    data class ProcessLoadingError(val e: Throwable) : BonusListUiEvent()
}
