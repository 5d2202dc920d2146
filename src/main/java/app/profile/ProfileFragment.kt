/*
 * Shows the profile screen as Compose content inside a view-binding fragment, backed by a
 * ProfileViewModel built by an injected assisted factory. The view model's read-only state is
 * collected with lifecycle awareness and drawn by Profile and ProfileDialog. User events from the
 * composable go back through setUiAction, and ProfileAction values arriving in handleUiEvent are
 * each turned into a host call, a dialog, an activity recreation or an onboarding launch.
 * assistedFactory must be injected in initViews before the viewModel delegate is first read,
 * because the factory lambda reads it.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ShareAppInfo
import gb.cydatra.pro.domain.model.reports.ReportType
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.utils.UiLabel
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.AppTheme
import app.theme.findActivity
import javax.inject.Inject
import profile.Profile
import profile.ProfileDialog

class ProfileFragment : BaseBindingFragment<FragmentComposeBinding, ProfileUiState, ProfileAction, ProfileEvent, ProfileViewModel>() {

    /**
     * Set by the screen component in initViews and read only when the view model is first created,
     * so an earlier access throws because the property is lateinit.
     */
    @Inject
    lateinit var assistedFactory: ProfileViewModelAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * The viewModels delegate creates the instance on first access and keeps it for the fragment's
     * lifetime, so the factory runs at most once per fragment.
     */
    override val viewModel: ProfileViewModel by viewModels(
        factoryProducer = { createViewModelFactory() }
    )

    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted, so every request returns the assisted factory's
            // ProfileViewModel cast to T.
            return assistedFactory.create() as T
        }
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // The composition is released when the view tree's lifecycle is destroyed, so it does
            // not outlive a view that is torn down while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
    }

    override fun initViews() {
        appComponent.screenComponent().inject(this)
    }

    override fun onDestroyView() {
        // The count is hidden whenever the view goes away and shown again in onResume, so it is
        // visible only while this screen is active.
        host?.showCount(View.GONE)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        host?.showCount(View.VISIBLE)
    }

    @Composable
    private fun renderContent() {
        // Collection pauses below STARTED, so no state is drawn while the fragment is in the
        // background.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()

        AppTheme {
            renderInner(
                state = state
            )
        }
    }

    /**
     * A no-op because the Compose tree reads state directly through renderContent.
     */
    override fun renderState(uiState: ProfileUiState) = Unit

    @Composable
    private fun renderInner(
        state: State<ProfileUiState>
    ) {
        val uiState = state.value

        // Keyed on the fragment, this lambda stays the same across recompositions, so Profile does
        // not receive a new onEvent on every state change.
        val levelPerformAction = remember(this) {
            { event: ProfileEvent ->
                setUiAction(event)
            }
        }

        Profile(
            uiState = uiState,
            onEvent = levelPerformAction
        )

        // This reads the same snapshot as uiState within one composition.
        ProfileDialog(
            dialog = state.value.dialog
        )
    }

    override fun handleUiEvent(uiEvent: ProfileAction) {
        when (uiEvent) {
            ProfileAction.OpenBalanceScreen -> {
                navigateToBalanceReport()
            }

            ProfileAction.OpenEulaScreen -> {
                navigateToSettingsTab()
            }

            ProfileAction.OpenLoyaltyProgramScreen -> {
                navigateToLoyaltySystem()
            }

            ProfileAction.OpenDalteRioScreen -> {
                navigateToDalteRio()
            }

            ProfileAction.OpenFenmeNiaScreen -> {
                navigateToMain()
            }

            ProfileAction.OpenPrivacyPolicyScreen -> {
                navigateToOrders()
            }

            ProfileAction.OpenPurchaseRulesScreen -> {
                navigateToPurchaseRules()
            }

            ProfileAction.OpenRefundRequestsScreen -> {
                navigateToEditProfile()
            }

            ProfileAction.OpenReportsScreen -> {
                navigateToReports()
            }

            ProfileAction.OpenReviewAppScreen -> {
                navigateToHelp()
            }

            ProfileAction.OpenSelectShopScreen -> {
                navigateToSelectShop()
            }

            ProfileAction.OpenSettingsScreen -> {
                navigateToAccount()
            }

            is ProfileAction.ShareApp -> {
                shareApp(
                    shareAppInfo = uiEvent.shareAppInfo
                )
            }

            ProfileAction.RestartApp -> {
                restartApp()
            }

            ProfileAction.ShowCheckPasswordDialog -> {
                // After the input dialog reports ready, refreshData runs, which only hides the
                // host's empty view.
                runWhenReady()
            }

            ProfileAction.ApplyFontSettings -> {
                recreateActivity()
            }

        }
    }

    private fun refreshData() {
        host?.hideEmptyView()
    }

    private fun runWhenReady() {
        showInputDialog(
            onRunWhenReady = {
                refreshData()
            }
        )
    }

    private fun recreateActivity() {
        // If the fragment is detached, context is null and no activity is recreated.
        val activity = context?.findActivity()

        activity?.recreate()
    }

    private fun restartApp() {
        // requireContext throws when the fragment is not attached.
        appComponent.clientComponent.appNavigator().openOnboarding(requireContext())
    }

    private fun shareApp(
        shareAppInfo: ShareAppInfo?
    ) {
        host?.apply {
            // If shareAppInfo or its shareText is null, the default text from resources is used.
            val text = shareAppInfo?.shareText ?: getString(ResourceIds.shareAppDefaultText)

            showPhone(text)
        }
    }

    private fun navigateToHelp() = host?.hideRefresh()

    private fun navigateToMain() = host?.showNoData()

    /**
     * This passes the fixed value 4 to the host badge, and navigateToSettingsTab passes 8.
     */
    private fun navigateToOrders() = host?.showBadge(4)

    private fun navigateToEditProfile() = host?.hideContent()

    private fun navigateToPurchaseRules() = host?.showReport(
        getString(ResourceIds.reportPurchaseRulesTitle),
        ReportType.PURCHASE_RULES
    )

    /**
     * The payload tags the request with UiLabel.PROFILE as the calling screen.
     */
    private fun navigateToSelectShop() = host?.showSelectShop(
        SelectShopPayload(
            screen = UiLabel.PROFILE
        )
    )

    private fun navigateToReports() = host?.showReports(
        ReportsPayload()
    )

    /**
     * fromAvocado is always false when opened from here.
     */
    private fun navigateToDalteRio() = host?.showDalteRio(
        DalteRioPayload(
            fromAvocado = false
        )
    )

    private fun navigateToBalanceReport() = host?.showReport(
        getString(ResourceIds.reportBalanceTitle),
        ReportType.BALANCE
    )

    private fun navigateToAccount() = host?.hideDetails()

    private fun navigateToSettingsTab() = host?.showBadge(8)

    /**
     * The payload carries MetricsData.Profile for the loyalty screen's metrics.
     */
    private fun navigateToLoyaltySystem() = host?.showLoyaltySystem(
        LoyaltySystemPayload(
            metricsData = LoyaltySystemPayload.MetricsData.Profile
        )
    )

    companion object {
        // Takes no arguments, so the fragment needs no arguments bundle.
        @JvmStatic
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
