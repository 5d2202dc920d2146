/*
 * One-off events that the fragment routes to error processing or to host content changes.
 */
package app.notificationsettings

import app.mvi.UiEvent2

sealed class NotificationSettingsUiEvent : UiEvent2() {
    data class ProcessError(val error: Throwable) : NotificationSettingsUiEvent()

    data object NavigateToMainFromRegistration : NotificationSettingsUiEvent()

    data object CloseScreen : NotificationSettingsUiEvent()
}
