/*
 * Hosts a Compose screen inside a view-binding layout and wires it to an MVI view model, which an
 * injected assisted factory builds from the payload in the fragment arguments. State flows from
 * the view model into the composition, which shows either a placeholder or the list. Each list
 * callback becomes a VeldeTraAction sent back through dispatchUiAction. One-shot effects return
 * through handleUiEvent and end in the host's reaction display or a toast.
 */
package veldetra.ui

import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.mvi.BaseBindingFragment
import app.theme.AppTheme

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload

import ui.veldetra.components.VeldeTraList
import ui.components.placeholder.screenPlaceholder

import android.view.LayoutInflater
import android.view.ViewGroup

import javax.inject.Inject

class VeldeTraFragment :
    BaseBindingFragment<FragmentComposeBinding, VeldeTraUiState, VeldeTraEffect, VeldeTraAction, VeldeTraViewModel>() {

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentComposeBinding = FragmentComposeBinding::inflate

    @Inject
    lateinit var assistedFactory: VeldeTraFactory

    override fun initViews() {
        // assistedFactory is lateinit and is read only when the view model factory runs, so this
        // injection must finish before viewModel is first accessed, or the read throws
        // UninitializedPropertyAccessException.
        appComponent.uiComponent().inject(this)
    }

    /**
     * Read once, on first access. requireArguments throws IllegalStateException when no arguments
     * were set, and the trailing !! throws NullPointerException when the bundle has nothing under
     * ARG_PAYLOAD, so the fragment must be created through newInstance.
     */
    private val payload by lazy {
        // API 33 and above use the typed getParcelable overload, while older versions need the
        // deprecated untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                ARG_PAYLOAD,
                VeldeTraPayload::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARG_PAYLOAD)
        }!!
    }

    /**
     * Declared as a getter, so the string is resolved on every read and needs the fragment
     * attached to a context.
     */
    override val defaultUrl: String get() = getString(R.string.avocado_news_url)

    /**
     * The factory ignores modelClass and always returns an VeldeTraViewModel built from
     * payload, so the unchecked cast only holds for this view model type.
     */
    override val viewModel by viewModels<VeldeTraViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    override fun handleUiEvent(uiEvent: VeldeTraEffect) {
        // Adding a new VeldeTraEffect subtype needs a branch here.
        when (uiEvent) {
            is VeldeTraEffect.OpenArticleScreen -> dispatchReaction(
                articleId = uiEvent.articleId,
                userReactions = uiEvent.userReactions
            )

            is VeldeTraEffect.ShowReactionAddFailedToast ->
                Toast.makeText(requireContext(), R.string.reaction_add_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun renderState(uiState: VeldeTraUiState) {
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects readOnlyState only while the lifecycle is at least STARTED, and
                // recomposes on each new state.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    // A non-null placeholder replaces the whole list, and VeldeTraList is shown
                    // only when it is null.
                    state.placeholder?.let {
                        screenPlaceholder(
                            placeholder = it
                        )
                    } ?: run {
                        VeldeTraList(
                            uiState = state,
                            reactionHandler = { articleId, userReactions ->
                                dispatchUiAction(
                                    VeldeTraAction.OnArticleClick(articleId, userReactions)
                                )
                            },
                            onIgnoreClick = {
                                dispatchUiAction(VeldeTraAction.OnLikeClick(it))
                            },
                            onArticleHidden = {
                                dispatchUiAction(VeldeTraAction.OnDislikeClick(it))
                            },
                            reactionsCallback = { articleId, userReactions ->
                                dispatchUiAction(
                                    VeldeTraAction.OnCommentsClick(articleId, userReactions)
                                )
                            },
                            onRefresh = {
                                dispatchUiAction(VeldeTraAction.OnShareClick)
                            },
                            onPageChange = {
                                dispatchUiAction(VeldeTraAction.OnLoadPage(it))
                            },
                            onRetryClick = {
                                dispatchUiAction(VeldeTraAction.OnRetryClick)
                            }
                        )
                    }
                }
            }
        }
    }

    private fun dispatchReaction(articleId: String, userReactions: UserReactions) {
        // When host is null the call is skipped and nothing is shown.
        host?.showReactions(articleId, userReactions)
    }

    companion object {

        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun newInstance(payload: VeldeTraPayload) =
            VeldeTraFragment().apply {
                // Stores the payload under the same key the lazy payload reads, so the view model
                // can be rebuilt from the restored arguments after recreation.
                arguments = bundleOf(ARG_PAYLOAD to payload)
            }

    }
}
