/*
 * Shows one catalog level as a list of subgroups with a horizontal breadcrumb trail, and mounts a
 * child goods screen once the state carries a goods list. Taps, menu selections and back presses
 * become actions dispatched to the view model, and renderState redraws the screen from each new
 * state. The breadcrumb adapter's items also serve as the navigation stack that handleBack reads,
 * so updateGroups must keep them in step with the state. While resumed, the fragment installs
 * itself as the host's home navigator and restores the previous one on pause. At the top
 * breadcrumb level it passes back presses to that previous navigator.
 */
package catalog.subgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentCatalogSubgroupBinding
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.catalog.Group
import app.home.viewstate.MainView
import gb.cydatra.pro.ui.screen.catalog.subgroup.CatalogSubGroupPayload
import gb.cydatra.pro.ui.screen.goods.GoodsFlow
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import gb.cydatra.pro.ui.screen.goods.GoodsPayload
import gb.cydatra.pro.utils.UiLabel
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import app.cart.widget.CartWidget
import app.theme.AppTheme
import app.ui.decoration.DividerDecoration
import app.ui.decoration.HorizontalSpacingDecoration
import extensions.hide
import extensions.show
import gb.cydatra.pro.R
import app.mvi.PermissionFragment
import ui.breadcrumb.BreadcrumbAdapter
import ui.catalog.subgroups.SubgroupAdapter
import androidx.core.os.bundleOf
import javax.inject.Inject

class CatalogSubGroupFragment : PermissionFragment<FragmentCatalogSubgroupBinding, CatalogSubGroupUiState, CatalogSubGroupUiEvent, CatalogSubGroupAction, SubGroupViewModel>(),
    MainView.BackPressHandler, MenuProvider {

    companion object {
        @JvmStatic
        fun newInstance(payload: CatalogSubGroupPayload): CatalogSubGroupFragment {
            return CatalogSubGroupFragment().apply {
                // The key "payload" must match the one read back by the lazy payload property.
                arguments = bundleOf("payload" to payload)
            }
        }
    }

    @Inject lateinit var assistedFactory: CatalogSubGroupFragmentAssistedFactory
    /**
     * This is the navigator the host had before onResume replaced it. onPause restores it, and
     * handleBack consults it at the top breadcrumb level.
     */
    private var backHandler: MainView.BackPressHandler? = null
    private var groupAdapter: SubgroupAdapter?=null
    private var breadcrumbAdapter: BreadcrumbAdapter?=null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCatalogSubgroupBinding = FragmentCatalogSubgroupBinding::inflate
    override val viewModel: SubGroupViewModel by viewModels { createViewModelFactory() }
    /**
     * The payload is read lazily from the arguments. The non-null assertion throws if the
     * arguments hold no payload under that key.
     */
    private val payload: CatalogSubGroupPayload by lazy {
        requireArguments()
            .getParcelable<CatalogSubGroupPayload>("payload")!!
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // The menu provider is active only while the view lifecycle is at least RESUMED, and it is
        // dropped when the view is destroyed.
        activity?.addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        setupAdapters()
        setupCartWidget()
    }

    private fun createViewModelFactory() = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and builds through the assisted factory with this
            // screen's payload. The unchecked cast relies on the requested class being
            // SubGroupViewModel.
            return assistedFactory.create(payload) as T
        }
    }

    override fun initViews() {
        // Injection must happen before viewModel is first read, because the view model factory
        // needs assistedFactory.
        appComponent.fragmentComponent().inject(this)
    }

    override fun onPermissionGranted(request: Int) {
        // Only request code 2 hides the host's loading indicator. Any other code does nothing.
        if (request == 2) {
            host?.hideLoading()
        }
    }

    override fun onPermissionNotGranted(request: Int) = Unit

    override fun handleUiEvent(event: CatalogSubGroupUiEvent) {
        when (event) {
            // A Refresh event re-registers this fragment as the host's home navigator.
            CatalogSubGroupUiEvent.Refresh -> attachBackHandler()
        }
    }

    private fun attachBackHandler() {
        host?.setHomeNavigator(this)
    }

    override fun renderState(uiState: CatalogSubGroupUiState) {
        binding.progressBar.isVisible = uiState.isLoading
        // The subgroup list is visible only while there is no goods list.
        binding.firstRecycler.isVisible = uiState.goodsList == null
        updateGroups(uiState.breadcrumbs)
        groupAdapter?.submitList(uiState.subGroups)
        // A non-null goods list mounts the goods screen. Null tears that screen down and hides the
        // cart widget.
        if (uiState.goodsList != null) {
            showGoodsScreen(uiState.goodsList)
        } else {
            hideCartWidget()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is cleared first so that only the group menu's items remain.
        menu.clear()
        menuInflater.inflate(R.menu.group_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_search -> {
                // If a goods screen is mounted in the frame, search steps back from it. Otherwise
                // the whole subgroup screen is dismissed and the host's loading is switched off.
                val currentNavigation = childFragmentManager.findFragmentById(binding.frameLayout.id)
                if (currentNavigation is GoodsFragment) {
                    dispatchUiAction(CatalogSubGroupAction.NavigateBack)
                } else {
                    dispatchUiAction(CatalogSubGroupAction.Dismiss)
                    host?.setLoading(false)
                }
                true
            }
            else -> { false }
        }
    }

    private fun setupAdapters() {
        binding.firstRecycler.apply {
            // The adapter is kept in a field so that renderState can submit subgroup lists to it.
            groupAdapter = SubgroupAdapter(::onGroupClicked)
            adapter = groupAdapter
            addItemDecoration(DividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_divider)))
        }
        binding.secondRecycler.apply {
            // The list starts empty. updateGroups mutates it in place and sends the change
            // notifications itself.
            breadcrumbAdapter = BreadcrumbAdapter(items = arrayListOf(), itemClick = {
                onBreadcrumbClicked(it)
            })
            adapter = breadcrumbAdapter
            addItemDecoration(HorizontalSpacingDecoration(requireContext()))
        }
    }

    private fun onGroupClicked(group: Group) {
        dispatchUiAction(CatalogSubGroupAction.OnGroupClick(group))
    }

    private fun onBreadcrumbClicked(group: Group) {
        dispatchUiAction(CatalogSubGroupAction.OnBreadcrumbClick(group))
    }

    private fun setupCartWidget() {
        binding.composeView.apply {
            // The composition is disposed with the view tree's lifecycle, which ties it to the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The cart widget recomposes from the view model's state on its own, separately
                // from renderState.
                val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
                AppTheme {
                    CartWidget(model = state.cartBarData, onGiftClick = ::onCartBarClicked)
                }
            }
        }
    }

    private fun onCartBarClicked() {
        // An analytics event tagged with the catalog subcategory label is reported before the cart
        // opens.
        AppMetricaReporter.reportEventWithValue(
            event = AnalyticsEvent.CART_WIDGET_OPEN_BONUS_LIST,
            value = UiLabel.CATALOG_SUBCATEGORY
        )
        hideKeyboard()
        host?.showCart()
    }

    private fun showGoodsScreen(actionIds: GoodsListIds) {
        val currentGoodsGallery = childFragmentManager.findFragmentById(binding.frameLayout.id)
        // If any fragment already occupies the frame, the method returns early, so repeated states
        // with a goods list do not replace the goods screen.
        if (currentGoodsGallery != null) return
        binding.composeView.show()
        // The flow is chosen from the payload's group code: "ACTIONS_" gives Actions, "NEWS_"
        // gives News, and any other code gives Products.
        val flow = when(payload.groupCode){
            "ACTIONS_" -> GoodsFlow.Actions
            "NEWS_" -> GoodsFlow.News
            else -> GoodsFlow.Products
        }
        val node = GoodsFragment.newInstance(payload = GoodsPayload(flow = flow, ids = actionIds))
        childFragmentManager
            .beginTransaction()
            .replace(binding.frameLayout.id, node)
            .commit()
    }

    private fun hideCartWidget() {
        binding.composeView.hide()
        // Whatever fragment occupies the frame is removed, so the next goods list mounts a fresh
        // goods screen.
        val currentNavigation = childFragmentManager.findFragmentById(binding.frameLayout.id)
        currentNavigation?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun updateGroups(data: List<Group>) {
        // Only the sizes are compared. When the sizes match, the items and views are left as they
        // are.
        val adapter = breadcrumbAdapter ?: return
        val currentSize = adapter.items.size
        val dataSize = data.size
        if (currentSize != dataSize) {
            adapter.items.clear()
            adapter.items.addAll(data)
            // When the trail shrinks, for example from 4 to 2, positions 2 and 3 are removed and
            // position 1, the new last crumb, is rebound.
            if (currentSize > dataSize){
                adapter.notifyItemRangeRemoved(dataSize, currentSize - dataSize)
                adapter.notifyItemChanged(dataSize - 1)

            } else {
                // When the trail grows, for example from 2 to 3, position 2 is inserted, the old
                // last crumb at 1 is rebound, and the list scrolls to position 2. Growing from an
                // empty trail only notifies the insertion and does not scroll.
                adapter.notifyItemRangeInserted(currentSize, dataSize - currentSize)
                if (currentSize > 0) {
                    adapter.notifyItemChanged(currentSize - 1)
                    binding.secondRecycler.scrollToPosition(adapter.items.size - 1)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The previous navigator is saved before it is replaced, so that onPause can restore it
        // and handleBack can delegate to it.
        backHandler = host?.homeNavigator
        host?.setHomeNavigator(this)
    }
    override fun onPause() {
        super.onPause()
        // Restoring here undoes the replacement made in onResume, which hands back presses to the
        // earlier handler again.
        host?.setHomeNavigator(backHandler)
    }

    override fun handleBack(): Boolean {
        val currentDepth = breadcrumbAdapter?.items?.size ?: 0
        // The breadcrumb count gives the current depth. Above depth 1, back acts like a tap on the
        // parent crumb: at depth 3 it dispatches the crumb at index 1.
        if (currentDepth > 1) {
            breadcrumbAdapter?.items?.get(currentDepth - 2)?.let {
                dispatchUiAction(CatalogSubGroupAction.OnBreadcrumbClick(it))
            }
            return true
        } else {
            // At depth 0 or 1, the press goes to the navigator saved in onResume. The result is
            // false when there is none or when it declines the press.
            val handled = backHandler?.handleBack() ?: false
            if (handled) return true
        }
        return false
    }

    override fun onDestroyView() {
        // The adapter fields keep their instances, and setupAdapters replaces them when a new view
        // is created.
        binding.firstRecycler.adapter = null
        binding.secondRecycler.adapter = null
        super.onDestroyView()
    }
}
