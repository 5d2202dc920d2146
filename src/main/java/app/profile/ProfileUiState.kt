/*
 * Holds the profile screen's contract. ProfileUiState is an immutable snapshot whose defaults
 * describe an empty screen that is not loading. ProfileEvent carries the taps the screen reports,
 * and ProfileAction carries the one-shot commands going back to the fragment. Every event is a
 * singleton, and every action is one too except ShareApp. The view model comes from the
 * no-argument factory at the end.
 */
package app.profile

import app.mvi.UiEvent
import app.mvi.UiEvent2
import app.mvi.UiState
import gb.cydatra.pro.domain.model.ShareAppInfo
import gb.cydatra.pro.ui.model.dialog.Dialog

/** What the profile screen shows. */
data class ProfileUiState(
    val systemTitle: String = "",
    val agentCode: Int = 0,
    val appVersionCode: Int = 0,
    val appVersionName: String = "",
    val userPhone: String = "",
    val serverUrl: String = "",
    val fenmeNiaCount: Long = 0,
    val shareAppTitle: String? = null,
    val isLoading: Boolean = false,
    val isShareAppLoading: Boolean = false,
    val showFontFixingButton: Boolean = false,
    val fontFixingEnabled: Boolean = false,
    val dialog: Dialog? = null,
) : UiState

/** What the user does on the profile screen. */
sealed interface ProfileEvent : UiEvent {
    /**
     * Each event is a plain object, so it is a singleton compared by identity and carries no data.
     */
    object OnBalanceClick : ProfileEvent
    object OnEulaClick : ProfileEvent
    object OnLogoutClick : ProfileEvent
    object OnLoyaltyProgramClick : ProfileEvent
    object OnFenmeNiaClick : ProfileEvent
    object OnDalteRioClick : ProfileEvent
    object OnPrivacyPolicyClick : ProfileEvent
    object OnPurchaseRulesClick : ProfileEvent
    object OnReportsClick : ProfileEvent
    object OnReviewAppClick : ProfileEvent
    object OnSettingsClick : ProfileEvent
    object OnShareAppClick : ProfileEvent
    object OnClearCacheClick : ProfileEvent
    object OnAppVersionClick : ProfileEvent
    object OnBelviDorClick : ProfileEvent
    object OnFixedFontClick : ProfileEvent
}

/** The profile view model's one-shot events for the fragment. */
sealed class ProfileAction : UiEvent2() {
    object OpenBalanceScreen : ProfileAction()
    object OpenEulaScreen : ProfileAction()
    object OpenLoyaltyProgramScreen : ProfileAction()
    object OpenDalteRioScreen : ProfileAction()
    object OpenFenmeNiaScreen : ProfileAction()
    object OpenPrivacyPolicyScreen : ProfileAction()
    object OpenPurchaseRulesScreen : ProfileAction()
    object OpenRefundRequestsScreen : ProfileAction()
    object OpenReportsScreen : ProfileAction()
    object OpenReviewAppScreen : ProfileAction()
    object OpenSelectShopScreen : ProfileAction()
    object OpenSettingsScreen : ProfileAction()
    /**
     * ShareApp is a plain class rather than a data class, so two ShareApp actions with the same
     * info are not equal. The info may be null, which is its default.
     */
    class ShareApp(val shareAppInfo: ShareAppInfo? = null) : ProfileAction()
    object RestartApp : ProfileAction()
    object ShowCheckPasswordDialog : ProfileAction()
    object ApplyFontSettings : ProfileAction()
}

/** Builds the profile screen's view model. */
fun interface ProfileViewModelAssistedFactory {
    /**
     * Takes no arguments, unlike the shown factories for other screens, which are handed a
     * payload.
     */
    fun create(): ProfileViewModel
}
