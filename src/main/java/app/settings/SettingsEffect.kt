/*
 * Enumerates the settings screen's requests as a sealed hierarchy under UiEvent2, so a when
 * expression can cover every case without an else branch.
 */
package app.settings

import app.mvi.UiEvent2

sealed class SettingsEffect : UiEvent2() {

    data class OpenNotificationSettings(
        val shopId: String,
        val shopName: String,
    ) : SettingsEffect()

    data object RestartApp : SettingsEffect()

    data class ShowShopRenamedSnackbar(val message: String) : SettingsEffect()

    data class ShowShopDeletedSnackbar(val message: String) : SettingsEffect()

    data object OpenOnboarding : SettingsEffect()

    data object OpenRegistration : SettingsEffect()
}
