package gb.cydatra.pro.ui.screen.goods

import testing.StandInApp
import testing.signInWithSyncedCatalog
import android.os.Looper
import gb.cydatra.pro.domain.model.GoodsListIds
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
    // A getter, so the fragment component is read from the app's current component on each access.
    private val components get() = app.component!!.fragmentComponent()

    // The GoodsFragment only carries the injection: its assistedFactory creates the view model for
    // the payload, and the fragment itself is never shown.
    private fun goods(payload: GoodsPayload) =
        GoodsFragment().also { components.inject(it) }.assistedFactory.create(payload)

    // Waits until the event list holds an action of type T and returns the latest one; the reified
    // T lets the filter work on the list at run time.
    private inline fun <reified T : GoodsAction2> GoodsViewModel.opened(): T {
        until { state.value.any { it is T } }
        return state.value.filterIsInstance<T>().last()
    }

    private fun GoodsViewModel.articles() = readOnlyState.value.items.map { it.product.article }

    @Test
    fun eachWayInListsItsGoods() {
        // The subgroup narrows the group's three articles to two; the article and search flows
        // list exactly the articles they are given.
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
            // Compared as sets, since the order of the listed goods is not under test.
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
    fun theCountControlPutsTheGoodsIntoTheCart() {
        // Add followed by two pluses must make the card read 3 at once, before any backend call.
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
        // Closing the backend before the add makes the cart request fail.
        backend.close()
        viewModel.onAction(GoodsAction.OnAddToCartClick(viewModel.readOnlyState.value.items.single()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The failure shows as a ProcessError event, and the card's count falls back to zero, its
        // value before the add.
        viewModel.opened<GoodsAction2.ProcessError>()
        until { viewModel.readOnlyState.value.items.single().countControlState.currentCount == 0f }
    }
}
