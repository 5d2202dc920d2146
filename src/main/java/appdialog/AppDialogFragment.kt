/*
 * Shows an error dialog built from a Throwable carried in the fragment arguments. showError
 * decides whether to report the throwable, then newInstance stores the payload in a Bundle and
 * shows the fragment. The lazy payload property reads that Bundle back, and the view model factory
 * hands it to the injected provider. The Compose content shows a spinner dialog while the state is
 * loading and the state's dialog otherwise. View model events either open onboarding or dismiss
 * the fragment.
 */
package appdialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.mvi.UiAction
import navigation.AppNavigator
import app.theme.Scaffold
import app.ui.dialog.AppDialog
import app.ui.dialog.DefaultAppDialog
import app.ui.progress.ProgressIndicatorComposable
import reporting.ErrorReporter
import app.network.ConnectionException
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.appdialog.AppDialogPayload
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

class AppDialogFragment : BaseBindingFragment<
        FragmentComposeBinding,
        AppDialogUiState,
        AppDialogUiEvent,
        UiAction,
        AppDialogViewModel>() {

    /**
     * Must be injected in initViews before viewModel is first read, because the factory lambda
     * dereferences it.
     */
    @Inject
    lateinit var assistedFactory: AppDialogProvider

    @Inject
    lateinit var intentStarter: AppNavigator

    /**
     * The factory ignores modelClass and always builds from payload; the unchecked cast holds only
     * because this property asks for AppDialogViewModel.
     */
    override val viewModel: AppDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Lazy so the arguments are read on first use, after newInstance has set them;
     * requireArguments throws when there are no arguments, and the !! throws when the PAYLOAD key
     * is missing.
     */
    private val payload: AppDialogPayload by lazy {
        // API 33 and above use the typed getParcelable overload; older releases fall back to the
        // deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(PAYLOAD, AppDialogPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(PAYLOAD)
        }
        parcelable!! as AppDialogPayload
    }

    override fun initViews() {
        appComponent.fragmentComponent()
            .inject(fragment = this@AppDialogFragment)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties disposal of the composition to the lifecycle of the view tree rather than to
            // the fragment, so it is torn down when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED, so state updates made while the fragment is in the background are
                // picked up when it resumes.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    when {
                        uiState.isLoading -> {
                            // While loading, the dismiss and close callbacks are empty, so the
                            // user cannot close the dialog while logout is running.
                            AppDialog(
                                content = {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        ProgressIndicatorComposable()
                                    }
                                },
                                onDismiss = {},
                                onCloseDialog = {},
                            )
                        }

                        else -> {
                            DefaultAppDialog(uiState.dialog)
                        }
                    }
                }
            }
        }
    }

    private fun launchLogin() {
        intentStarter.openOnboarding(requireContext())
    }

    /**
     * Left empty because the Compose content reads readOnlyState itself.
     */
    override fun onUiStateChanged(uiState: AppDialogUiState) {
    }

    override fun handleUiEvent(uiEvent: AppDialogUiEvent) {
        when (uiEvent) {
            AppDialogUiEvent.OpenLogin -> {
                launchLogin()
            }

            AppDialogUiEvent.CloseDialog -> {
                dismiss()
            }
        }
    }

    companion object Factory {
        private const val PAYLOAD = "payload"

        fun newInstance(payload: AppDialogPayload): AppDialogFragment {
            return AppDialogFragment().apply {
                arguments = bundleOf(PAYLOAD to payload)
            }
        }

        @JvmStatic
        fun showError(throwable: Throwable, fragmentManager: FragmentManager) {
            // A CancellationException returns without showing anything. IOException and
            // ConnectionException are shown but not reported. Every other throwable is reported
            // and then shown.
            when (throwable) {
                is CancellationException -> return
                // Network and connection errors are shown but not reported
                is IOException,
                is ConnectionException -> Unit
                else -> {
                    ErrorReporter.instance.logError(throwable)
                }
            }

            // Shown with a null tag, so repeated errors each add their own dialog instance.
            newInstance(AppDialogPayload(throwable = throwable))
                .show(fragmentManager, null)
        }
    }
}
