/*
 * Lists favorite brands and drives a search bar owned by the host, rendering each state from the
 * view model and turning user input into actions. Every state update sets the loading indicator,
 * the placeholder group, search mode and the list, while one-off events clear search focus, report
 * errors or open the goods screen. Menu taps, query edits, cancel clicks and brand taps all go
 * back through dispatchUiAction. The view model is built by an injected assisted factory from the
 * parcelable payload that newInstance stores in the arguments.
 */
package garlalor

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentGarlaLorBinding
import gb.cydatra.pro.di.module.viewModelProviderFactoryOf
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.utils.clearListeners
import gb.cydatra.pro.utils.setupSearchView
import javax.inject.Inject
import app.mvi.BaseBindingFragment

class GarlaLorFragment : BaseBindingFragment<
        FragmentGarlaLorBinding,
        GarlaLorUiState,
        GarlaLorUiEvent,
        GarlaLorAction,
        GarlaLorViewModel
        >() {

    @Inject
    lateinit var assistedFactory: GarlaLorAssistedFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarlaLorBinding =
        FragmentGarlaLorBinding::inflate

    private val garlaLorViewModel: GarlaLorViewModel by viewModels {
        // The factory block runs on the first access to the view model, so injection must have
        // filled assistedFactory by then; reading the lateinit field earlier throws.
        viewModelProviderFactoryOf { assistedFactory.create(payload) }
    }

    override fun initViews() {
        // Fills assistedFactory; this has to happen before anything reads viewModel.
        appComponent.screenComponent().inject(this)
    }

    override val viewModel: GarlaLorViewModel get() = garlaLorViewModel

    private val payload: GarlaLorPayload by lazy {
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "payload",
                GarlaLorPayload::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<GarlaLorPayload>("payload")
        }
        // Fails with an exception if the arguments lack a GarlaLorPayload under "payload", so the
        // fragment must be created through newInstance.
        parcelable!!
    }

    private val adapter: GarlaLorAdapter by lazy {
        GarlaLorAdapter(
            onItemClick = ::onBrandClicked,
        )
    }

    // Switching the flag sets up the search view or releases its listeners, only on an actual change
    private var searchActive = false
        set(value) {
            // Compared before the assignment, since field holds the new value afterwards; setting
            // true twice sets up the search view only once.
            val changed = field != value
            field = value

            if (changed) {
                if (value) {
                    showSearchView()
                } else {
                    dismissSearch()
                }
            }
        }

    override fun handleUiEvent(uiEvent: GarlaLorUiEvent) {
        when (uiEvent) {
            is GarlaLorUiEvent.ProcessError -> processError(uiEvent.error)

            is GarlaLorUiEvent.HideKeyboardAndClearFocus -> {
                // Focus is cleared only when the host has a search view.
                host?.getSearchView()?.also(::clearViewFocus)
            }

            is GarlaLorUiEvent.OpenBrandScreen -> {
                host?.showGoods(
                    GoodsPayload(
                        flow = GoodsFlow.FavoriteBrandProducts(
                            brandIds = uiEvent.filters.map { it.value.toString() }
                        )
                    )
                )
            }
        }
    }

    override fun onUiStateChanged(uiState: GarlaLorUiState) {
        with(uiState) {
            binding.progressBinding.root.isVisible = isLoading
            binding.group.isVisible = placeholderIsVisible
            // Runs on every state update, but the searchActive setter skips repeated setup or
            // clearing; the host calls in enterSearch and exitSearch still run each time.
            if (searchBarIsVisible) {
                enterSearch()
            } else {
                exitSearch()
            }
            // Hands the list to the adapter, whose diff callback updates only the rows that
            // differ.
            adapter.submitList(items)
        }
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        installMenu()
        // Applies to the whole activity window, not only this fragment's views.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // view is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The home navigator is registered only between onStart and onStop and is cleared in
        // onStop.
        host?.setHomeNavigator(::onSearchClosed)
    }

    override fun onStop() {
        super.onStop()
        host?.setHomeNavigator(null)
    }

    override fun onSpeechResult(text: String?) {
        hideKeyboard()
        // Passing false fills in the spoken text without submitting the query.
        host?.getSearchView()?.setQuery(text, false)
    }

    private fun onBrandClicked(brand: FavoriteBrand) {
        dispatchUiAction(GarlaLorAction.BrandClick(brand))
    }

    private fun dismissSearch() {
        host?.getSearchView()?.also {
            it.clearListeners()
        }
    }

    private fun openSearch() {
        searchActive = true
    }

    // Clears searchActive, so the search view's listeners are released only if search was active.
    private fun exitSearch() {
        host?.showAuth()
        searchActive = false
    }

    private fun enterSearch() {
        host?.hideLoyaltySystem()
        openSearch()
    }

    private fun showSearchView() {
        host?.getSearchView()?.also { searchView ->
            searchView.setupSearchView(
                hint = getString(R.string.favorite_brands_search_hint),
                true,
                onQueryTextChanged = ::onQueryChanged,
                onCrossClick = { onSearchCancelled() },
            )
        }
    }

    private fun installMenu() {
        // Tied to the view lifecycle, so the menu is shown only while the view is resumed and is
        // removed when the view is destroyed.
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_favorite_brands, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.action_search -> {
                            dispatchUiAction(GarlaLorAction.OpenSearch)
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun clearViewFocus(view: SearchView) {
        // clearFocus is called only when the search view actually holds focus.
        if (view.hasFocus()) view.clearFocus()
    }

    private fun onQueryChanged(value: String) {
        dispatchUiAction(GarlaLorAction.QueryTextChange(value))
    }

    private fun onSearchCancelled() {
        // The cancel action is dispatched before the keyboard is hidden.
        dispatchUiAction(GarlaLorAction.SearchCancel)
        hideKeyboard()
    }

    // Empties the query without submitting it and always returns false.
    private fun onSearchClosed(): Boolean {
        host?.getSearchView()?.also {
            it.setQuery("", false)
        }

        return false
    }


    companion object {

        @JvmStatic
        fun newInstance(payload: GarlaLorPayload): GarlaLorFragment {
            return GarlaLorFragment().apply {
                // Stores the payload under the same "payload" key that the lazy payload property
                // reads.
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    override val defaultUrl: String
        get() = getString(R.string.app_name_favorite)
}
