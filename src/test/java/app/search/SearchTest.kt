package app.search

import testing.StandInApp
import testing.signInWithSyncedCatalog
import android.os.Looper
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel
import org.robolectric.Robolectric
import testing.model
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.until

/** Searching as the search screen does: the backend's suggestions shown with the stored products, and the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StandInApp({ signInWithSyncedCatalog(app, backend) }) {
    private fun search() = SearchFragment().also { app.component!!.fragmentComponent().inject(it) }.assistedFactory.create()

    /** Types the query and lets the screen's pause after typing pass. */
    private fun SearchViewModel.type(query: String) {
        setQuery(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun aQueryTypedInTheHomeSearchShowsTheSuggestedProductsAndItsSearchListsThem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home opens its main tab first; the search opens over it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.showSearch(false)
        until { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is SearchFragment }
        val screen = home.supportFragmentManager.findFragmentById(R.id.contentFrame) as SearchFragment
        val viewModel = screen.model<SearchViewModel>()
        home.searchView.setQuery("сок", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { viewModel.readOnlyState.value.suggests.products.map { it.name } == listOf("Сок яблочный 1 л", "Сок апельсиновый 1 л") }
        // The search button lists the found goods under the search.
        home.searchView.setQuery("сок", true)
        until { screen.childFragmentManager.fragments.any { it is GoodsFragment } }
        val goods = screen.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().single().model<GoodsViewModel>()
        until { goods.readOnlyState.value.items.map { it.product.article }.toSet() == setOf("A1001", "A1002") }
    }

    @Test
    fun aSearchIsRememberedShownNextTimeAndCanBeDeleted() {
        val first = search()
        first.type("молоко")
        until { first.readOnlyState.value.suggests.products.isNotEmpty() }
        first.onSearchFocused()
        until { backend.store.searchHistory.values.flatten().map { it["Текст"] } == listOf("молоко") }

        val next = search()
        until { next.readOnlyState.value.searchHistoryIsVisible }
        val item = next.readOnlyState.value.searchHistory.single()
        assertEquals("молоко", item.name)
        // A query with no letter or digit asks for no suggestions; the history stays.
        next.type("--")
        until { next.readOnlyState.value.searchHistoryIsVisible }
        assertEquals(1, backend.calls.count { "getSuggests" in it })
        // A tap on it searches it again; deleting it leaves no history.
        next.onSearchItemClicked(item.name)
        until { next.readOnlyState.value.suggests.products.map { it.name } == listOf("Молоко 3,2% 1 л") }
        next.deleteSearchItem(item)
        until { backend.store.searchHistory.values.flatten().isEmpty() && next.readOnlyState.value.searchHistory.isEmpty() }
    }
}
