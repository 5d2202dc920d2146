/*
 * Shows the gallery as a full-screen dialog whose body is a Compose screen placed in a bound
 * ComposeView. newInstance puts a GalleryPayload in the arguments; it is read lazily and handed to
 * the injected assisted factory that builds GalleryViewModel. Injection in initViews therefore has
 * to run before viewModel is first touched, or the lateinit factory throws. The screen renders the
 * view model's state and sends actions back through setUiAction, while OpenShare events return
 * through handleUiEvent and open a share chooser.
 */
package ui.gallery

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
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
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import javax.inject.Inject

class GalleryFragment :
    BaseBindingFragment<FragmentComposeBinding, GalleryUiState, GalleryUiEvent, GalleryAction, GalleryViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(payload: GalleryPayload): GalleryFragment {
            return GalleryFragment().apply {
                // The key must match the one read in payload.
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    @Inject
    lateinit var assistedFactory: GalleryAssistedFactory

    /**
     * Read on first use; TIRAMISU and later use the typed overload, and the !! throws if the
     * argument is missing.
     */
    private val payload by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", GalleryPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<GalleryPayload>("payload")
        })!!
    }

    private val viewModelFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }

    override val viewModel: GalleryViewModel by viewModels { viewModelFactory }

    /**
     * Left empty because the Compose screen collects state itself.
     */
    override fun onUiStateChanged(uiState: GalleryUiState) {
    }

    private fun shareContent(uri: Uri, url: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, url)
            type = "image/*"
        }
        startActivity(Intent.createChooser(intent, getString(ResourceIds.shareChooserTitle)))
    }

    override fun handleUiEvent(uiEvent: GalleryUiEvent) {
        when (uiEvent) {
            is GalleryUiEvent.OpenShare -> {
                shareContent(uiEvent.uri, uiEvent.url)
            }
        }
    }

    @Composable
    private fun composeContent() {
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold {
            GalleryScreen(
                state = uiState,
                onAction = ::setUiAction,
                dismiss = ::dismiss
            )
        }
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Full-screen dialog with a transparent background
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
