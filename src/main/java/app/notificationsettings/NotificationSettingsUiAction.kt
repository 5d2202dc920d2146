/*
 * User actions sent from the settings screen: saving, editing the email, and changing a setting's
 * notification type or its email toggle, the last two carrying the setting they apply to.
 */
package app.notificationsettings

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting

sealed class NotificationSettingsUiAction : UiAction {
    data object OnSaveClick : NotificationSettingsUiAction()
    data class OnEmailChange(val email: String) : NotificationSettingsUiAction()

    data class OnNotificationTypeSelect(
        val notificationSetting: NotificationSetting,
        val newType: NotificationSetting.Type
    ) : NotificationSettingsUiAction()

    data class OnEmailCheckedChange(
        val notificationSetting: NotificationSetting,
        val checked: Boolean
    ) : NotificationSettingsUiAction()
}
