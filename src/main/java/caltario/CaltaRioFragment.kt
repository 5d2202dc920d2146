/*
 * Hosts a Compose screen inside a view-binding fragment. The screen shows story previews described
 * by a CaltaRioPayload from the arguments. The payload builds the view model through an injected
 * assisted factory. The Compose content watches the view model's state and cross-fades between a
 * progress indicator and CaltaRio on isLoading. Clicks go back as StoryClick actions, and the
 * resulting OpenStory events ask the host to show that single story.
 */
package caltario

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.core.os.bundleOf
import app.mvi.BaseBindingFragment
import app.caltario.CaltaRio
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import javax.inject.Inject
import app.theme.AppTheme

class CaltaRioFragment :
    BaseBindingFragment<
            FragmentComposeBinding,
            CaltaRioUiState,
            CaltaRioUiEvent,
            CaltaRioUiAction,
            CaltaRioViewModel>() {

    companion object {
        private const val ARG_PAYLOAD = "payload"

        /**
         * Stores the payload under ARG_PAYLOAD, where the lazy payload property reads it back.
         */
        @JvmStatic
        fun create(payload: CaltaRioPayload): CaltaRioFragment =
            CaltaRioFragment().apply {
                arguments = bundleOf(ARG_PAYLOAD to payload)
            }
    }

    /**
     * Read once, on first access; throws if the arguments lack the payload, because of the !! on a
     * null result.
     */
    private val payload by lazy {
        // API 33 added the class-typed getParcelable; older versions use the untyped overload.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARG_PAYLOAD, CaltaRioPayload::class.java)
        } else {
            requireArguments().getParcelable<CaltaRioPayload>(ARG_PAYLOAD)
        }
        parcelable!!
    }

    @Inject
    lateinit var assistedFactory: CaltaRioViewModel.Factory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate
    override val defaultUrl: String
        get() = payload.avocadoSectionTitle

    /**
     * The factory ignores modelClass and always builds through assistedFactory, so the injection
     * in initViews must run before viewModel is first read.
     */
    override val viewModel: CaltaRioViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the view lifecycle is below STARTED.
                val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()

                AppTheme {

                    // This block and the next use opposite conditions, so when loading ends the
                    // spinner fades out while the previews fade in.
                    AnimatedVisibility(
                        visible = uiState.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = CaltaRioComposables.composableLambda
                    )

                    AnimatedVisibility(
                        visible = !uiState.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        CaltaRio(
                            stories = uiState.items,
                            onClick = { setUiAction(CaltaRioUiAction.StoryClick(it)) }
                        )
                    }
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: CaltaRioUiEvent) {
        when (uiEvent) {
            is CaltaRioUiEvent.OpenStory -> openStories(uiEvent.id)
        }
    }

    /**
     * Nothing to do here, since the Compose content reads state itself.
     */
    override fun onUiStateChanged(uiState: CaltaRioUiState) = Unit

    private fun openStories(id: String) {
        // Does nothing when host is null.
        host?.showStories(
            StoriesPayload(
                storyId = id,
                singleStory = true
            )
        )
    }
}
