package contact

import app.mvi.UiEvent

/** What the user does on the contact screen (ContactScreen sends these to ContactViewModel). */
sealed class ContactUiAction : UiEvent {
    data class NameChanged(val value: String) : ContactUiAction()
    data class InnChanged(val value: String) : ContactUiAction()
    data class DigitsChanged(val value: String) : ContactUiAction()
    data object Submit : ContactUiAction()
}
