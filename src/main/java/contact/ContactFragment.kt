/*
 * Shows the contact form as Compose content inside a view-binding fragment. The fragment reads a
 * ContactPayload from its arguments and passes it, with a phone length limit taken from a mask
 * string, to an assisted factory that builds ContactViewModel. It then renders that view model's
 * state. User input goes back through setUiAction. Effects arrive in handleUiEvent, where errors
 * go to processError and NavigateBack asks the host to show its empty state. assistedFactory is
 * injected in initViews, so that must run before viewModel is first read.
 */
package contact

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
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
import gb.cydatra.pro.ui.screen.auth.contact.ContactPayload
import javax.inject.Inject

class ContactFragment :
    BaseBindingFragment<FragmentComposeBinding, ContactUiState, ContactEffect, ContactUiAction, ContactViewModel>() {
    @Inject
    lateinit var assistedFactory: ContactViewModelAssistedFactory

    /**
     * Read on first use and cached, so the arguments must already hold the payload, as create sets
     * them; a missing key makes the !! below throw.
     */
    private val payload by lazy {
        // From API 33 the typed overload is used; older releases only have the untyped, deprecated
        // one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(PAYLOAD_KEY, ContactPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(PAYLOAD_KEY)
        }
        parcelable!! as ContactPayload
    }

    /**
     * The limit is the number of '#' characters in the mask, so a mask with ten of them gives
     * maxCodeLength 10.
     */
    override val viewModel: ContactViewModel by viewModels(
        factoryProducer = {
            val maxCodeLength = getString(R.string.phoneMask).count { it == '#' }
            ViewModelFactory(
                assistedFactory, payload, maxCodeLength
            )
        })


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding
        get() = FragmentComposeBinding::inflate

    override val defaultUrl: String
        get() = requireContext().getString(R.string.defaultUrl)


    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        with(binding.composeView) {
            // Disposes the composition when the view tree lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the lifecycle is at least started.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold {
                    ContactScreen(state, ::setUiAction)
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: ContactEffect) {
        when (uiEvent) {
            is ContactEffect.ShowError -> processError(uiEvent.error)
            // If host is null, the effect is dropped.
            ContactEffect.NavigateBack -> host?.showEmptyState()
        }
    }


    companion object {
        const val PAYLOAD_KEY = "payload"

        @JvmStatic
        fun create(payload: ContactPayload) = ContactFragment().apply {
            arguments = bundleOf(PAYLOAD_KEY to payload)
        }
    }

    /**
     * Ignores modelClass and always builds a ContactViewModel, so the unchecked cast holds only
     * because this factory serves only that view model.
     */
    private class ViewModelFactory(
        private val assistedFactory: ContactViewModelAssistedFactory,
        private val payload: ContactPayload,
        private val maxCodeLength: Int,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(payload, maxCodeLength) as T
        }
    }


}
