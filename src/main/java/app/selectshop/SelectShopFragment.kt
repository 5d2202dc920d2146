/*
 * Shows a list of shops to choose from and turns each user input into a SelectShopAction for the
 * view model. Each incoming SelectShopUiState is drawn as placeholder, list and progress
 * visibility, plus the adapter items. Each SelectShopEvent is passed on as a call to the host. The
 * view model comes from a factory that hands the payload from the arguments to the injected
 * assistedFactory. Injection must therefore run before viewModel is first read. The searchOpened
 * flag tracks whether listeners sit on the host's search view, so they are installed once and
 * removed when the bar hides or the view is destroyed.
 */
package app.selectshop

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gb.cydatra.pro.databinding.FragmentSelectShopNewBinding
import gb.cydatra.pro.ui.model.selectshop.ShopUiModel
import gb.cydatra.pro.ui.screen.auth.AuthFlow
import gb.cydatra.pro.ui.screen.auth.registershop.RegisterShopPayload
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.utils.clearListeners
import gb.cydatra.pro.utils.setupSearchView
import app.mvi.BaseBindingFragment
import gb.cydatra.pro.R
import app.ui.decoration.ListEdgeSpacingDecoration
import java.io.IOException
import javax.inject.Inject

class SelectShopFragment :
    BaseBindingFragment<FragmentSelectShopNewBinding, SelectShopUiState, SelectShopEvent, SelectShopAction, SelectShopViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelectShopNewBinding =
        FragmentSelectShopNewBinding::inflate

    /**
     * Read on first use, which is when the view model factory runs. It throws if the arguments
     * bundle or its "payload" entry is missing.
     */
    private val payload: SelectShopPayload by lazy { resolvePayload() }

    /**
     * The factory runs only when no view model is stored for this fragment yet, so the payload is
     * read once per view model.
     */
    override val viewModel: SelectShopViewModel by viewModels { createViewModelFactory() }

    /** Factory do Assisted Inject */
    @Inject lateinit var assistedFactory: SelectShopPresenterFactory

    /** Adapter único; lista atualizada via submitList */
    private val adapter: PartnerAdapter by lazy {
        // The adapter lives as long as the fragment, across view recreations. onDestroyView
        // detaches it from the old list.
        PartnerAdapter { shop -> onShopSelected(shop) }
    }

    /**
     * True while this fragment's listeners are installed on the host's search view. It guards both
     * setup and removal against running twice.
     */
    private var searchOpened = false

    override fun initViews() {
        // Fills assistedFactory. If viewModel were read before this, the lateinit access inside
        // the factory would throw UninitializedPropertyAccessException.
        appComponent.fragmentComponent().inject(this)
    }

    override fun onSpeechResult(result: String?) {
        hideKeyboard()
        // Puts the recognised text into the search field without submitting it.
        host?.getSearchView()?.setQuery(result, false)
    }

    override fun handleUiEvent(uiEvent: SelectShopEvent) {
        when (uiEvent) {
            is SelectShopEvent.SearchBarToggle -> host?.showSearchBarState(uiEvent.visible)
            is SelectShopEvent.RegisterShopEvent -> host?.showRegisterShop(
                RegisterShopPayload(AuthFlow.RegisterShopFromSelect)
            )

            is SelectShopEvent.ProcessError -> handleError(uiEvent.error)
            // The shop is now the current one: the host shows the content.
            is SelectShopEvent.ShopSelected -> host?.showContent()
            is SelectShopEvent.ClearFocusEvent -> {
                // Focus is cleared only when the search view currently holds it.
                host?.getSearchView()?.let { view ->
                    if (view.hasFocus()) {
                        view.clearFocus()
                    }
                }
            }
        }
    }

    override fun renderState(uiState: SelectShopUiState) {
        // ---- Controle de placeholders/listas ----
        binding.holder.visibility = if (uiState.isErrorPlaceHolderVisible) View.VISIBLE else View.GONE
        // The four visibilities are set independently and can overlap. For example, a default
        // SelectShopUiState() shows the content layout and the progress layout together, while the
        // error holder and the no-shop group stay hidden.
        binding.layout.visibility = if (uiState.isContentVisible) View.VISIBLE else View.GONE
        binding.progressLayout.root.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
        binding.group.visibility = if (uiState.isNoShopPlaceholderVisible) View.VISIBLE else View.GONE

        // This runs on every render. The host's search bar state is set each time, but the
        // searchOpened flag makes listener setup and removal happen only on a change, from false
        // to true or true to false.
        if (uiState.searchBarIsVisible) {
            showLoading()
        } else {
            hideLoading()
        }

        // ---- Renderiza lista no adapter ----
        adapter.submitList(uiState.items)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        setupMenu()
        // Makes the activity window pan instead of resize when the keyboard opens. The setting
        // applies to the whole window and is not reset here.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        with(binding) {
            button.setOnClickListener {
                dispatchUiAction(SelectShopAction.AddShopClick)
            }

            // Decorator padrão do projeto
            list.addItemDecoration(
                ListEdgeSpacingDecoration(
                    requireContext()
                )
            )
            list.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // Runs before super so the search view listeners are removed while host is still
        // reachable. It also resets searchOpened so the next view installs them again.
        dismissSearch()
        // Detaches the fragment-scoped adapter so it stops referencing the destroyed RecyclerView.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // While started, the host's home navigation clears the search query. onStop removes the
        // callback so the host holds no reference to a stopped fragment.
        host?.setHomeNavigator { this.clearSearchQuery() }
    }

    override fun onStop() {
        super.onStop()
        host?.setHomeNavigator(null)
    }

    override val defaultUrl: String get() = getString(R.string.select_shop_default_url)

    /* ---------- Interação com Adapter / estados ---------- */

    private fun onShopSelected(shop: ShopUiModel) {
        dispatchUiAction(SelectShopAction.ShopClick(shop))
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is IOException) {
            // Only I/O failures show a retry action on the holder. Every error, I/O or not, still
            // goes to processError.
            binding.holder.showRetry { onRetryClick(it) }
        }
        processError(throwable)
    }

    private fun onRetryClick(view: View) {
        // Sends RetryClick straight to the view model's onAction.
        viewModel.onAction(SelectShopAction.RetryClick)
    }

    private fun hideLoading() {
        host?.showSearchBarState(false)
        dismissSearch()
    }

    private fun dismissSearch() {
        // Safe to call repeatedly: listeners are cleared only while they are marked as installed.
        if (searchOpened) {
            searchOpened = false
            host?.getSearchView()?.let {
                it.clearListeners()
            }
        }
    }

    private fun showLoading() {
        host?.showSearchBarState(true)
        showSearchBar()
    }

    private fun showSearchBar() {
        // Installs the search listeners only on the first call after the bar was hidden.
        if (!searchOpened) {
            searchOpened = true
            showSearch()
        }
    }

    private fun showSearch() {
        host?.getSearchView()?.let { view ->
            val hint = getString(R.string.select_shop_search_hint)
            // Wires query changes to QueryTextChange actions and the cross button to
            // SearchCleared, which also hides the keyboard.
            view.setupSearchView(
                hint,
                true,
                onQueryTextChanged = this::onQueryChange,
                onCrossClick = this::onSearchCancel,
            )
        }
    }

    private fun onQueryChange(query: String) {
        dispatchUiAction(SelectShopAction.QueryTextChange(query))
    }

    private fun onSearchCancel() {
        dispatchUiAction(SelectShopAction.SearchCleared)
        hideKeyboard()
    }

    private fun clearSearchQuery(): Boolean {
        host?.getSearchView()?.setQuery("", false)
        return false
    }

    private fun resolvePayload(): SelectShopPayload {
        // API 33+ uses the typed getParcelable. Older versions read the value untyped and cast it
        // afterwards. The !! throws if the entry is absent, and the cast throws if it holds
        // another type.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", SelectShopPayload::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("payload")
        }
        return parcelable!! as SelectShopPayload
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is ignored. The presenter is always returned through an unchecked cast to
            // T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }

    private fun setupMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu is added on resume, removed below it,
        // and dropped with the view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_select_shop, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only action_toolbar is consumed. Returning false lets other providers handle
                // other items.
                return if (menuItem.itemId == R.id.action_toolbar) {
                    dispatchUiAction(SelectShopAction.ToolbarActionClick)
                    true
                } else false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: SelectShopPayload): SelectShopFragment {
            val fragment = SelectShopFragment()
            // Stores the payload under the same "payload" key that resolvePayload reads.
            fragment.arguments = bundleOf("payload" to payload)
            return fragment
        }
    }
}
