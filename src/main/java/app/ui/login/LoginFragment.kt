/*
 * Shows the phone login screen as Compose content inside a view-binding layout and turns the view
 * model's one-off effects into navigation calls on the host. The view model comes from an injected
 * assisted factory that receives the digit count of the phone mask resource. UI state flows from
 * readOnlyState into LoginScreen, and user actions go back through setUiAction.
 */
package app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import app.res.ResourceIds
import app.theme.Scaffold
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import gb.cydatra.pro.ui.screen.auth.verify.VerifyPayload
import javax.inject.Inject

class LoginFragment :
    BaseBindingFragment<FragmentComposeBinding, LoginUiState, LoginEffect, UiEvent, PhoneAuthViewModel>() {

    @Inject
    lateinit var assistedFactory: PhoneAuthViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate
    /**
     * The factory lambda runs only when the view model is first created, so the mask is read then
     * and not per access.
     */
    override val viewModel: PhoneAuthViewModel by viewModels {
        // Each '#' in the phone mask stands for one digit.
        val phoneDigitCount = getString(ResourceIds.phoneMask).count { it == '#' }
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a PhoneAuthViewModel is always returned; the cast
                // holds because viewModels asks for that class. A mask with ten '#' passes 10.
                return assistedFactory.create(phoneDigitCount) as T
            }
        }
    }

    override fun handleUiEvent(uiEvent: LoginEffect) {
        when (uiEvent) {
            is LoginEffect.ShowError -> {
                processError(uiEvent.error)
            }

            LoginEffect.NavigateToSystem -> {
                handleBack()
            }

            is LoginEffect.NavigateToVerify -> handleVerify(uiEvent.payload)
            LoginEffect.NavigateToEula -> handleStepTwo()
            LoginEffect.NavigateToRegisterShop -> handleRegisterShop()
        }
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        val composeView = binding.composeView
        // Disposes the composition with the fragment's view, not the fragment, so a view rebuilt
        // from the back stack gets fresh content.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Collection pauses below STARTED, and each new state recomposes LoginScreen.
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
            Scaffold {
                LoginScreen(
                    uiState = uiState,
                    setUiAction = ::setUiAction,
                )
            }
        }
    }

    override fun initViews() {
        // Fills assistedFactory, which must be set before viewModel is first read or the lateinit
        // access throws.
        appComponent.fragmentComponent().inject(this)
    }

    private fun handleStepTwo() {
        host?.showBadge(8)
    }

    private fun handleRegisterShop() {
        // With no host attached, the safe call skips navigation silently.
        host?.showRegisterShop(
            RegisterShopPayload(
                flow = AuthFlow.RegisterShopFromOnboarding,
            ),
        )
    }

    private fun handleBack() {
        host?.hideEmptyView()
    }

    private fun handleVerify(verifyPayload: VerifyPayload) {
        host?.showVerify(verifyPayload)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Read on each access; requireContext throws if the fragment is detached.
     */
    override val defaultUrl: String
        get() = requireContext().getString(ResourceIds.defaultUrl)
}
