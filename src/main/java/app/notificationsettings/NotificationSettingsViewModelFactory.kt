package app.notificationsettings

import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload

/** Builds the notification settings screen's view model for the shop that the payload names. */
fun interface NotificationSettingsViewModelFactory {
    fun create(payload: NotificationSettingsPayload): NotificationSettingsViewModel
}
