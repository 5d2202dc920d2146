package app.notificationsettings

import app.mvi.UiEvent

/**
 * Handled one at a time in the fragment's handleUiEvent.
 */
sealed class NotificationSettingsUiEvent : UiEvent() {
    data class ProcessError(val error: Throwable) : NotificationSettingsUiEvent()

    data object NavigateToMainFromRegistration : NotificationSettingsUiEvent()

    data object CloseScreen : NotificationSettingsUiEvent()
}
