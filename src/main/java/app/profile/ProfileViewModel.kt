/*
 * Drives a profile screen by turning each ProfileEvent click into analytics reports,
 * ProfileUiState updates and one-off ProfileAction UI events. Construction fetches the badge
 * count, loads font fixing info and subscribes to the shop flow. Every shop flow emission restarts
 * the unread-count collector, reloads the partner name, refills the phone, agent and version
 * fields and reloads the share text. Confirmations are kept as a Dialog in state whose button
 * callbacks call back into clearDialog, clearAppCache or logout. Each background step is wrapped
 * in runCatching, so failures are logged or turned into reset loading flags rather than thrown.
 */
package app.profile

import app.config.ConfigValueProvider
import app.di.providers.ResetAppUseCase
import app.factory2.FontFixingInfoProvider
import app.factory2.ShopRefresher
import app.factory3.IsBelviDorAvailableUseCase
import app.factory4.FenmeNiaClearer
import app.factory4.FenmeNiaObserver
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import app.session.AgentCodeProvider
import app.session.LogoutCleaner
import app.session.ShareTextLoader
import app.session.UserPhoneProvider
import usecase.GetShareAppInfoUseCase
import app.shop2.ShopFlowProvider
import gb.cydatra.pro.domain.model.ShareAppSource
import gb.cydatra.pro.ui.model.dialog.Dialog
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.ProfileDialogType
import repository.AppInfo

class ProfileViewModel(
    private val applicationScope: CoroutineScope,
    private val unreadMessagesCountFlowUseCase: FenmeNiaObserver,
    private val userPhoneUseCase: UserPhoneProvider,
    private val agentCodeUseCase: AgentCodeProvider,
    private val versionCodeUseCase: AppInfo,
    private val versionNameUseCase: AppInfo,
    private val shareAppTitleUseCase: ShareTextLoader,
    private val shareAppInfoUseCase: GetShareAppInfoUseCase,
    private val clearAppCacheUseCase: ResetAppUseCase,
    private val logoutUseCase: LogoutCleaner,
    private val apiBaseUrlUseCase: ConfigValueProvider,
    private val fontFixingInfoUseCase: FontFixingInfoProvider,
    private val switchFontFixingUseCase: ShopRefresher,
    private val partnerNameUseCase: PartnerNameProvider,
    fetchMessagesBadgeCountUseCase: FenmeNiaClearer,
    getCurrentShopFlowUseCase: ShopFlowProvider,
    private val belviDorAvailableUseCase: IsBelviDorAvailableUseCase,
) : BaseViewModel<ProfileUiState, ProfileAction, ProfileEvent>() {

    /**
     * Holds the running unread-count collection so observeUnreadCount can cancel it before
     * starting another. Without it, every shop flow emission would add one more collector writing
     * fenmeNiaCount.
     */
    private var unreadCountJob: Job? = null

    override fun createInitialState() = ProfileUiState()

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    /**
     * Passed as a parameter of the font fixing analytics event. It keeps its initial value until
     * loadPartnerName's coroutine assigns the partner name.
     */
    private var analyticsLabel = ""

    /**
     * The identity fields and unread count stay at their ProfileUiState defaults until getShopFlow
     * first emits, because startObservers only runs from that collector.
     */
    init {
        fetchMessagesBadgeCountUseCase.fetchBadgeCount()
        loadFontFixingInfo()
        getCurrentShopFlowUseCase.getShopFlow()
            .onEach { startObservers() }
            .launchIn(scope)
    }

    /**
     * Most handlers report analytics and emit a navigation action. Logout and clear cache only
     * show a confirmation dialog; the actual work runs from that dialog's positive button.
     */
    override fun onAction(uiAction: ProfileEvent) {
        when (uiAction) {
            ProfileEvent.OnBalanceClick -> openBalance()
            ProfileEvent.OnEulaClick -> openEula()
            ProfileEvent.OnLogoutClick -> showLogoutDialog()
            ProfileEvent.OnLoyaltyProgramClick -> openLoyaltyBonuses()
            ProfileEvent.OnFenmeNiaClick -> openNotifications()
            ProfileEvent.OnDalteRioClick -> openDalteRio()

            ProfileEvent.OnPrivacyPolicyClick -> openPrivacyPolicy()

            ProfileEvent.OnPurchaseRulesClick -> openPurchaseRules()

            ProfileEvent.OnReportsClick -> openReports()

            ProfileEvent.OnReviewAppClick -> rateApp()

            ProfileEvent.OnSettingsClick -> openSettings()

            ProfileEvent.OnShareAppClick -> shareApp()
            ProfileEvent.OnClearCacheClick -> showClearCacheDialog()
            // The version click does not open anything directly; it asks the UI to show a password
            // check dialog.
            ProfileEvent.OnAppVersionClick -> openPartnerInfo()
            ProfileEvent.OnBelviDorClick -> checkBelviDor()
            ProfileEvent.OnFixedFontClick -> toggleFontFixing()
        }
    }

    private fun clearDialog() {
        updateState { it.resetDialogState() }
    }

    private fun ProfileUiState.resetDialogState(): ProfileUiState = copy(dialog = null)

    /**
     * The assignment runs inside a coroutine, so a font toggle made right after an emission can
     * still report the previous label.
     */
    private fun loadPartnerName() {
        scope.launch {
            analyticsLabel = partnerNameUseCase.partnerName
        }
    }

    private fun openPartnerInfo() {
        addUiEvent(ProfileAction.ShowCheckPasswordDialog)
    }

    private fun openBalance() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.BALANCE
        )
        addUiEvent(ProfileAction.OpenBalanceScreen)
    }

    /**
     * The negative button only drops the dialog. The positive button goes through clearAppCache,
     * which removes the dialog itself in the same update that raises isLoading.
     */
    private fun showClearCacheDialog() {
        val dialog = Dialog(
            type = ProfileDialogType.Confirmation,
            positiveButtonAction = { clearAppCache() },
            negativeButtonAction = { clearDialog() }
        )
        updateState { it.withDialog(dialog) }
    }

    private fun ProfileUiState.withDialog(dialog: Dialog?): ProfileUiState = copy(dialog = dialog)

    private fun clearAppCache() {
        // Runs in the application scope so clearing finishes even if the screen is closed
        applicationScope.launch {
            // isLoading is reset on both the success and failure paths, so a throwing resetApp
            // does not leave the spinner showing.
            runCatching {
                updateState { it.copy(isLoading = true, dialog = null) }
                clearAppCacheUseCase.resetApp()
                AppMetricaReporter.reportEvent(AnalyticsEvent.CLEAR_CACHE)
                updateState { it.copy(isLoading = false) }
            }.onFailure {
                updateState { it.copy(isLoading = false) }
                onError(it)
            }
        }
    }

    /**
     * On success isLoading is never lowered; RestartApp is emitted instead. Only the failure path
     * clears the spinner and leaves the user on the screen.
     */
    private fun logout() {
        scope.launch {
            runCatching {
                updateState { it.copy(isLoading = true, dialog = null) }
                logoutUseCase.clearAll()
                AppMetricaReporter.reportEvent(AnalyticsEvent.LOGOUT)
                addUiEvent(ProfileAction.RestartApp)
            }.onFailure {
                updateState { it.copy(isLoading = false) }
                onError(it)
            }
        }
    }

    private fun openEula() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.EULA
        )
        addUiEvent(ProfileAction.OpenEulaScreen)
    }

    /**
     * The new value is computed from state at click time. Analytics is sent before
     * setFontFixingEnabled, so a click is reported even when saving fails. ApplyFontSettings is
     * emitted only after state holds the saved value.
     */
    private fun toggleFontFixing() = scope.launch {
        runCatching {
            // The new value is derived from the current state, e.g. false becomes true, and is
            // only written back after setFontFixingEnabled succeeds.
            val enabled = !readOnlyState.value.fontFixingEnabled
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.PROFILE_FONT_FIXING_CLICK,
                analyticsLabel,
                if (enabled) UiLabel.PROFILE_FONT_FIXING_ENABLED.getParamValue()
                else UiLabel.PROFILE_FONT_FIXING_DISABLED.getParamValue()
            )
            switchFontFixingUseCase.setFontFixingEnabled(enabled)
            updateState { it.copy(fontFixingEnabled = enabled) }
            addUiEvent(ProfileAction.ApplyFontSettings)
        }.onFailure {
            ErrorLogger.logError(it)
        }
    }

    /**
     * If the check returns true, the refund requests screen opens. If it returns false, a Notice
     * dialog appears whose single button only clears it. A thrown check is logged and no dialog or
     * navigation happens.
     */
    private fun checkBelviDor() {
        scope.launch {
            kotlin.runCatching {
                val isBelviDorAvailable = belviDorAvailableUseCase.isBelviDorAvailable()
                if (isBelviDorAvailable) {
                    AppMetricaReporter.reportEvent(AnalyticsEvent.HONEST_SIGN_REQUESTS_SCREEN)
                    addUiEvent(ProfileAction.OpenRefundRequestsScreen)
                } else {
                    val dialog = Dialog(
                        type = ProfileDialogType.Notice,
                        positiveButtonAction = ::clearDialog
                    )
                    updateState { it.withDialog(dialog) }
                }
            }.onFailure {
                ErrorLogger.logError(it)
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun showLogoutDialog() {
        // This report is sent when the dialog opens, before the user confirms. logout() reports
        // the same event again after clearAll succeeds.
        AppMetricaReporter.reportEvent(AnalyticsEvent.LOGOUT)
        val dialog = Dialog(
            type = ProfileDialogType.ActionConfirmation,
            positiveButtonAction = { logout() },
            negativeButtonAction = { clearDialog() }
        )
        updateState { it.withConfirmDialog(dialog) }
    }

    /**
     * Does the same as withDialog but takes a non-null Dialog.
     */
    private fun ProfileUiState.withConfirmDialog(dialog: Dialog): ProfileUiState =
        copy(dialog = dialog)

    private fun openLoyaltyBonuses() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.LOYALTY_SYSTEM_BONUSES_CLICK)
        addUiEvent(ProfileAction.OpenLoyaltyProgramScreen)
    }

    private fun openDalteRio() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.ORDER_TEMPLATES_CLICK,
            UiLabel.PROFILE
        )
        addUiEvent(ProfileAction.OpenDalteRioScreen)
    }

    private fun openNotifications() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.NOTIFICATIONS
        )
        addUiEvent(ProfileAction.OpenFenmeNiaScreen)
    }

    private fun openPrivacyPolicy() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.PRIVACY_POLICY
        )
        addUiEvent(ProfileAction.OpenPrivacyPolicyScreen)
    }

    private fun openPurchaseRules() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.PURCHASE_RULES,
        )
        addUiEvent(ProfileAction.OpenPurchaseRulesScreen)
    }

    private fun openReports() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.REPORTS
        )
        addUiEvent(ProfileAction.OpenReportsScreen)
    }

    private fun rateApp() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.RATE_APP
        )
        addUiEvent(ProfileAction.OpenReviewAppScreen)
    }

    private fun openSettings() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.SETTINGS
        )
        addUiEvent(ProfileAction.OpenSettingsScreen)
    }

    /**
     * isShareAppLoading is raised only around the fetch. If the fetch fails, ShareApp is still
     * emitted, with no argument, so the share action goes ahead with whatever defaults ShareApp
     * declares instead of the fetched info.
     */
    private fun shareApp() {
        AppMetricaReporter.reportEventWithValue(
            AnalyticsEvent.PROFILE,
            UiLabel.SHARE_APP
        )
        scope.launch {
            Result.runCatching {
                updateState { it.copy(isShareAppLoading = true) }
                shareAppInfoUseCase.getShareAppInfo(ShareAppSource.Profile)
            }.onSuccess { info ->
                updateState { it.copy(isShareAppLoading = false) }
                addUiEvent(ProfileAction.ShareApp(info))
            }.onFailure {
                updateState { it.copy(isShareAppLoading = false) }
                addUiEvent(ProfileAction.ShareApp())
                ErrorLogger.logError(it)
            }
        }
    }

    /**
     * The flow use case is called through its invoke operator. Each call yields a fresh flow whose
     * counts overwrite fenmeNiaCount.
     */
    private fun observeUnreadCount() {
        unreadCountJob?.cancel()
        unreadCountJob =
            unreadMessagesCountFlowUseCase()
                .onEach { count -> updateState { it.copy(fenmeNiaCount = count) } }
                .launchIn(scope)
    }

    /**
     * Runs once per shop flow emission. It restarts the unread collector, reloads the partner
     * label, rebuilds the identity fields synchronously and then loads the share text in its own
     * coroutine.
     */
    private fun startObservers() {
        observeUnreadCount()
        loadPartnerName()
        updateState {
            it.buildInitialState()
        }
        // On a share text failure, shareAppTitle is set to null rather than keeping a title from
        // an earlier emission. isLoading is lowered on both paths.
        scope.launch {
            runCatching {
                updateState { it.copy(isLoading = true) }
                shareAppTitleUseCase.loadShareText().also { shareText ->
                    updateState { it.copy(shareAppTitle = shareText, isLoading = false) }
                }
            }.onFailure {
                updateState { it.copy(shareAppTitle = null, isLoading = false) }
            }
        }
    }

    /**
     * Runs inside the updateState lambda, so all five providers are read synchronously at that
     * moment. Every other field of the receiver is carried over unchanged. The version code and
     * version name come from two separate AppInfo instances.
     */
    private fun ProfileUiState.buildInitialState(): ProfileUiState {
        val systemTitle = apiBaseUrlUseCase.getConfigValue()
        val userPhone = userPhoneUseCase.getPhone()
        val agentCode = agentCodeUseCase.agentCode()
        val versionName = versionNameUseCase.getVersionName()
        return copy(
            systemTitle = systemTitle,
            agentCode = agentCode,
            appVersionCode = versionCodeUseCase.getVersionCode(),
            appVersionName = versionName,
            userPhone = userPhone,
        )
    }

    /**
     * One call supplies both the button visibility and the toggle state. On failure the button is
     * hidden and fontFixingEnabled keeps its current value.
     */
    private fun loadFontFixingInfo() {
        scope.launch {
            runCatching {
                val fontInfo = fontFixingInfoUseCase.getFontFixingInfo()

                updateState {
                    it.copy(
                        showFontFixingButton = fontInfo.available,
                        fontFixingEnabled = fontInfo.enabled
                    )
                }
            }.onFailure {
                updateState {
                    it.copy(showFontFixingButton = false)
                }
            }
        }
    }
}
