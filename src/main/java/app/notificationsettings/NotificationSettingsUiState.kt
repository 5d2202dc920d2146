/*
 * Immutable screen state rendered by the fragment. A non-null placeholder replaces the settings
 * content, while a non-null dialog is shown over it.
 */
package app.notificationsettings

import app.mvi.UiState
import gb.cydatra.pro.domain.model.notificationsettings.NotificationSetting
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.model.dialog.Dialog

data class NotificationSettingsUiState(
    val loading: Boolean = false,
    val saving: Boolean = false,
    val email: String = "",
    val notificationSettings: List<NotificationSetting> = listOf(),
    val canSaveSettings: Boolean = false,
    val showEmailError: Boolean = false,
    val dialog: Dialog? = null,
    val placeholder: Placeholder? = null,
) : UiState
