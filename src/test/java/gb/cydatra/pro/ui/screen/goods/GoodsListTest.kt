package gb.cydatra.pro.ui.screen.goods

import testing.StandInApp
import testing.signInWithSyncedCatalog
import android.os.Looper
import app.filters.FilterAction
import app.filters.FilterUiAction
import app.filters.FiltersFragment
import app.ordertype.ui.OrderTypeEvent
import app.ordertype.ui.OrderTypeFragment
import app.ordertype.ui.OrderTypeUiAction
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.screen.filters.FiltersPayload
import gb.cydatra.pro.ui.screen.ordertype.OrderTypePayload
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.until

/** The goods list as the screens open it, one way in each, over the shop's catalog synced from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsListTest : StandInApp({ signInWithSyncedCatalog(app, backend) }) {
    private val components get() = app.component!!.fragmentComponent()

    private fun goods(payload: GoodsPayload) =
        GoodsFragment().also { components.inject(it) }.assistedFactory.create(payload)

    private inline fun <reified T : GoodsAction2> GoodsViewModel.opened(): T {
        until { state.value.any { it is T } }
        return state.value.filterIsInstance<T>().last()
    }

    private fun GoodsViewModel.articles() = readOnlyState.value.items.map { it.product.article }

    @Test
    fun eachWayInListsItsGoods() {
        val expected = mapOf(
            GoodsPayload(GoodsFlow.Products, GoodsListIds(parentGroupId = "100")) to setOf("A1001", "A1002", "A1003"),
            GoodsPayload(GoodsFlow.Products, GoodsListIds(parentGroupId = "100", subGroupId = "110")) to setOf("A1001", "A1002"),
            GoodsPayload(GoodsFlow.BrandProducts(listOf("4"))) to setOf("A2001", "A2002"),
            GoodsPayload(GoodsFlow.PromotionProducts(7)) to setOf("A1001"),
            GoodsPayload(GoodsFlow.ProductsByArticles(listOf("A2002", "A1003"))) to setOf("A2002", "A1003"),
            GoodsPayload(GoodsFlow.SearchProducts(listOf("A1001", "A1002"), "")) to setOf("A1001", "A1002"),
        )
        for ((payload, articles) in expected) {
            val viewModel = goods(payload)
            until { viewModel.articles().toSet() == articles }
        }
        // The promotion's list shows the promotion from the backend over its goods.
        val promotion = goods(GoodsPayload(GoodsFlow.PromotionProducts(7)))
        until { promotion.readOnlyState.value.promo?.info?.title == "Скидки на соки" }
        // No favourites yet: the favourites list says so.
        val favourites = goods(GoodsPayload(GoodsFlow.Favorites))
        until { favourites.readOnlyState.value.showNoFavourites }
    }

    @Test
    fun theSortAndFilterScreensReorderAndNarrowTheGroupsGoods() {
        val viewModel = goods(GoodsPayload(GoodsFlow.Products, GoodsListIds(parentGroupId = "100")))
        until { viewModel.articles().size == 3 }
        viewModel.onAction(GoodsAction.OnOpenSortClick)
        val sortOpened = viewModel.opened<GoodsAction2.OnOpenSortScreen>()
        val sort = OrderTypeFragment().also { components.inject(it) }.assistedFactory.create(OrderTypePayload(false, sortOpened.orderType))
        sort.handleUiAction(OrderTypeUiAction.OrderSelected(OrderType.PRICE_ASC))
        viewModel.onAction(GoodsAction.OnSortingChanged(sort.state.value.filterIsInstance<OrderTypeEvent.ApplyOrderType>().single().orderType))
        until { viewModel.articles() == listOf("A1003", "A1001", "A1002") }

        // The filter screen offers the new goods among the group's filters; applying it narrows the list.
        viewModel.onAction(GoodsAction.OnOpenCatalogFilterClick)
        val opened = viewModel.opened<GoodsAction2.OpenFilters>()
        val filters = FiltersFragment().also { components.inject(it) }.assistedFactory
            .create(FiltersPayload(opened.currentFilter, opened.availableFilters, opened.showAllFilters, opened.productsCount))
        until { filters.readOnlyState.value.filters.any { it.type == Filter.New } }
        filters.handleAction(FilterUiAction.FilterClicked(filters.readOnlyState.value.filters.first { it.type == Filter.New }))
        filters.handleAction(FilterUiAction.ApplyFilters)
        viewModel.onAction(GoodsAction.OnFilterChanged(filters.state.value.filterIsInstance<FilterAction.ApplyFilter>().single().filter))
        until { viewModel.articles() == listOf("A1001") }
        viewModel.onAction(GoodsAction.OnFilterReset)
        until { viewModel.articles().size == 3 }
    }

    @Test
    fun theCountControlPutsTheGoodsIntoTheCart() {
        val viewModel = goods(GoodsPayload(GoodsFlow.ProductsByArticles(listOf("A1003"))))
        until { viewModel.articles() == listOf("A1003") }
        viewModel.onAction(GoodsAction.OnAddToCartClick(viewModel.readOnlyState.value.items.single()))
        viewModel.onAction(GoodsAction.OnPlusClick(viewModel.readOnlyState.value.items.single()))
        viewModel.onAction(GoodsAction.OnPlusClick(viewModel.readOnlyState.value.items.single()))
        assertEquals(3f, viewModel.readOnlyState.value.items.single().countControlState.currentCount)
        // The count goes to the backend once the control rests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until { backend.store.cartsByShop["shop-101"]?.singleOrNull()?.get("Количество") == 3f }
        until { viewModel.readOnlyState.value.cartBarData.cartBarIsVisible }
    }

    @Test
    fun aCountTheBackendCannotTakeGoesBackAndTheErrorIsShown() {
        val viewModel = goods(GoodsPayload(GoodsFlow.ProductsByArticles(listOf("A1003"))))
        until { viewModel.articles() == listOf("A1003") }
        backend.close()
        viewModel.onAction(GoodsAction.OnAddToCartClick(viewModel.readOnlyState.value.items.single()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        viewModel.opened<GoodsAction2.ProcessError>()
        until { viewModel.readOnlyState.value.items.single().countControlState.currentCount == 0f }
    }
}
