/*
 * Shows the product certificates screen as a Compose view inside a binding-based fragment, backed
 * by a view model built from the fragment's arguments. The payload is stored by newInstance, read
 * lazily from the arguments, and handed to the injected assisted factory when the view model is
 * first requested. assistedFactory must therefore be injected in initViews before viewModel is
 * first read, or the lateinit access throws. The composable renders the view model's state and
 * reports taps through setUiAction. One-off events, such as opening the gallery, come back through
 * handleUiEvent.
 */
package app.certificate

import android.os.Build
import android.os.Bundle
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
import gb.cydatra.pro.R
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload
import javax.inject.Inject
import ui.productcertificates.ProductCertificates

class ProductCertificatesFragment :
    BaseBindingFragment<
            FragmentComposeBinding,
            ProductCertificatesUiState,
            ProductCertificatesUiEvent,
            ProductCertificatesAction,
            CertificateViewModel
    >() {

    companion object {

        @JvmStatic
        fun newInstance(payload: ProductCertificatesPayload) = ProductCertificatesFragment().apply {
            // The "payload" key must match the key read back in the payload property.
            arguments = bundleOf("payload" to payload)
        }
    }

    @Inject
    lateinit var assistedFactory: ProductCertificatesViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override val defaultUrl: String
        get() = getString(R.string.product_certificates_title)

    // The factory lambda runs only on first access to viewModel, so payload and assistedFactory
    // are read at that point and not at construction.
    override val viewModel by viewModels<CertificateViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(payload) as T
        }
    }

    private val payload by lazy {
        // Android 13 (Tiramisu) added the typed getParcelable overload; older versions use the
        // untyped one.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", ProductCertificatesPayload::class.java)
        } else {
            requireArguments().getParcelable<ProductCertificatesPayload>("payload")
        }
        // Throws if the fragment was created without a payload argument, for example when it was
        // not created through newInstance.
        parcelable!!
    }

    override fun initViews() = appComponent.fragmentComponent().inject(this)

    override fun setupUi(savedInstanceState: Bundle?) = binding.run {
        // Ties disposal of the composition to the view tree's lifecycle, so it follows the
        // fragment's view rather than window attachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Collects state only while the lifecycle is at least STARTED.
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
            Scaffold {
                ProductCertificates(uiState, ::setUiAction)
            }
        }
    }

    override fun handleUiEvent(uiEvent: ProductCertificatesUiEvent) = when (uiEvent) {
        is ProductCertificatesUiEvent.OpenGallery -> openGallery(uiEvent.photos)
    }

    // The composable draws the whole state, so the fragment has nothing else to do when the state
    // changes.
    override fun onUiStateChanged(uiState: ProductCertificatesUiState) = Unit

    // region Private helpers
    private fun openGallery(photos: List<PhotoWithPreview>) {
        // The gallery always opens at index 0, the first photo.
        val galleryPayload = GalleryPayload(photos, 0, true)
        // Nothing happens when host is null.
        host?.showGallery(galleryPayload)
    }
    // endregion
}
