package app.orders

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.orderdetails.search.OrderProductSearchFragment
import app.orderdetails.search.OrderProductSearchUiAction
import app.orderdetails.search.OrderProductSearchViewModel
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.ProductWithCartCountLoader
import app.order.PartnerNameProvider
import app.ordershistory.OrdersHistoryFragment
import app.shop2.GetShopUseCase
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import orderdetails.OrderDetailsViewModel
import com.google.android.material.tabs.TabLayout
import gb.cydatra.pro.ui.screen.ordersroot.OrdersRootFragment
import gb.cydatra.pro.domain.model.OrderProduct
import gb.cydatra.pro.domain.model.ProductStatus
import gb.cydatra.pro.ui.model.orderdetails.OrderProductUiModel
import gb.cydatra.pro.ui.screen.orderdetails.search.OrderProductSearchPayload
import org.junit.Assert.assertEquals
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.unloadedproducts.UnloadedProductsFragment

/** The orders screens as the home activity adds them, for a signed-in user with a shop, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun signInWithShop() {
        val first = app.component!!.first
        first.tokenStorage.setAccessToken(backend.baseUrl())
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001").commit()
        runBlocking {
            first.shopApi.loadShops()
            first.shopApi.setShop(first.shopApi.refreshShops().single { it.shopId == "shop-101" })
        }
    }

    @After
    fun close() = backend.close()

    private fun show(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity.window.decorView
    }

    private fun until(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The texts shown: of the text views and of the Compose nodes. */
    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun theUnshippedGoodsListWhatIsLeftOfTheOrders() {
        val root = show(UnloadedProductsFragment.newInstance())
        until { "Молоко 3,2% 1 л" in texts(root) }
    }

    @Test
    fun theOrdersRootShowsTheCurrentOrdersAndTheirCountOnTheTab() {
        val root = show(OrdersRootFragment.newInstance())
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        until { tabs.getTabAt(0)?.text == "Активные (2)" }
        val list = root.findViewById<RecyclerView>(R.id.orders_list)
        until { list.adapter?.itemCount == 2 }
    }

    @Test
    fun theHistoryListsTheShippedAndCancelledOrders() {
        val root = show(OrdersHistoryFragment.newInstance())
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.adapter?.itemCount == 2 }
    }

    private fun product(article: String, name: String, status: ProductStatus) = OrderProduct(100f, 100f, 100f, "auto-1", false,
        50f, 2f, 2f, 2f, article, article, null, "", name, "шт", "", status, false)

    private val payload = OrderProductSearchPayload(listOf(product("A1001", "Сок яблочный 1 л", ProductStatus.COLLECTED),
        product("A2001", "Молоко 3,2% 1 л", ProductStatus.NOT_AVAILABLE), product("A1002", "Сок апельсиновый 1 л", ProductStatus.NOT_AVAILABLE)),
        isOrdered = false, showConfirmed = false)

    @Test
    fun theSearchInAnOrderOpensWithItsHint() {
        val root = show(OrderProductSearchFragment.newInstance(payload))
        until { "Введите название или артикул товара" in texts(root) }
    }

    @Test
    fun theSearchFindsTheWordsInNameAndArticleGroupedByTag() {
        val viewModel = OrderProductSearchViewModel(payload)
        viewModel.onAction(OrderProductSearchUiAction.QueryChanged("сок 1002"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        until { !viewModel.readOnlyState.value.isQueryEmpty }
        // The juice of A1002 alone: the words in typed order over "name article", under its tag's header.
        assertEquals(listOf("NOT_AVAILABLE", "A1002"), viewModel.readOnlyState.value.searchResult.map {
            if (it is OrderProductUiModel.Product) it.article else it.tag.name })
    }

    @Test
    fun theDetailsOfAShippedOrderListItsGoodsByPickingStatus() {
        val first = app.component!!.first
        val counter = CartProductCounter(first.cartApi)
        val viewModel = with(first) {
            OrderDetailsViewModel(OrderProductFiller(dispatcherDefault, shipmentApi, ProductWithCartCountLoader(dispatcherDefault, counter, catalogDao)),
                GetShopUseCase(shopApi), SetCartUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                OrderListSaver(dispatcherDefault, shipmentApi), OrderRemover(dispatcherDefault, shipmentApi), counter,
                PartnerNameProvider(shopApi), OrderDetailsPayload(listOf("З-0100")))
        }
        until { viewModel.readOnlyState.value.contentIsVisible }
        val state = viewModel.readOnlyState.value
        assertEquals(true, state.isHistory)
        assertEquals(listOf("COLLECTED", "A1001", "PARTLY_COLLECTED", "A2001"),
            state.items.map { if (it is OrderProductUiModel.Product) it.article else it.tag.name })
    }
}
