/*
 * Renders the catalog tab's state from CatalogViewModel and sends user actions back as
 * CatalogEvent values through setUiAction. The root groups go to firstRecycler and the custom
 * groups to secondRecycler. The sync state and cart bar are drawn in a ComposeView that reads the
 * same state flow. The view model answers with CatalogNavigation values, which handleUiEvent turns
 * into host calls or a scroll. viewModelFactory must be injected before viewModel is first read.
 */
package app.catalog.ui

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.widget.CartWidget
import app.catalog.groups.CustomGroupAdapter
import app.catalog.groups.GroupAdapter
import app.catalog.groups.GroupListAdapter
import app.catalog.groups.SpacingItemDecoration
import app.mvi.BaseBindingFragment
import app.theme.AppTheme
import app.ui.catalogsync.CatalogSync
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentCatalogNewBinding
import gb.cydatra.pro.domain.model.catalog.Group
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsPayload

/**
 * The catalog tab: the root groups (as tiles or as a list, as the catalog settings say), the
 * custom groups above them (promotions, news, favourites), the catalog sync state and the cart
 * bar. A group opens its subgroups, or its goods when it has none.
 */
class CatalogFragment :
    BaseBindingFragment<FragmentCatalogNewBinding, CatalogUiState, CatalogNavigation, CatalogEvent, CatalogViewModel>(),
    MenuProvider {

    /** Set by FragmentComponent.inject. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCatalogNewBinding =
        FragmentCatalogNewBinding::inflate

    /**
     * The viewModels lambda reads viewModelFactory only when viewModel is first used, so the
     * inject call in initViews must have run by then, or the lateinit read throws.
     */
    override val viewModel: CatalogViewModel by viewModels { viewModelFactory }

    /**
     * All three adapters send clicks to onGroupClick. The view model then decides between
     * subgroups and goods and answers through handleUiEvent. The adapters are fields, so they
     * outlive each view that shows them.
     */
    private val groupAdapter = GroupAdapter(::onGroupClick)
    private val groupListAdapter = GroupListAdapter(::onGroupClick)
    private val customGroupAdapter = CustomGroupAdapter(::onGroupClick)

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: android.os.Bundle?) {
        // Bound to the view lifecycle at RESUMED, the menu is shown only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        binding.secondRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = customGroupAdapter
            addItemDecoration(SpacingItemDecoration(requireContext(), includeEdge = true))
        }
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so recreating the
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED and resumes with the
                // latest state.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    Box(Modifier.fillMaxSize()) {
                        CatalogSync(
                            modifier = Modifier.fillMaxSize(),
                            state = state.catalogSyncState,
                            onRetryClick = { setUiAction(CatalogEvent.RetryLoadingClick) },
                        )
                        // CartWidget is declared after CatalogSync in the Box, so it is drawn over
                        // it at the bottom edge.
                        CartWidget(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            model = state.cartBarData,
                            onGiftClick = { host?.showCart() },
                        )
                    }
                }
            }
        }
    }

    override fun renderState(state: CatalogUiState) {
        binding.progressBar.isVisible = state.isLoading
        renderPlaceholder(state.placeholder)
        // While isTile is null the display mode is unknown, so the group list and its layout are
        // left as they are.
        if (state.isTile != null) showGroups(state.groups, state.isTile)
        // The callback runs only after the diff is committed, so a following ScrollCustomGroups
        // scroll acts on the new items.
        customGroupAdapter.submitList(state.customGroups) {
            setUiAction(CatalogEvent.OnCustomGroupsSubmitted)
        }
    }

    private fun renderPlaceholder(placeholder: Placeholder?) {
        // Any non-null placeholder shows the no-internet view, whatever its kind. Retry does
        // nothing when onRetryClick is null.
        if (placeholder == null) {
            binding.placeHolder.hide()
        } else {
            binding.placeHolder.showNoInternet()
            binding.placeHolder.showRetry { placeholder.onRetryClick?.invoke() }
        }
    }

    private fun showGroups(groups: List<Group>, isTile: Boolean) {
        val recycler = binding.firstRecycler
        if (isTile) {
            // The identity check keeps the same layout manager across renders in one mode, which
            // keeps the scroll position. For example, switching from tiles to a list swaps both
            // the adapter and the layout manager once.
            if (recycler.adapter !== groupAdapter) {
                recycler.layoutManager = GridLayoutManager(requireContext(), TILE_COLUMNS)
                recycler.adapter = groupAdapter
            }
            groupAdapter.submitList(groups)
        } else {
            if (recycler.adapter !== groupListAdapter) {
                recycler.layoutManager = LinearLayoutManager(requireContext())
                recycler.adapter = groupListAdapter
            }
            groupListAdapter.submitList(groups)
        }
    }

    override fun handleUiEvent(uiEvent: CatalogNavigation) {
        when (uiEvent) {
            CatalogNavigation.OpenFavorites -> host?.showGoods(GoodsPayload(flow = GoodsFlow.Favorites))
            CatalogNavigation.OpenAllProducts -> host?.showGoods(GoodsPayload(flow = GoodsFlow.Products))
            is CatalogNavigation.OpenSubgroups ->
                host?.showCatalogSubGroup(CatalogSubGroupPayload(uiEvent.code, uiEvent.isCategory))
            is CatalogNavigation.OpenProducts -> {
                val group = uiEvent.parentGroup
                // isAction is checked first, so a group that is both an action and news opens the
                // Actions flow.
                val flow = when {
                    group.isAction -> GoodsFlow.Actions
                    group.isNews -> GoodsFlow.News
                    else -> GoodsFlow.Products
                }
                host?.showGoods(GoodsPayload(flow = flow, ids = uiEvent.ids))
            }
            CatalogNavigation.ScrollCustomGroups -> binding.secondRecycler.scrollToPosition(0)
        }
    }

    private fun onGroupClick(group: Group, name: String) {
        setUiAction(CatalogEvent.OnGroupClick(group, name))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first drops items added earlier by other menu providers, leaving only this
        // menu.
        menu.clear()
        menuInflater.inflate(R.menu.menu_scan_barcode_widget, menu)
    }

    /**
     * Returning false for other ids lets other menu providers handle the item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.item_search -> {
            setUiAction(CatalogEvent.OnSearchClick)
            host?.showSearch(false)
            true
        }
        R.id.item_camera -> {
            setUiAction(CatalogEvent.OnBarcodeClick)
            host?.showScanBarcode()
            true
        }
        else -> false
    }

    override fun onDestroyView() {
        // Detaching lets each RecyclerView unregister from the adapters that outlive it. Once the
        // view is recreated, the adapter is null, so the identity check in showGroups sets the
        // adapter and layout manager again.
        binding.firstRecycler.adapter = null
        binding.secondRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val TILE_COLUMNS = 2

        /**
         * This lets Java callers use CatalogFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CatalogFragment = CatalogFragment()
    }
}
