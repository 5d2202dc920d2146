/*
 * Hosts the orders screen as two tabs, active orders and order history, inside a ViewPager2 that
 * only tab taps can change. The starting tab comes from a parcelable payload stored in the
 * arguments by newInstance. selectedTab follows the tab shown and decides which survey screen
 * getSurveyScreen reports. The view model loads badges on each start, and renderState writes the
 * count into the active tab's title and passes it to host.
 */
package gb.cydatra.pro.ui.screen.ordersroot

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gb.cydatra.pro.databinding.FragmentOrdersRootBinding
import gb.cydatra.pro.domain.model.survey.SurveyScreen
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import app.home.viewstate.MainView
import app.mvi.BaseBindingFragment
import app.mvi.UiAction
import app.mvi.UiEffect
import app.order.viewmodel.OrdersFragment
import app.ordershistory.OrdersHistoryFragment
import orders.root.OrdersRootUiState
import orders.root.OrdersRootViewModel
import app.res.ResourceIds
import javax.inject.Inject

class OrdersRootFragment : BaseBindingFragment<FragmentOrdersRootBinding, OrdersRootUiState,
        UiEffect, UiAction,
        OrdersRootViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrdersRootBinding =
        FragmentOrdersRootBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: OrdersRootViewModel by viewModels { viewModelFactory }
    /**
     * Read lazily under the same "payload" key that newInstance writes. The !! throws if the
     * fragment was built without that argument.
     */
    private val payload: OrdersRootFragmentPayload by lazy {
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", OrdersRootFragmentPayload::class.java)
        } else {
            requireArguments().getParcelable<OrdersRootFragmentPayload>("payload")
        }
        parcelable!!
    }

    /**
     * Before setupViewPager runs, or after a tab lookup found no match, selectedTab is null and
     * the payload's starting tab decides instead.
     */
    fun getSurveyScreen(): SurveyScreen {
        return when (selectedTab ?: payload.tab) {
            OrdersTab.ACTIVE -> payload.surveyScreen
            OrdersTab.HISTORY -> SurveyScreen.ORDERS_HISTORY
        }
    }

    private var selectedTab: OrdersTab? = null

    /**
     * The order of titles here must match the order of fragments in OrdersPagerAdapter, since both
     * are indexed by pager position.
     */
    private fun setupViewPager() = binding.apply {
        val titlesResIdsList = listOf(
            ResourceIds.ordersActiveTitle,
            ResourceIds.ordersHistoryTitle,
        ).map {
            // If the fragment is detached this yields null, and that tab gets no title.
            context?.getString(it)
        }

        // Swiping is turned off, so pages change only through the TabLayout.
        binding.viewPager.isUserInputEnabled = false
        val adapter = OrdersPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            tabLayout,
            viewPager,
        ) { tab, position ->
            tab.text = titlesResIdsList[position]
        }.attach()
        // The tab selected listener is added only after this method returns, so moving to the
        // starting page here sends no analytics event and does not call hideList.
        selectedTab = payload.tab
        binding.viewPager.setCurrentItem(payload.tab.position, false)
    }

    override fun initViews() {
        appComponent.screenComponent().inject(this)
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        setupViewPager()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun renderState(uiState: OrdersRootUiState) {
        // A null badge value leaves the titles unchanged. For a value of 3, the active tab reads
        // as its title followed by " (3)".
        uiState.shouldUpdateBadges?.toInt()?.let { count ->
            val tabLabel = context?.getString(ResourceIds.ordersActiveTitle)

            val tab = binding.tabLayout.getTabAt(OrdersTab.ACTIVE.position)
            tab?.text = "$tabLabel ($count)"
            host?.showProgress(count)
        }
    }

    override fun handleUiEvent(uiEvent: UiEffect) {}

    override fun onDestroyView() {
        host?.showCount(GONE_VISIBILITY)
        // Clearing the adapter and removing the listener before super lets the pager and tabs drop
        // their references to this fragment's view.
        binding.viewPager.adapter = null
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        host?.showCount(0)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so badge counts are loaded again whenever the screen comes back
        // into view.
        viewModel.loadBadges()
    }

    private class OrdersPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * The two fragments are built once, when the adapter is created, and createFragment hands
         * back these same instances rather than making new ones.
         */
        private val fragments: List<Fragment> = listOf(
            OrdersFragment.createFragment(),
            OrdersHistoryFragment.newInstance(),
        )

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // If no OrdersTab has this position, selectedTab becomes null.
                selectedTab = OrdersTab.entries.firstOrNull {
                    it.position == position
                }
                with(AppMetricaReporter) {
                    // Any position other than the active tab's is reported as a history event.
                    reportEvent(
                        if (position == OrdersTab.ACTIVE.position) {
                            AnalyticsEvent.ACTIVE_ORDERS
                        } else AnalyticsEvent.ORDERS_HISTORY
                    )
                }
                if (selectedTab == OrdersTab.HISTORY) {
                    host?.hideList()
                }
            }
        }
    }

    companion object {
        private const val GONE_VISIBILITY = View.GONE

        /**
         * JvmOverloads also makes a no-argument overload for Java callers, which opens on the
         * active tab.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            payload: OrdersRootFragmentPayload = OrdersRootFragmentPayload(
                tab = OrdersTab.ACTIVE
            )
        ): OrdersRootFragment {
            return OrdersRootFragment().apply {
                arguments = bundleOf(
                    "payload" to payload
                )
            }
        }
    }
}
