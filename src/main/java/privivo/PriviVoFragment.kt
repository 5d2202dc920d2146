/*
 * Hosts a Compose screen inside a view-binding fragment and connects it to a view model built from
 * a parcelable payload in the fragment arguments. The composable draws state collected from the
 * view model and sends user input back through setUiAction. One-off events from the view model
 * return through handleUiEvent, which opens the camera or gallery, shows errors, or dismisses the
 * sheet. Picked photos become AddPhoto actions. The view model factory reads assistedFactory, so
 * the injection in initViews must run before viewModel is first accessed.
 */
package privivo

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
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import gb.cydatra.pro.utils.ImagePicker
import javax.inject.Inject
import ixreVel.PriviVo

class PriviVoFragment :
    BaseBindingFragment<FragmentComposeBinding, PriviVoUiState, PriviVoUiEvent, PriviVoUiAction, PriviVoViewModel>() {

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentComposeBinding = FragmentComposeBinding::inflate

    /**
     * This factory ignores modelClass and always builds a PriviVoViewModel from the payload, so
     * it only suits this viewModels call.
     */
    override val viewModel by viewModels<PriviVoViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reading payload here is the first point where the fragment arguments are
                // touched, so this runs only once arguments are set.
                return assistedFactory.create(payload) as T
            }
        }
    }

    @Inject
    lateinit var assistedFactory: PriviVoAssistedFactory

    /**
     * Assigned in setupUi, so openCamera or openGallery called before setupUi would throw an
     * uninitialized-property error.
     */
    private lateinit var mediaContentLoader: ImagePicker


    private val payload by lazy {
        // API 33 and above use the type-safe overload, while older versions fall back to the
        // deprecated untyped one.
        val payload: PriviVoPayload? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(PAYLOAD, PriviVoPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(PAYLOAD)
        }
        // Throws if the arguments lack the payload. newInstance() is the shown way to supply it.
        payload!!
    }


    private fun dismissSheet() {
        // Safe call, so nothing happens when no parent listener is attached.
        parentListener?.dismiss()
    }

    private fun openCamera() {
        // If the returned uri has no path, the lambda returns early and no action is sent.
        mediaContentLoader.takePhoto { uri ->
            setUiAction(PriviVoUiAction.AddPhoto(uri.path ?: return@takePhoto))
        }
    }


    private fun openGallery() {
        mediaContentLoader.pickImage { file ->
            setUiAction(PriviVoUiAction.AddPhoto(file.path))
        }
    }

    override fun initViews() {
        appComponent.fragmentComponent()
            .inject(this)
    }

    override fun handleUiEvent(uiEvent: PriviVoUiEvent) {
        when (uiEvent) {
            is PriviVoUiEvent.OnShowError -> processError(uiEvent.e)
            PriviVoUiEvent.OpenCamera -> openCamera()
            PriviVoUiEvent.OpenGallery -> openGallery()
            PriviVoUiEvent.Close -> dismissSheet()

        }
    }

    /**
     * Left empty because the Compose content in setupUi draws the state itself.
     */
    override fun renderState(uiState: PriviVoUiState) {

    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // Registering the picker as a lifecycle observer lets it follow the fragment lifecycle.
        mediaContentLoader = ImagePicker(requireActivity()).also {
            lifecycle.addObserver(it)
        }
        with(binding.composeView) {
            // The composition is disposed when the view tree lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the lifecycle is at least STARTED.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    PriviVo(state = state, onAction = ::setUiAction)
                }
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance(payload: PriviVoPayload): PriviVoFragment {
            return PriviVoFragment().apply {
                // The key must match the one read in payload, or that lazy read throws.
                arguments = bundleOf(PAYLOAD to payload)
            }
        }

        private const val PAYLOAD = "payload"
    }

}
