/*
 * Hosts a Compose registration screen inside a view-binding fragment built on an MVI base class.
 * Injection in initViews supplies the assisted factory, which then builds the view model from the
 * "payload" argument and a count taken from the input mask resource. The view model's state is
 * collected into the RegisterShop composable, and user actions go back through setUiAction.
 * One-off effects are sent either to the host or to error handling.
 */
package app.registershop2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import app.res.ResourceIds
import app.theme.Scaffold
import javax.inject.Inject

class RegisterShopFragment :
    BaseBindingFragment<FragmentComposeBinding, RegisterShopUiState, RegisterShopEffect, UiEvent, RegisterShopViewModel>() {

    /**
     * Used by createFactory, so injection must happen before the view model is first read, or this
     * lateinit access throws.
     */
    @Inject
    lateinit var assistedFactory: RegisterShopAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding = FragmentComposeBinding::inflate
    /**
     * The factory lambda runs on first access and reads both payload and a string resource, so it
     * needs the arguments and an attached context.
     */
    override val viewModel: RegisterShopViewModel by viewModels { createFactory() }
    /**
     * Read once, on first use, by createFactory.
     */
    private val payload: RegisterShopPayload by lazy { readPayload() }

    override fun initViews() = appComponent.fragmentComponent().inject(this)

    override fun setupUi(bundle: Bundle?) {
        binding.composeView.apply {
            // Ties the composition's disposal to the fragment's view lifecycle rather than to the
            // fragment's own lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { buildContent() }
        }
    }

    override val defaultUrl: String get() = requireContext().getString(ResourceIds.defaultUrl)

    override fun handleUiEvent(uiEvent: RegisterShopEffect) {
        // Host is nullable, so navigation effects are silently dropped when no host is set.
        when (uiEvent) {
            is RegisterShopEffect.ShowError -> processError(uiEvent.error)
            RegisterShopEffect.NavigateToPrivacyPolicy -> host?.showBadge(2)
            RegisterShopEffect.NavigateToInfo -> host?.showBadge(7)
            RegisterShopEffect.NavigateToPersonalData -> host?.showBadge(5)
            RegisterShopEffect.NavigateToPersonalDataPolicy -> host?.showBadge(6)
            is RegisterShopEffect.NavigateToContact -> host?.showContact(uiEvent.payload)
            is RegisterShopEffect.NavigateToVerify -> host?.showVerify(uiEvent.payload)
        }
    }

    @Composable
    private fun buildContent() {
        // Collects only while the lifecycle is at least STARTED.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold { composeScreen(state) }
    }

    @Composable
    private fun composeScreen(state: State<RegisterShopUiState>) = RegisterShop(
        uiState = state.readUiState()
    ) { handleUiAction(it) }

    private fun State<RegisterShopUiState>.readUiState(): RegisterShopUiState = value

    /**
     * API 33 and later use the typed lookup, while older versions cast the untyped result; a
     * missing argument fails at !!, and a wrong type fails at the cast.
     */
    private fun readPayload(): RegisterShopPayload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getParcelable("payload", RegisterShopPayload::class.java)!!
    } else {
        @Suppress("Deprecation")
        requireArguments().getParcelable<Parcelable>("payload")!! as RegisterShopPayload
    }

    private fun handleUiAction(event: RegisterShopEvent) = setUiAction(event)

    private fun createFactory(): ViewModelProvider.Factory {
        // The view model receives the number of '#' placeholders in the input mask
        val maskLength = getString(ResourceIds.inputMask).count { it == '#' }
        // For example, a mask of "##-##" gives a count of 4.
        return object : ViewModelProvider.Factory {
            /**
             * Returns the assisted view model whatever modelClass is asked for, which makes the
             * cast unchecked.
             */
            @Suppress("Unchecked_Cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload, maskLength) as T
        }
    }


    companion object Factory {

        @kotlin.jvm.JvmStatic
        fun newInstance(payload: RegisterShopPayload): RegisterShopFragment {
            return RegisterShopFragment().apply {
                // Must use the same key that readPayload reads.
                arguments = bundleOf("payload" to payload)
            }
        }

    }
}
