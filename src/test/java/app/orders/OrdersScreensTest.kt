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
import app.order.PartnerNameProvider
import app.ordershistory.OrdersHistoryFragment
import app.cart.usecase.FetchCartUseCase
import app.cart.usecase.RemoveCartItemsUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog.sync.CatalogSyncWorkManager
import app.catalog2.FilteredProductsUseCase
import app.catalog2.GarlaLorLoader
import app.catalog2.ProductFeedLoader
import app.catalog2.ProductFeedLoader2
import app.catalog2.ProductsByArticlesLoader
import app.catalog2.PromotionProductsLoader
import app.cydatra.pro.data.repository.LoyaltyRepository
import app.filter.FavoriteBrandFilterLoader
import app.shop2.DemoShopCheckUseCase
import app.shop2.ShopFlowProvider
import app.usecase.LoyaltyConfigUseCase
import app.usecase.LoyaltyGroupGoodsIdsUseCase
import cart.CartViewModel
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import cart.CatalogAction
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import repository.CatalogSyncApi
import app.shop2.GetShopUseCase
import gb.cydatra.pro.ui.screen.orderdetails.OrderDetailsPayload
import orderdetails.OrderDetailsFragment
import orderdetails.OrderProductAdapter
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
import testing.until
import testing.show
import testing.texts
import testing.signInWithShop

/** The orders screens as the home activity adds them, for a signed-in user with a shop, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OrdersScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun signInWithShop() = signInWithShop(app, backend)

    @After
    fun close() = backend.close()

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
        val root = show(OrderDetailsFragment.create(OrderDetailsPayload(listOf("З-0100"))))
        val list = root.findViewById<RecyclerView>(R.id.first_recycler)
        until { list.adapter?.itemCount == 4 }
        assertEquals(listOf("COLLECTED", "A1001", "PARTLY_COLLECTED", "A2001"), (list.adapter as OrderProductAdapter).currentList
            .map { if (it is OrderProductUiModel.Product) it.article else it.tag.name })
    }

    @Test
    fun theCartListsItsLinesAndIsClearedOnConfirm() {
        val first = app.component!!.first
        runBlocking {
            first.database.catalogDao().saveCatalog(CatalogMapped(
                products = listOf(ProductEntity(
                    id = "shop-101:A1001", shopId = "shop-101", name = "Сок яблочный 1 л", article = "A1001", imageUrl = "",
                    price = 120.0, priceWithSale = 99.0, sale = 21.0, countInPlace = 1f, bonusPrice = 0, unit = "шт", weight = 1.0,
                    actionEndDate = null, quantum = 1f, isBestseller = false, isNew = false, isFavorite = false, historyDate = null,
                    noveltyDate = null, popularity = 1, maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null,
                    country = null, manufacturerId = null, brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0,
                )),
                productGroups = emptyList(), manufacturers = emptyList(), brands = emptyList(), groups = emptyList(), countries = emptyList(),
                tags = emptyList(), promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(),
                categoryGroups = emptyList(), settings = emptyList(),
            ), "shop-101") {}
        }
        backend.store.cartsByShop["shop-101"] = mutableListOf(mutableMapOf("Магазин" to "shop-101", "Артикул" to "A1001", "Цена" to 120.0,
            "Количество" to 2f, "Вес" to 1.0, "ЦенаСоСкидкой" to 99.0, "СкидкаПоПромокоду" to 0.0, "Скидка" to 21f, "ТоварЗаБонусы" to false))
        // The shop's catalog counts as synced today (the sync itself is the catalog's job).
        val synced = MutableStateFlow(mapOf<String, CatalogSyncState>(first.shopApi.getShopName() to CatalogSyncState.Success(Date())))
        val sync = Proxy.newProxyInstance(CatalogSyncApi::class.java.classLoader, arrayOf(CatalogSyncApi::class.java)) { _, method, _ ->
            synced.takeIf { method.name == "getSyncFlow" } } as CatalogSyncApi
        val viewModel = with(first) {
            val counter = CartProductCounter(cartApi)
            val states = CatalogSyncStateProvider(shopApi, sync)
            val groupIds = LoyaltyGroupGoodsIdsUseCase(dispatcherIo, catalogDao)
            CartViewModel(applicationIoScope, FetchCartUseCase(dispatcherDefault, cartApi, DemoShopCheckUseCase(GetShopUseCase(shopApi))),
                ShopFlowProvider(shopApi), states,
                CatalogSyncCoordinator(dispatcherDefault, GetShopUseCase(shopApi), states, CatalogSyncWorkManager(context), sync),
                SetCartUseCase(dispatcherDefault, cartApi), RemoveCartItemsUseCase(dispatcherDefault, cartApi), ObserveCartUseCase(cartApi),
                LoyaltyConfigUseCase(dispatcherDefault, LoyaltyRepository(dispatcherIo, sweetLifeApi, userApi, appInfo, shopApi)),
                ProductFeedLoader(dispatcherDefault, ProductFeedLoader2(dispatcherDefault, productFeedApi),
                    FilteredProductsUseCase(dispatcherIo, counter, catalogDao), PromotionProductsLoader(dispatcherIo, counter, catalogDao),
                    GarlaLorLoader(dispatcherIo, catalogDao), groupIds, ProductsByArticlesLoader(dispatcherIo, counter, catalogDao)),
                groupIds, PartnerNameProvider(shopApi), FavoriteBrandFilterLoader(dispatcherIo, catalogDao))
        }
        until { viewModel.readOnlyState.value.cart?.visibleProducts?.map { it.product.article to it.countControlState.currentCount } == listOf("A1001" to 2f) }

        viewModel.onAction(CatalogAction.ClearBtnClick)
        until { viewModel.readOnlyState.value.dialog != null }
        viewModel.readOnlyState.value.dialog!!.positiveButtonAction!!()
        until { backend.store.cartsByShop["shop-101"]!!.isEmpty() && viewModel.readOnlyState.value.cart?.isEmpty() == true }
    }
}
