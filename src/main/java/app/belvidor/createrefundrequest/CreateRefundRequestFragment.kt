/*
 * Hosts the refund-request creation screen in a Compose view. A Parcelable payload stored in the
 * arguments bundle seeds the view model through an assisted factory. The view model's state drives
 * the CreateRefundRequest composable, whose events go back through setUiAction. Effects either
 * hide the content or report an error.
 */
package app.belvidor.createrefundrequest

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
import app.refundrequest.components.CreateRefundRequest
import app.theme.Scaffold
import app.res.ResourceIds
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.belvidor.createrefundrequest.CreateRefundRequestPayload
import javax.inject.Inject

class CreateRefundRequestFragment :
    BaseBindingFragment<FragmentComposeBinding, CreateRefundRequestUiState, RefundRequestEffect, CreateRefundRequestUiAction, CreateRefundRequestViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(payload: CreateRefundRequestPayload): CreateRefundRequestFragment =
            CreateRefundRequestFragment().apply {
                // The key must match the one read by payload below.
                arguments = bundleOf("payload" to payload)
            }
    }

    /**
     * Read lazily on first use; the !! throws if the fragment was built without the payload entry,
     * for example not through newInstance.
     */
    private val payload: CreateRefundRequestPayload by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", CreateRefundRequestPayload::class.java)
        } else {
            // Older platforms lack the typed getParcelable overload, so the untyped call is used
            // there.
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<CreateRefundRequestPayload>("payload")
        })!!
    }

    @Inject
    lateinit var assistedFactory: CreateRefundRequestAssistedFactory

    /**
     * The factory ignores modelClass and always builds the view model from the payload.
     * assistedFactory must therefore already be injected when viewModel is first read, or the
     * lateinit access throws.
     */
    override val viewModel: CreateRefundRequestViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override val defaultUrl: String get() = getString(ResourceIds.LK_Refund_Requests)

    override fun initViews() {
        appComponent.uiComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold {
                    // Collection pauses while the lifecycle is below STARTED and resumes
                    // afterwards.
                    val state by viewModel.readOnlyState.collectAsStateWithLifecycle()

                    CreateRefundRequest(
                        uiState = state,
                        onEvent = ::setUiAction
                    )
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: RefundRequestEffect) {
        when (uiEvent) {
            RefundRequestEffect.OpenRefundRequests -> host?.hideContent()
            is RefundRequestEffect.ProcessError -> processError(uiEvent.e)
        }
    }

    private fun handleBackClick(): Boolean {
        setUiAction(CreateRefundRequestUiAction.OnBackClick)
        // The back press is sent as an action, and false is what the host's navigator receives.
        return false
    }

    override fun onStart() {
        super.onStart()

        host?.setHomeNavigator {
            handleBackClick()
        }
    }

    override fun onStop() {
        super.onStop()

        // Cleared on stop so the host no longer calls back into a fragment that is not started.
        host?.setHomeNavigator(null)
    }
}
