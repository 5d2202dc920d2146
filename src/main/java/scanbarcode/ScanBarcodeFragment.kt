/*
 * Hosts the barcode scanning screen as a Compose view inside a view-binding layout. It builds its
 * ScanBarcodeViewModel from a ScanBarcodePayload passed in the arguments. The screen state flows
 * from the view model into the ScanBarcode composable, and the composable's CardEvents go back
 * through setUiAction. One-off ScanBarcodeEvents from the view model are turned into host
 * navigation, vibration or error handling. The fragment also asks for camera permission and keeps
 * the screen awake while it is started.
 */
package scanbarcode

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.scanbarcode.components.ScanBarcode
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload
import javax.inject.Inject
import app.mvi.PermissionFragment
import gb.cydatra.pro.R
import app.theme.Scaffold

class ScanBarcodeFragment :
    PermissionFragment<FragmentComposeBinding, ScanBarcodeState, ScanBarcodeEvent, CardEvent, ScanBarcodeViewModel>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(payload: ScanBarcodePayload): ScanBarcodeFragment = ScanBarcodeFragment().apply {
            val bundle = bundleOf(
                "payload" to payload
            )
            arguments = bundle
        }
    }

    @Inject
    lateinit var assistedFactory: ScanBarcodeAssistedFactory

    override val viewModel: ScanBarcodeViewModel by viewModels { createViewModelFactory() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Android 13 and later use the type-safe getParcelable overload. The `!!` throws if the
     * arguments lack "payload", so the fragment must be created through newInstance.
     */
    private val payload: ScanBarcodePayload by lazy {
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", ScanBarcodePayload::class.java)
        } else {
            requireArguments().getParcelable<ScanBarcodePayload>("payload")
        }
        parcelable!!
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        with(binding.root) {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request code 2 identifies this camera request. The permission callbacks below react only
        // to that code.
        getPermissionHelper()?.requestPermission(
            activity,
            Manifest.permission.CAMERA,
            2
        )
    }

    override fun onPermissionGranted(requestCode: Int) {
    }

    override fun onPermissionNotGranted(requestCode: Int) {
        if (requestCode == 2) {
            // When camera access is refused, the host shows its empty state instead of the
            // scanner.
            host?.showEmptyState()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2) {
            // Passes the result on with the localized denial title and message.
            handlePermissionResult(
                requestCode, permissions, grantResults,
                getString(R.string.permission_denied_title),
                getString(R.string.permission_denied_message)
            )
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and the assisted factory always builds the screen's view
                // model from the payload. For this to work, assistedFactory must already be
                // injected in initViews before viewModel is first read.
                return assistedFactory.create(payload) as T
            }
        }
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    @Composable
    private fun ComposeContent() {
        // Collects the state only while the lifecycle is at least STARTED, so the state is not
        // collected in the background.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
        val onAction: (CardEvent) -> Unit = { setUiAction(it) }

        Scaffold {
            ComposeScreen(state, onAction)
        }
    }

    @Composable
    private fun ComposeScreen(
        state: State<ScanBarcodeState>,
        onAction: (CardEvent) -> Unit
    ) {
        ScanBarcode(
            uiState = state.value,
            onUiEvent = onAction
        )
    }

    override fun handleUiEvent(uiEvent: ScanBarcodeEvent) {
        when (uiEvent) {
            is ScanBarcodeEvent.OpenProduct -> openProductDetails(uiEvent.product)
            ScanBarcodeEvent.Vibrate -> vibrate()
            ScanBarcodeEvent.ShowEmpty -> host?.showEmptyState()
            is ScanBarcodeEvent.ShowError -> processError(uiEvent.error)
            ScanBarcodeEvent.Dismiss -> host?.hideOrderDetails()
        }
    }

    /**
     * Opens product details by article and tags the source as ProductSection.BARCODE.
     */
    private fun openProductDetails(product: Product) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = product.article,
                section = ProductSection.BARCODE
            )
        )
    }

    private fun vibrate() {
        val context = context
        // A missing context or an unavailable service gives null here, and then nothing vibrates.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // Makes a 150 ms one-shot pulse at amplitude 10, which is low on the 1–255 scale.
        vibrator?.vibrate(VibrationEffect.createOneShot(150, 10))
    }

    override fun onResume() {
        (activity as? HomeActivity)?.onScanBarcodeResumed()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the display on while scanning. onStop clears the flag so it does not remain set
        // after the screen stops.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
