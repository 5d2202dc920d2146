/*
 * Runs a product search screen that uses the host's search field and content view instead of its
 * own input. Text changes, submits, cross taps and focus changes from the host field, and taps in
 * the history and suggestion lists, go to SearchViewModel. The view model answers with
 * SearchUiState, drawn in renderState, and with one-off SearchAction events handled in
 * handleUiEvent. Two Compose views collect the same readOnlyState, one for the cart widget and one
 * for suggestions, while results are shown by a child GoodsFragment in frameFirst. Host listeners
 * are attached in initViewsAndState and cleared in onDestroyView, and the back handler is set only
 * between onResume and onPause.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.widget.CartWidget
import extensions.hide
import extensions.show
import gb.cydatra.pro.databinding.FragmentSearchNewBinding
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.SearchItem
import gb.cydatra.pro.ui.model.search.SuggestsUiModel
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.clearListeners
import gb.cydatra.pro.utils.clearQuery
import gb.cydatra.pro.utils.setupSearchView
import gb.cydatra.pro.ui.model.snackbar.ActionUiModel
import app.home.viewstate.MainView
import java.io.IOException
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import app.res.AttrRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.ViewIds
import gb.cydatra.pro.R
import search.components.Suggests
import app.theme.Scaffold
import theme.ThemeUtils

/**
 * Тут используем SearchView хоста
 */
class SearchFragment :
    BaseBindingFragment<FragmentSearchNewBinding, SearchUiState, SearchAction, SearchUiAction, SearchViewModel>() {

    /**
     * Filled by the injection in initViews; the view model factory below reads it, so it must be
     * set before viewModel is first accessed or the lateinit access throws.
     */
    @Inject
    lateinit var assistedFactory: SearchAssistedFactory

    /**
     * Last needScroll value received through SetNeedScrollSearchHistory; every render passes it to
     * the history list, and it keeps that value until another such event arrives.
     */
    private var pendingFocus = false

    /**
     * Инфлейтим разметку
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchNewBinding
        get() = FragmentSearchNewBinding::inflate

    /**
     * The factory lambda runs only when the view model is first created, and its unchecked cast is
     * valid only because this fragment asks it for SearchViewModel alone.
     */
    override val viewModel by viewModels<SearchViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create() as T
            }
        },
    )

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    /**
     * The recognised text is put into the host field with submit set to false, after the
     * voice-search event is reported and the keyboard is hidden.
     */
    override fun onSpeechResult(text: String?) {
        AppMetricaReporter.reportEvent(AnalyticsEvent.VOICE_SEARCH)
        hideKeyboard()
        host?.searchView?.setQuery(text, false)
    }

    /**
     * Each SearchAction case maps to exactly one screen-level effect; SetNeedScrollSearchHistory
     * changes no view directly and only takes effect on the next render.
     */
    override fun handleUiEvent(uiEvent: SearchAction) {
        when (uiEvent) {
            is SearchAction.ProcessError -> handleError(uiEvent.error)
            is SearchAction.OpenGoodsInfoScreen -> openProductDetails(uiEvent.article, uiEvent.id)
            is SearchAction.ShowGoods -> openGoodsResults(uiEvent.articles, uiEvent.query)
            is SearchAction.HideGoods -> refreshGoodsFragment()
            is SearchAction.ClearFocusAndHideKeyboard -> host?.searchView?.clearFocus()
            is SearchAction.SetNeedScrollSearchHistory -> pendingFocus = uiEvent.needScroll
        }
    }

    override fun renderState(uiState: SearchUiState) {
        with(binding) {
            // initProgressBar
            progressLayout.root.isVisible = uiState.isLoading
            // initSearchHistory
            searchHistory.showItems(uiState.searchHistory, pendingFocus)
            searchHistory.isVisible = uiState.searchHistoryIsVisible
            // initSuggests
            composeSecond.isInvisible = uiState.suggestsIsVisible.not()
            // initListGoods
            frameFirst.isVisible = uiState.productsIsVisible
            // The host content view and the goods container swap visibility, so exactly one of
            // them is shown for any state.
            host?.contentView?.isVisible = !uiState.productsIsVisible
            // Отрисовка плейсхолдеров
            when (uiState.placeholder) {
                // Both visible placeholders reuse one image and text pair, setting the drawable,
                // string and themed text colour each time so that a switch between INIT and
                // EMPTY_RESULT leaves no values from the other case.
                SearchUiState.Placeholder2.INIT -> {
                    group.show()
                    imageView.setImageResource(DrawableRes.ic_search_placeholder)
                    textView.text = getString(ResourceIds.search_placeholder_init)
                    textView.setTextColor(ThemeUtils.resolveColor(requireContext(), AttrRes.placeholderInitTextColor))
                }
                SearchUiState.Placeholder2.EMPTY_RESULT -> {
                    group.show()
                    imageView.setImageResource(DrawableRes.ic_search_empty)
                    textView.text = getString(ResourceIds.search_placeholder_empty)
                    textView.setTextColor(ThemeUtils.resolveColor(requireContext(), AttrRes.placeholderEmptyTextColor))
                }
                SearchUiState.Placeholder2.NONE -> group.hide()
            }
        }
    }


    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        /**
         * подготовка хоста
         */
        initSearchView()
        /**
         * Инициализация списка истории поиска
         */
        initSearchHistory()
        /**
         * Инициализация виджета корзины
         */
        initCartWidget()
        /**
         * Инициализация подсказок
         */
        initSuggests()
    }


    override fun onDestroyView() {
        // Removes the listeners this fragment put on the shared host search field, so that host
        // events no longer reach a fragment whose binding is gone.
        host?.searchView?.let {
            it.clearListeners()
        }
        host?.contentView?.setOnClickListener(null)
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        // The back handler is removed while paused, so back presses reach this screen only while
        // it is resumed.
        host?.homeNavigator = null
    }


    override fun onResume() {
        super.onResume()
        host?.homeNavigator = MainView.BackPressHandler { onBackPressed() }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner and RESUMED, so the menu is cleared only while the view is
        // resumed, and the provider is dropped when the view is destroyed.
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) = menu.clear()

                // Returning false leaves every menu item unconsumed by this provider.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Снимаем фокус с [SearchView]
     */
    private fun clearSearchFocus(view: SearchView) {
        // Focus is cleared only if the field holds it, so an unfocused field gets no extra focus
        // change.
        if (view.hasFocus()) {
            view.clearFocus()
        }
    }

    /**
     * Обновляем список товаров
     */
    private fun refreshGoodsFragment() {
        (childFragmentManager.findFragmentById(binding.frameFirst.id) as? GoodsFragment)
            ?.onRefreshRequested()
    }

    // Инициализация виджета корзины
    private fun initCartWidget() {
        binding
            .composeFirst
            .apply {
                // Disposes the composition with the fragment's view tree lifecycle rather than
                // when the view detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // collectAsState recomposes the widget on every new SearchUiState, so the cart
                    // bar follows the same state that renderState draws.
                    val uiState = viewModel.readOnlyState.collectAsState()
                    Scaffold {
                        // remember keyed on the fragment keeps the same click function reference
                        // across recompositions.
                        CartWidget(
                            model = uiState.getCartState().cartBarData,
                            onGiftClick = remember(this@SearchFragment) { ::onCartBarClicked },
                        )
                    }
                }
            }
    }

    /**
     * Reads the current state snapshot; reading it inside composition is what subscribes the
     * widget to changes.
     */
    private fun State<SearchUiState>.getCartState(): SearchUiState = this.value

    private fun onCartBarClicked() {
        // Нажатие на кнопку
        AppMetricaReporter.reportEventWithValue(AnalyticsEvent.CART_WIDGET_OPEN_BONUS_LIST, UiLabel.PAGE_SEARCH)
        // Keyboard is hidden before the host hides its order details.
        hideKeyboard()
        host?.hideOrderDetails()
    }

    private fun initSearchHistory() {
        binding.searchHistory.apply {
            // Wires history list callbacks to view model calls; dismissing the keyboard only
            // clears focus from the host field.
            onItemClicked = ::onSearchItemSelected
            onDeleteItemClicked = ::onSearchItemDeleted
            onClearClicked = ::onHistoryCleared
            onDismissKeyboard = ::onDismissKeyboard
        }
    }

    /**
     * The view model is told about the pick before the name is written into the field, which is
     * done without submitting.
     */
    private fun onSearchItemSelected(item: SearchItem) {
        viewModel.onSearchItemClicked(item.name)
        host?.searchView?.setQuery(item.name, false)
    }

    private fun onSearchItemDeleted(item: SearchItem) {
        viewModel.deleteSearchItem(item)
    }

    private fun onHistoryCleared() {
        viewModel.clearHistory()
    }

    private fun onDismissKeyboard() {
        host?.searchView?.let(::clearSearchFocus)
    }

    /**
     * Инициализация поиска
     */
    private fun initSearchView() {
        // With no host or no search field, no listeners are set. Text changes go to setQuery,
        // submit to onSearchFocused, the cross to resetSearch with keyboard hiding, and focus
        // changes to refreshHistory.
        host?.searchView?.let { sw ->

            sw.setupSearchView(
                hint = getString(ResourceIds.search_hint),
                onQueryTextChanged = ::onQuerySubmitted,
                onSubmit = ::onSearchClicked,
                onCrossClick = ::onSearchCancelled,
                onFocusChanged = ::onSearchFieldCleared,
            )
        }

        // A tap on the host content view counts as focusing the search, same as a submit.
        host?.contentView?.setOnClickListener(::onSearchViewClicked)
    }

    /**
     * Runs on every text change in the field, not only on submit.
     */
    private fun onQuerySubmitted(query: String) {
        viewModel.setQuery(query)
    }

    private fun onSearchClicked() {
        viewModel.onSearchFocused()
    }

    /**
     * Resets the search in the view model and hides the keyboard.
     */
    private fun onSearchCancelled() {
        viewModel.resetSearch()
        hideKeyboard()
    }

    private fun onSearchFieldCleared() {
        viewModel.refreshHistory()
    }

    private fun onSearchViewClicked(view: View) {
        viewModel.onSearchFocused()
    }

    /**
     * подсказки
     */
    private fun initSuggests() {
        binding.composeSecond.apply {
            // Same disposal rule as the cart widget, so both compositions end together with the
            // view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState = viewModel.readOnlyState.collectAsState()
                Scaffold {
                    // scrollToTop comes from needScrollSuggests; when the list reports the scroll
                    // done, SuggestsScrolled is dispatched so the view model can clear that flag.
                    Suggests(
                        suggests = uiState.getSuggestsState().suggests,
                        scrollToTop = uiState.getSuggestsState().needScrollSuggests,
                        onProductClick = remember(this@SearchFragment) { ::onProductSuggestClicked },
                        onQueryClick = remember(this@SearchFragment) { ::onTextSuggestClicked },
                        onDismissKeyboard = remember(this@SearchFragment) { ::onSuggestsDismissed },
                        onScrollToTopFinished = remember(this@SearchFragment) { ::onSuggestsHistoryCleared },
                    )
                }
            }
        }
    }

    private fun State<SearchUiState>.getSuggestsState(): SearchUiState = this.value

    private fun onProductSuggestClicked(product: SuggestsUiModel.Product) {
        dispatchUiAction(SearchUiAction.ProductClicked(product))
    }

    private fun onTextSuggestClicked(text: String) {
        dispatchUiAction(SearchUiAction.RelatedQueryClicked(text))
        // The view model already has the text through RelatedQueryClicked, so the query is set without
        // submitting.
        host?.searchView?.setQuery(text, false)
    }

    /**
     * Dismissing from the suggestion list clears focus from the host field.
     */
    private fun onSuggestsDismissed() {
        host?.searchView?.let(::clearSearchFocus)
    }

    /**
     * Called when the suggestion list finishes scrolling to the top, not when history is cleared.
     */
    private fun onSuggestsHistoryCleared() {
        dispatchUiAction(SearchUiAction.SuggestsScrolled)
    }


    /**
     * Закрытие экрана
     */
    private fun onBackPressed(): Boolean {
        // Reports the exit, empties the host field and tells the view model the search was closed,
        // in that order.
        AppMetricaReporter.reportEvent(AnalyticsEvent.SEARCH_EXIT)
        host?.searchView?.let { it.clearQuery() }
        viewModel.onSearchClosed()
        // Always returns false, whatever state the search is in.
        return false
    }

    /**
     * Открытие детального продукта
     */
    private fun openProductDetails(
        article: String,
        id: String,
    ) {
        // The detail payload carries the article and the SEARCH section.
        host
            ?.showDetailedProduct(DetailedProductPayload(article, ProductSection.SEARCH))
    }

    /**
     * Ошибка
     */
    private fun handleError(error: Throwable) {
        // Network failures show an error snackbar whose retry dispatches ClearQuery; every other
        // error goes to the base processError.
        when (error) {
            is IOException -> showSnackbarWithDefaults(
                message = getString(ResourceIds.no_internet_message),
                isError = true,
                action = ActionUiModel(getString(R.string.search_retry)) { onRetryClicked() },
            )
            else -> processError(error)
        }
    }

    /**
     * Обработка нажатия на диалоге ошибки
     */
    private fun onRetryClicked() {
        // Retry is expressed as clearing the query in the view model.
        dispatchUiAction(SearchUiAction.ClearQuery)
    }

    /**
     * Открытие списка продуктов
     */
    /**
     * Переиспользуем [GoodsFragment] в контейнере [binding.goodsListContainer]
     *
     */
    private fun openGoodsResults(
        articles: List<String>,
        query: String,
    ) {
        // Looks up the child in frameFirst so that a second search updates the same GoodsFragment
        // rather than stacking a new one.
        val existingGoodsFragment: GoodsFragment? =
            childFragmentManager.findFragmentById(binding.frameFirst.id) as? GoodsFragment

        // An existing fragment gets the new articles and query through searchByArticles and keeps
        // its own state.
        if (existingGoodsFragment != null) {
            existingGoodsFragment.searchByArticles(
                articles = articles,
                query = query,
            )
        } else {
            // First search only: a new GoodsFragment with the SearchProducts flow and showMenu set
            // to false is placed in frameFirst.
            childFragmentManager
                .beginTransaction()
                .replace(
                    binding.frameFirst.id,
                    GoodsFragment.newInstance(
                        GoodsPayload(
                            GoodsFlow.SearchProducts(
                                articles = articles,
                                query = query,
                            ),
                            showMenu = false,
                        ),
                    ),
                ).commit()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use the factory without going through Companion.
         */
        @JvmStatic
        fun createSearchFragment(): SearchFragment = SearchFragment()
    }
}
