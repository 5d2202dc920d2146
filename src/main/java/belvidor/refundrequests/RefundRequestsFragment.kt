/*
 * Shows the refund requests screen as Compose content inside a view-binding fragment, and sends
 * user actions back to the view model through setUiAction. assistedFactory is lateinit and only
 * set by the injection in initViews, so the view model must not be read before that injection has
 * run. The view model's one-shot events become a camera permission request, snackbars or a call to
 * the host's empty state. Camera permission results with code 2 go to handlePermissionResult, and
 * a grant hides the host's loading indicator.
 */
package belvidor.refundrequests

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.PermissionFragment
import gb.cydatra.pro.R
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import javax.inject.Inject
import refundrequests.components.RefundRequests
import refundrequests.components.RefundRequestsDialog
import ui.components.placeholder.ScreenPlaceholder

class RefundRequestsFragment :
    PermissionFragment<FragmentComposeBinding, BelviDorRequestsState, RefundRequestsUiEvent, BelviDorRequestsUiAction, BelviDorRequestsViewModel>() {
    @Inject
    lateinit var assistedFactory: BelviDorRequestsViewModel.AssistedFactory

    // The view model is built by the injected assisted factory
    override val viewModel: BelviDorRequestsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create() as T
            }
        }
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override fun initViews() {
        appComponent
            .fragmentComponent()
            .inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's, so
            // it is disposed when the view is destroyed and rebuilt with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so state is only read
                // while the screen is visible.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    val placeholder = uiState.placeholder
                    // A non-null placeholder replaces the whole list, while the dialog below is
                    // drawn in both branches.
                    if (placeholder == null) {
                        RefundRequests(
                            uiState = uiState,
                            onAction = ::setUiAction
                        )
                    } else {
                        ScreenPlaceholder(placeholder)
                    }
                    RefundRequestsDialog(dialog = uiState.dialog)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 2 is the request code used for the camera permission
        if (requestCode == 2) {
            handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                getString(R.string.hint_camera_permission_title),
                getString(R.string.check_title_go)
            )
        }
    }

    private fun requestCameraPermission() {
        // When no permission helper is available, the request is skipped without notice.
        getPermissionHelper()?.requestPermission(activity, Manifest.permission.CAMERA, 2)
    }

    override fun onPermissionNotGranted(requestCode: Int) {}

    override fun onPermissionGranted(requestCode: Int) {
        if (requestCode == 2) {
            // host may be null when the fragment is detached, and then nothing is hidden.
            host?.hideLoading()
        }
    }

    /**
     * Resolved on each read through getString, so it needs the fragment to be attached to a
     * context.
     */
    override val defaultUrl: String get() = getString(R.string.webview_url_return_codes)

    override fun handleUiEvent(uiEvent: RefundRequestsUiEvent) {
        when (uiEvent) {
            RefundRequestsUiEvent.OpenScanQrCodeScreen -> requestCameraPermission()
            RefundRequestsUiEvent.ShowDeleteSuccess -> showSnackbarWithDefaults(getString(R.string.refund_requests_delete_success), bottomMargin = 64)
            RefundRequestsUiEvent.ShowCreateSuccess -> showSnackbarWithDefaults(getString(R.string.refund_requests_create_success), bottomMargin = 64)
            // This does not pop the fragment; it only asks the host to show its empty state.
            RefundRequestsUiEvent.CloseScreen -> host?.showEmptyState()
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance on the class without going through Companion.
         */
        @JvmStatic
        fun newInstance() = RefundRequestsFragment()
    }
}
