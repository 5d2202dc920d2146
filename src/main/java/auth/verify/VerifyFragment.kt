/*
 * Hosts the Verify screen as Compose content inside a view-binding fragment and routes the
 * screen's events to error handling or navigation. newInstance stores a VerifyPayload in the
 * arguments, and the lazy payload reads it back for the assisted factory that builds
 * VerifyViewModel. initViews injects that factory, so injection must happen before viewModel is
 * first read. setupUi feeds the view model's state and an SmsRetrieverUtils from the app component
 * into the Verify composable.
 */
package auth.verify

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.Scaffold
import gb.cydatra.pro.App
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.auth.AuthTarget
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import javax.inject.Inject
import sms.SmsRetrieverUtils

class VerifyFragment :
    BaseBindingFragment<FragmentComposeBinding, VerifyUiState, AuthEvent, VerifyAction, VerifyViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    @Inject
    lateinit var assistedFactory: VerifyViewModel.AssistedFactory

    override val viewModel: VerifyViewModel by viewModels {
        // This factory ignores modelClass and returns the assisted-built view model for any
        // request, so the cast holds only while the requested type is VerifyViewModel.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    private val payload: VerifyPayload by lazy {
        // On API 33 and up the typed getParcelable is used; older versions fall back to the
        // deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(PAYLOAD_KEY, VerifyPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(PAYLOAD_KEY)
        }
        // A missing argument throws NullPointerException at the !! and an argument of another type
        // throws ClassCastException.
        parcelable!! as VerifyPayload
    }

    private val dependencies: SmsRetrieverUtils by lazy {
        // Any null link in this chain ends in an IllegalStateException.
        App.getInstance()?.component?.getFirst()?.smsRetrieverUtils
            ?: error("App instance is null")
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed even though the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    Verify(
                        uiState = uiState,
                        smsRetrieverUtils = dependencies,
                        setUiAction = ::setUiAction
                    )
                }
            }
        }
    }

    override val defaultUrl: String get() = requireContext().getString(ResourceIds.verify_title)

    override fun handleUiEvent(uiEvent: AuthEvent) {
        when (uiEvent) {
            is AuthEvent.ShowError -> processError(uiEvent.error)
            is AuthEvent.NavigateToDestination -> handleAuthState(uiEvent.destination)
        }
    }

    private fun handleAuthState(destination: AuthTarget) {
        // Host is nullable, so navigation is silently skipped when no host is attached.
        when (destination) {
            is AuthTarget.NotificationSettings -> host?.showNotificationPreferences(
                NotificationSettingsPayload(
                    shopId = destination.shopId,
                    shopName = destination.shopName,
                    authFlow = payload.flow
                )
            )

            AuthTarget.Main -> host?.showContent()
        }
    }

    companion object {
        /**
         * Shared by newInstance when writing and payload when reading.
         */
        private const val PAYLOAD_KEY = "payload"

        @JvmStatic
        fun newInstance(payload: VerifyPayload): VerifyFragment {
            return VerifyFragment().apply {
                arguments = bundleOf(
                    PAYLOAD_KEY to payload
                )
            }
        }
    }
}
