/*
 * Shows an app-update prompt as a full-screen dialog whose Compose content renders the payload's
 * model and forwards user actions to the view model. The payload travels in the arguments bundle
 * set by newInstance and is read lazily. It is handed both to the screen and, through the injected
 * assisted factory, to the view model. Events coming back either dismiss the dialog or open the
 * store, and dismissal runs dismissCallback.
 */
package appupdate

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appupdate2.AppUpdate
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import navigation.AppNavigator
import app.theme.Scaffold

class AppUpdateFragment : BaseBindingFragment<FragmentComposeBinding, AppUpdateUiState, UiEvent, UiAction, AppUpdateViewModel>() {

    /**
     * Set by the caller after creation; this plain field is not restored, so a fragment recreated
     * by the system starts with the no-op default again.
     */
    var dismissCallback: () -> Unit = {}

    @Inject
    lateinit var assistedFactory: AppUpdateViewModelFactory

    @Inject
    lateinit var intentStarter: AppNavigator

    /**
     * requireArguments throws without arguments, and the non-null assertion throws if the key is
     * missing, so newInstance is the required entry point.
     */
    private val payload: AppUpdatePayload by lazy {
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_PAYLOAD, AppUpdatePayload::class.java)
        } else {
            requireArguments().getParcelable(ARG_PAYLOAD)
        }
        parcelable!! as AppUpdatePayload
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override fun initViews() {
        // The view-model factory reads assistedFactory, so the view model must not be created
        // before this injection runs.
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.run {
            // Disposes the composition with the fragment's view, not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold {
                    AppUpdate(
                        model = payload.model,
                        onAction = ::setUiAction,
                    )
                }
            }
        }
    }

    /**
     * The factory runs only when no instance is stored yet; a retained view model keeps its
     * original payload.
     */
    override val viewModel: AppUpdateViewModel by viewModels(factoryProducer = ::createViewModelFactory)

    private fun createViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory()

    private inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory
                .create(payload = payload) as T
        }
    }

    override fun handleUiEvent(event: UiEvent) {
        when(event) {
            UiEvent.CloseScreen -> dismiss()
            UiEvent.OpenStore -> intentStarter.openStore(requireContext())
        }
    }

    override fun onUiStateChanged(state: AppUpdateUiState) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the caller's callback before the framework's own dismissal handling.
        dismissCallback()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Done in onStart because the dialog window exists by then.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
            // When canContinue is false the dialog cannot be cancelled, so closing goes only
            // through CloseScreen.
            setCancelable(payload.model.canContinue)
        }
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(payload: AppUpdatePayload): AppUpdateFragment {
            return AppUpdateFragment().apply {
                arguments = bundleOf(
                    ARG_PAYLOAD to payload
                )
            }
        }
    }
}
