/*
 * Hosts the settings screen in a Compose view inside a binding-based fragment. Dependencies are
 * injected in initViews, and the lazily created ShopSettingsViewModel is then built through the
 * injected factory. The view collects the ViewModel's read-only state and renders either a
 * placeholder or the settings screen, always followed by the dialog slot, while user actions go
 * back through setUiAction. One-off effects from the ViewModel arrive in handleUiEvent and become
 * navigation calls or snackbars.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import app.res.ResourceIds
import app.theme.Scaffold
import app.settings.dialog.SettingsDialog
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import javax.inject.Inject
import settings.components.SettingsScreen
import ui.components.placeholder.ScreenPlaceholder

internal class SettingsFragment :
  BaseBindingFragment<FragmentComposeBinding, SettingsUiState, SettingsEffect, UiEvent, ShopSettingsViewModel>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
    FragmentComposeBinding::inflate

  /**
   * The delegate builds the ViewModel on first access, so assistedFactory must already be injected
   * by then or the lateinit read throws.
   */
  override val viewModel: ShopSettingsViewModel by viewModels(
    factoryProducer = {
      object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          @Suppress("UNCHECKED_CAST")
          return assistedFactory.create() as T
        }
      }
    },
  )

  override fun initViews() {
    appComponent.fragmentComponent().inject(this)
  }

  @Inject
  lateinit var assistedFactory: ShopSettingsViewModelFactory

  override fun initViewsAndState(savedInstanceState: Bundle?) {
    binding.composeView.apply {
      // Ties disposal of the composition to the fragment's view lifecycle, so the content is torn
      // down whenever the view is destroyed.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        renderSettingsContent()
      }
    }
  }

  @Composable
  internal fun renderSettingsContent() {
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the content below.
    val state: State<SettingsUiState> = viewModel.readOnlyState.collectAsStateWithLifecycle()
    Scaffold {
      renderPlaceholderAndDialog(state)
    }
  }

  @Composable
  private fun renderPlaceholderAndDialog(state: State<SettingsUiState>) {
    // A non-null placeholder replaces the settings screen entirely; the elvis branch runs only
    // when placeholder is null.
    selectState(state).placeholder?.let { placeholder -> ScreenPlaceholder(placeholder) }
      ?: SettingsScreen.showSettings(selectState(state), ::setUiAction)
    // Rendered in both cases, so a dialog can appear over the placeholder too.
    SettingsDialog(selectState(state).dialog, ::setUiAction)
  }

  override fun handleUiEvent(uiEvent: SettingsEffect) {
    // Both OpenOnboarding and RestartApp open onboarding; the host calls do nothing when host is
    // null.
    when (uiEvent) {
      is SettingsEffect.OpenOnboarding -> appComponent.clientComponent.appNavigator().openOnboarding(requireContext())
      is SettingsEffect.OpenRegistration -> host?.showRegisterShop(
        RegisterShopPayload(flow = AuthFlow.RegisterShopFromSettings)
      )
      is SettingsEffect.RestartApp -> appComponent.clientComponent.appNavigator().openOnboarding(requireContext())
      is SettingsEffect.OpenNotificationSettings -> host?.showNotificationSettings(
        NotificationSettingsPayload(shopId = uiEvent.shopId, shopName = uiEvent.shopName)
      )
      is SettingsEffect.ShowShopRenamedSnackbar -> showSnackbarWithDefaults(uiEvent.message, bottomPadding = 68)
      is SettingsEffect.ShowShopDeletedSnackbar -> showSnackbarWithDefaults(uiEvent.message, bottomPadding = 68)
    }
  }

  private fun selectState(state: State<SettingsUiState>): SettingsUiState = state.value

  override val defaultUrl: String get() = getString(ResourceIds.settings_title)

  internal companion object {
    @JvmStatic
    fun newInstance(): SettingsFragment = SettingsFragment()
  }
}
