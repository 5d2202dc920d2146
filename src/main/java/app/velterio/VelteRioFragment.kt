/*
 * Hosts the VelteRio Compose screen inside a view-binding fragment. create puts the payload into
 * the arguments. The injected assisted factory builds the view model from that payload, so
 * injection must happen before viewModel is first read. setupUi renders the view model's state
 * through VelteRio, which sends actions back through setUiAction. handleUiEvent turns the view
 * model's events into host navigation, snackbars or error handling. The host's screen mode is
 * applied on resume and restored when the view is destroyed.
 */
package app.velterio

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.zenvitro.VelteRio
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload
import gb.cydatra.pro.ui.screen.belvidor.velterio.VelteRioPayload
import javax.inject.Inject

class VelteRioFragment :
    BaseBindingFragment<FragmentComposeBinding, VelteRioUiState, VelteRioEvent, VelteRioAction, VelteRioViewModel>() {

    private val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding
        get() = viewBindingInflater

    @Inject
    lateinit var assistedFactory: VelteRioAssistedFactory
    /**
     * The payload is read lazily because the arguments are only set through create. The !! throws
     * if there is no "payload" parcelable. API 33 and later use the typed getParcelable, and older
     * versions use the deprecated overload.
     */
    private val payload: VelteRioPayload by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", VelteRioPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<VelteRioPayload>("payload")
        }!!
    }

    /**
     * The factory ignores modelClass and always returns the assisted view model, so reading
     * viewModel before assistedFactory is injected throws.
     */
    override val viewModel: VelteRioViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override fun initViews() {
        appComponent.screenComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        with(binding.root) {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches, so it lasts as long as the binding does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every host call goes through ?., so nothing happens while host is null.
        host?.restoreScreenMode()
    }

    override fun onResume() {
        // This runs on every resume, not only the first, so coming back from another screen sets
        // the screen mode again before super.onResume.
        host?.applyScreenMode()
        host?.refreshScreenMode()
        super.onResume()
    }

    override fun handleUiEvent(uiEvent: VelteRioEvent) {
        when (uiEvent) {
            VelteRioEvent.CloseScreen -> {
                host?.showEmptyState()
            }

            is VelteRioEvent.OpenCreateRequestScreen -> {
                sendCreateRefundRequest(uiEvent.marks, uiEvent.comment)
            }

            is VelteRioEvent.ShowMessage -> {
                showMessage(uiEvent.message)
            }

            is VelteRioEvent.ProcessError -> {
                processError(uiEvent.e)
            }
        }
    }

    @Composable
    private fun VelteRioFragment.renderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen stops getting updates while it is in the background.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold {
            renderScannerContent(state)
        }
    }

    @Composable
    private fun VelteRioFragment.renderScannerContent(state: State<VelteRioUiState>) {
        val currentState = state.value
        // Keyed on the fragment, so VelteRio gets the same callback on every recomposition.
        val onAction = remember(this) { ::setUiAction }
        VelteRio(currentState, onAction)
    }

    /**
     * The scanned marks and the comment are passed to the host as a CreateRefundRequestPayload.
     */
    private fun sendCreateRefundRequest(marks: List<String>, comment: String) {
        host?.showCreateRefundRequest(
            CreateRefundRequestPayload(
                marks = marks, comment = comment
            )
        )
    }

    private fun showMessage(message: VelteRioMessage) {
        // MarkScanned carries its own text, and the other two messages map to string resources.
        val text = when (message) {
            is VelteRioMessage.MarkScanned -> {
                message.text
            }

            VelteRioMessage.AlreadyScanned -> {
                getString(ResourceIds.mark_already_scanned)
            }

            VelteRioMessage.ScanFailed -> {
                getString(ResourceIds.mark_scan_failed)
            }
        }
        // Only ScanFailed is shown as an error. Every other message, AlreadyScanned included, is
        // shown as a success.
        showSnackbarWithDefaults(
            message = text,
            bottomMargin = 144,
            isError = message == VelteRioMessage.ScanFailed,
        )
    }

    companion object {

        @JvmStatic
        fun create(payload: VelteRioPayload): VelteRioFragment {
            return VelteRioFragment().apply {
                // The payload is stored under the same "payload" key that the lazy payload
                // property reads back.
                arguments = bundleOf("payload" to payload)
            }
        }
    }
}
