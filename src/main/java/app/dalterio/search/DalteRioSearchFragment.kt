/*
 * Hosts a Compose search screen for order-template products, while the toolbar search view it
 * drives belongs to the host. The payload is read from the arguments and handed to the injected
 * assisted factory to build the view model, so initViews must inject assistedFactory before
 * viewModel is first read. State from the view model is collected into Compose and mirrored into
 * the host's search query. Search view input and the submit menu item become SearchAction values
 * sent through setUiAction. One-off DalteRioSearchAction events become navigation, snackbars or
 * focus clearing.
 */
package app.dalterio.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mvi.BaseBindingFragment
import app.dalterio.dialog.LoadingOverlay
import app.res.ResourceIds
import app.res.StringIds
import app.res.ViewIds
import gb.cydatra.pro.databinding.FragmentComposeBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.dalterio.search.DalteRioSearchPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.clearListeners
import gb.cydatra.pro.utils.clearQuery
import gb.cydatra.pro.utils.setupSearchView
import javax.inject.Inject
import ui.components.placeholder.ScreenPlaceholder
import ui.dalterio.search.DalteRioSearch

/**
 * Order templates search screen.
 * The toolbar SearchView belongs to the host.
 */
class DalteRioSearchFragment :
    BaseBindingFragment<FragmentComposeBinding, DalteRioSearchUiState,
        DalteRioSearchAction, SearchAction,
        DalteRioSearchViewModel>() {

    /**
     * The base class calls this to inflate the layout whose composeView receives the Compose
     * content in setupUi.
     */
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentComposeBinding
        get() = FragmentComposeBinding::inflate

    /**
     * Reading this before initViews has run throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var assistedFactory: DalteRioSearchAssistedFactory

    /**
     * Arguments are read once, on first access, which happens when the view model factory runs.
     */
    private val payload: DalteRioSearchPayload by lazy { readPayload() }

    /**
     * Throws when the fragment has no arguments or no parcelable stored under "payload", because
     * of requireArguments and the !! below.
     */
    private fun readPayload(): DalteRioSearchPayload =
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used, and the older untyped call stays in the
                // else branch.
                requireArguments().getParcelable("payload", DalteRioSearchPayload::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("payload")
            }
            )!!

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Always builds the view model from the assisted factory and casts it to whatever
            // class is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (assistedFactory.create(payload) as T)
        }

    override val viewModel: DalteRioSearchViewModel by viewModels { createViewModelFactory() }

    @Composable
    private fun composeContent() {
        // Collection runs only while the lifecycle is at least STARTED, so no updates are
        // collected while the fragment is stopped.
        val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
        app.theme.Scaffold {
            searchScaffold(state = state)
        }
    }

    @Composable
    private fun searchScaffold(state: State<DalteRioSearchUiState>) {
        Surface {
            searchContent(state = state)
        }
    }

    @Composable
    private fun searchContent(state: State<DalteRioSearchUiState>) {
        DalteRioSearch(
            uiState = state.value,
            setUiAction = ::setUiAction,
        )
        // These are drawn after the search content, so inside the Surface they are placed on top
        // of it.
        LoadingOverlay(isLoading = state.value.isLoading)
        state.value.placeholder?.let { placeholder ->
            ScreenPlaceholder(placeholder)
        }
    }

    private fun showErrorSnackbar(message: String) {
        val formattedMessage = getString(
            app.res.ResourceIds.errorWithArgs,
            message,
        )
        showSnackbarWithDefaults(formattedMessage)
    }

    private fun showInfoSnackbar(message: String) {
        // The added and deleted events both reach this method with the product name, so both get
        // the same info template.
        val formattedMessage = getString(
            app.res.ResourceIds.infoWithArgs,
            message,
        )
        showSnackbarWithDefaults(formattedMessage)
    }

    override fun initViews() {
        // Must run before viewModel is touched, since the factory reads assistedFactory.
        appComponent.fragmentComponent().inject(this)
    }

    override fun handleUiEvent(uiEvent: DalteRioSearchAction) {
        when (uiEvent) {
            is DalteRioSearchAction.OpenProductScreen ->
                navigateToProduct(uiEvent.article, uiEvent.productId)
            is DalteRioSearchAction.ShowProductAddedSnackbar ->
                showInfoSnackbar(uiEvent.name)
            is DalteRioSearchAction.ShowProductDeletedSnackbar ->
                showInfoSnackbar(uiEvent.name)
            DalteRioSearchAction.ClearFocusAndHideKeyboard ->
                clearSearchFocus()
        }
    }

    override fun renderState(state: DalteRioSearchUiState) {
        // Passing false puts the state's query into the host field without submitting it.
        host?.searchView?.setQuery(state.query, false)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // Pans the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
        setupSearchView()
        setupMenu()

        binding.composeView.also { composeView ->
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            composeView.setContent { composeContent() }
        }
    }

    override fun refreshUrl() {}

    override fun onDestroyView() {
        // The search view outlives this fragment's view, so its listeners are cleared to stop
        // callbacks into a destroyed view.
        host?.searchView?.let { searchView ->
            searchView.clearListeners()
        }
        host?.contentView?.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The home navigator is set only while the fragment is resumed, and onResume installs it
        // again.
        host?.setHomeNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        host?.setHomeNavigator { onSearchExit() }
    }

    /**
     * The recognised text is placed in the field without being submitted, after focus is cleared.
     */
    override fun onSpeechResult(query: String?) {
        clearSearchFocus()
        host?.searchView?.setQuery(query, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: DalteRioSearchPayload) =
            DalteRioSearchFragment().apply {
                // The key must match the one readPayload looks up.
                arguments = bundleOf("payload" to payload)
            }
    }

    private fun navigateToProduct(
        article: String,
        productId: String,
    ) {
        host?.showDetailedProduct(
            DetailedProductPayload(
                article = article,
                section =
                ProductSection.SEARCH,
            ),
        )
    }

    // region Keyboard and navigation

    private fun onQueryChanged(query: String) {
        // Sent on every text change reported by the search view.
        setUiAction(SearchAction.OnSearchQueryTextChanged(query))
    }

    /**
     * Submitting the search (the keyboard's search key) sends the current query.
     */
    private fun onSearchClosed() {
        setUiAction(SearchAction.OnSearchQueryTextSubmit)
    }

    private fun onSearchBack() {
        hideKeyboard()
    }

    private fun onNoOp() {}

    /**
     * Reports the exit event and clears the host query. It returns false in every case.
     */
    private fun onSearchExit(): Boolean {
        AppMetricaReporter.reportEvent(AnalyticsEvent.SEARCH_EXIT)
        host?.searchView?.let { searchView ->
            searchView.clearQuery()
        }
        return false
    }

    private fun clearSearchFocus() {
        host?.searchView?.clearFocus()
    }

    // endregion

    // region Setup

    private fun setupSearchView() {
        host?.searchView?.let { searchView ->
            val hint = getString(ResourceIds.searchHint)
            searchView.setupSearchView(
                hint = hint,
                onQueryTextChanged = ::onQueryChanged,
                onSubmit = ::onSearchClosed,
                onCrossClick = ::onSearchBack,
                onFocusChanged = ::onNoOp,
            )
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner with RESUMED, so the menu is added when the view resumes and
        // removed when it drops below that state.
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // Clearing first removes items already in the activity menu, so only the
                    // search menu is shown.
                    menu.clear()
                    menuInflater.inflate(StringIds.searchMenu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == ViewIds.submitSearch) {
                        // The menu submit item sends the same action as the keyboard search key.
                        setUiAction(SearchAction.OnSearchQueryTextSubmit)
                        return true
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    // endregion
}
