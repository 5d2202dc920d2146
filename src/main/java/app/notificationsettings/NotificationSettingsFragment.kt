/*
 * Shows the notification settings screen. A parcelable payload from the arguments feeds an
 * injected factory that builds the view model, and the view model's state is rendered with
 * Compose. The composable sends actions back through setUiAction, and one-off view model events go
 * to error handling or to host content changes.
 */
package app.notificationsettings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.theme.Scaffold
import app.ui.dialog.DefaultAppDialog
import app.ui.notifications.NotificationSettings
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import javax.inject.Inject
import ui.components.placeholder.screenPlaceholder

class NotificationSettingsFragment :
    BaseBindingFragment<FragmentComposeBinding, NotificationSettingsUiState, NotificationSettingsUiEvent, NotificationSettingsUiAction, NotificationSettingsViewModel>() {

    /**
     * Use this to create the fragment, because loadPayload requires the payload stored under the
     * "payload" key in the arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(payload: NotificationSettingsPayload): NotificationSettingsFragment =
            NotificationSettingsFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
    }

    @Inject
    lateinit var assistedFactory: NotificationSettingsViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    private val payload: NotificationSettingsPayload by lazy { loadPayload() }

    override val defaultUrl: String
        get() = payload.shopName

    /**
     * The factory lambda reads the lateinit assistedFactory, so the injection in initViews has to
     * run before viewModel is first read.
     */
    override val viewModel: NotificationSettingsViewModel by viewModels {
        viewModelProviderFactoryOf { assistedFactory.create(payload) }
    }

    /**
     * API 33 and later use the typed getParcelable overload, and older releases fall back to the
     * untyped one. The !! throws when no payload is stored.
     */
    private fun loadPayload(): NotificationSettingsPayload =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", NotificationSettingsPayload::class.java)
        } else {
            requireArguments().getParcelable<NotificationSettingsPayload>("payload")
        })!!

    override fun initViews() {
        appComponent.notificationSettingsFragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    // A non-null placeholder replaces the settings content, because also returns
                    // it and the elvis branch is skipped. The dialog below is drawn in both cases.
                    uiState.placeholder?.also {
                        screenPlaceholder(it)
                    } ?: NotificationSettings(
                        uiState = uiState,
                        setUiAction = ::setUiAction
                    )

                    uiState.dialog?.let { DefaultAppDialog(it) }
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: NotificationSettingsUiEvent) {
        when (uiEvent) {
            is NotificationSettingsUiEvent.ProcessError -> processError(uiEvent.error)
            NotificationSettingsUiEvent.NavigateToMainFromRegistration -> dismissDialog()
            NotificationSettingsUiEvent.CloseScreen -> host?.showEmptyState()
        }
    }

    private fun dismissDialog() {
        host?.showContent()
    }
}
