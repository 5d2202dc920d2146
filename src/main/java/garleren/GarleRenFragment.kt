/*
 * Shows a Compose screen inside a view-binding fragment, with its view model built from a payload
 * read from the fragment arguments. The state stream from the view model draws either a
 * full-screen placeholder or the GarleRen content. Section and widget clicks go back to the view
 * model as actions, and the view model answers with one-shot events that handleUiEvent turns into
 * host navigation calls. assistedFactory must be injected by initViews before the view model is
 * first read, because the factory dereferences it.
 */
package garleren

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.garleren.components.GarleRen
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.ui.screen.dalterio.DalteRioPayload
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import ui.components.placeholder.ScreenPlaceholder
import app.theme.Scaffold

class GarleRenFragment : BaseBindingFragment<FragmentComposeBinding, GarleRenUiState, GarleRenUiEvent, GarleRenUiAction, GarleRenViewModel>() {
    /**
     * Filled by the inject call in initViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistedFactory: GarleRenAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding =
        FragmentComposeBinding::inflate

    override val defaultUrl: String
        get() = getString(gb.cydatra.pro.R.string.screenGarleRenSections_APIcallV2)

    /**
     * The viewModels delegate builds the view model lazily on first access, so payload and
     * assistedFactory are only needed from that moment on.
     */
    override val viewModel: GarleRenViewModel by viewModels { createViewModelFactory() }

    override fun handleUiEvent(uiEvent: GarleRenUiEvent) {
        // Each event maps to exactly one host call; host is nullable, so an event arriving while
        // no host is attached is dropped without effect.
        when (uiEvent) {
            is GarleRenUiEvent.OpenCaltaRio -> openCaltaRio(uiEvent.ids, uiEvent.title)
            is GarleRenUiEvent.OpenStory -> openStories(uiEvent.id)
            is GarleRenUiEvent.OpenProducts -> openProducts(uiEvent.articles)
            GarleRenUiEvent.OpenDalteRio -> openDalteRio()
            is GarleRenUiEvent.OpenWebView -> host?.showConfirmDialog(uiEvent.title, uiEvent.url)
            is GarleRenUiEvent.OpenReport -> host?.showDialog(null, uiEvent.url)
            is GarleRenUiEvent.OpenVeldeTra -> openNews(uiEvent.articleId)
        }
    }

    /**
     * Left empty because the Compose tree collects the state itself in composeRoot.
     */
    override fun onUiStateChanged(uiState: GarleRenUiState) {}

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeRoot(this)
            }
        }
    }

    @Composable
    private fun composeRoot(view: ComposeView) {
        // Collects only while the lifecycle is at least STARTED and recomposes on each new state
        // value.
        val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
        Scaffold {
            composeContent(view, state)
        }
    }

    @Composable
    private fun composeContent(
        view: ComposeView,
        state: GarleRenUiState,
    ) {
        val placeholder = state.placeholder
        // A non-null placeholder replaces the whole screen; the real content is drawn only when it
        // is null.
        if (placeholder != null) {
            ScreenPlaceholder(placeholder)
        } else {
            // Method references let the composable report clicks without holding the view model.
            GarleRen(
                state,
                ::onSectionClicked,
                ::onWidgetClicked,
            )
        }
    }

    private fun onSectionClicked(section: AvocadoSection) {
        dispatchUiAction(GarleRenUiAction.SectionClick(section))
    }

    private fun onWidgetClicked(widget: AvocadoWidget) {
        dispatchUiAction(GarleRenUiAction.WidgetClick(widget))
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
            ): T {
                // modelClass is never consulted; whatever class is asked for, the result of
                // assistedFactory.create is cast to T unchecked.
                return assistedFactory.create(payload) as T
            }
        }
    }

    private fun openNews(articleId: String?) {
        // articleId may be null, since OpenVeldeTra defaults it to null.
        host?.showVeldeTra(VeldeTraPayload(articleId))
    }

    private fun openDalteRio() {
        host?.showDalteRio(DalteRioPayload(true))
    }

    private fun openProducts(articles: List<String>) {
        host?.showFilteredGoods(GoodsPayload(GoodsFlow.ProductsByArticles(articles)))
    }

    private fun openStories(id: String) {
        // singleStory is set so the story screen opens only the one requested id.
        host?.showStories(StoriesPayload(storyId = id, singleStory = true))
    }

    private fun openCaltaRio(
        ids: List<String>,
        title: String,
    ) {
        host?.showCaltaRio(CaltaRioPayload(ids, title))
    }

    /**
     * Read once, on first use. requireArguments throws if no arguments were set, and the !! throws
     * if "payload" holds no GarleRenPayload.
     */
    private val payload: GarleRenPayload by lazy {
        // The typed getParcelable overload is only available from API 33.
        val parcelable: GarleRenPayload? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable("payload", GarleRenPayload::class.java)
            } else {
                requireArguments().getParcelable("payload")
            }
        parcelable!!
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: GarleRenPayload): GarleRenFragment {
            return GarleRenFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }
}
