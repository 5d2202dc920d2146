/*
 * Hosts a Compose contact screen inside a view-binding layout and turns view-model events into
 * navigation, phone, SMS, email and snackbar actions. The view model is built lazily through an
 * injected assisted factory, so the injection in initViews has to happen before viewModel is first
 * read. State flows from the view model's readOnlyState into the composable screen, and the screen
 * sends actions back through setUiAction. One-off effects arrive in handleUiEvent.
 */
package contactus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import javax.inject.Inject
import navigation.AppNavigator
import ui.components.placeholder.screenPlaceholder
import ui.contactus.ContactUsScreen

class ContactUsFragment :
    BaseBindingFragment<FragmentComposeBinding, ContactUsUiState, UiEvent, ContactUsAction, ContactUsViewModel>() {

    @Inject
    lateinit var intentStarter: AppNavigator

    @Inject
    lateinit var assistedFactory: ContactUsAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    /**
     * Lazy: the factory, and with it the lateinit assistedFactory, is only touched on first
     * access, which throws if injection has not run yet.
     */
    override val viewModel: ContactUsViewModel by viewModels { createViewModelFactory() }
    override fun initViews() {
        appComponent.fragmentComponent().inject(this@ContactUsFragment)
    }

    override fun handleUiEvent(uiEvent: UiEvent) {
        // Exhaustive over the sealed UiEvent, so every new subtype needs a branch here.
        when (uiEvent) {
            UiEvent.OpenReportProblem -> openReportProblem()
            is UiEvent.OpenAppByUrl -> openUrl(uiEvent.url)
            is UiEvent.OnReviewSent -> showMessage(message = uiEvent.message)
            is UiEvent.Call -> callPhone(uiEvent.phone)
            is UiEvent.SendSMS -> sendSms(uiEvent.phone)
            is UiEvent.SendEmail -> sendEmail(uiEvent.email)
            UiEvent.NavigateBack -> navigateBack()
        }
    }

    /**
     * Nothing to do here because the composable reads the state itself.
     */
    override fun onUiStateChanged(uiState: ContactUsUiState) = Unit

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
    }

    /**
     * Sends the url with the new-task flag and browsable category; if host is null nothing opens.
     */
    private fun openUrl(url: String) =
        host?.showOrderItems(
            url, Intent.FLAG_ACTIVITY_NEW_TASK, listOf(
                Intent.CATEGORY_BROWSABLE
            )
        )

    private fun openReportProblem() =
        host?.showReportProblem(
            ReportProblemPayload(
                fromContactUs = true,
            )
        )

    private fun callPhone(phone: String) {
        intentStarter.dialPhone(requireContext(), phone)
    }

    private fun sendEmail(email: String) {
        intentStarter.composeEmail(requireContext(), email)
    }

    private fun sendSms(phone: String) {
        intentStarter.composeSms(requireContext(), phone)
    }

    private fun showMessage(message: String) {
        showSnackbarWithDefaults(message, marginDp = 8)
    }

    /**
     * Going back asks the host for its empty state rather than popping a back stack.
     */
    private fun navigateBack() =
        host?.showEmptyState()

    @Composable
    private fun renderContent() {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state.
        val uiState = viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold {
            renderUiState(uiState)
        }
    }

    @Composable
    private fun renderUiState(uiState: State<ContactUsUiState>) {
        val state = unwrapUiState(uiState)
        ContactUsScreen(uiState = state, setUiAction = ::setUiAction)
        // Drawn after the screen from the same state snapshot; a null placeholder is passed
        // through as is.
        screenPlaceholder(placeholder = state.placeholder)
    }

    private fun unwrapUiState(uiState: State<ContactUsUiState>): ContactUsUiState {
        return uiState.value
    }

    // Builds the view model through the injected assisted factory.
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored: whatever class is requested, the assisted view model is
             * returned through an unchecked cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create() as T
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
