package contact

import app.mvi.UiEvent

/**
 * One-off effects: showing an error or leaving the screen.
 */
sealed class ContactUiEvent : UiEvent() {
    data class ShowError(val error: Throwable) : ContactUiEvent()
    data object NavigateBack : ContactUiEvent()
}
