package gb.cydatra.pro.ui.screen.goods

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog.CatalogSyncCoordinator
import app.catalog.CatalogSyncStateProvider
import app.catalog.sync.CatalogSyncWorkManager
import app.catalog2.FilteredProductsUseCase
import app.catalog2.PreferenceSaver
import app.catalog2.PreferencesGate
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.CatalogFilterRepository
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.events.tracking.AppEventsSource
import app.filters2.CurrentCatalogFilter
import app.filters2.CurrentOrderTypeUseCase
import app.filters2.FilterSaver
import app.filters2.FiltersClearer
import app.filters2.OrderTypeResolver
import app.order.PartnerNameProvider
import app.screen.GoodsScreenDependency
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.domain.model.shop.Shop
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CartApi
import repository.CatalogSyncApi
import repository.PagedListApi
import repository.ShopApi

/** The goods list of a group: its products from the stored catalog, most popular first, once the shop's catalog is synced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsListTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    private fun product(article: String, popularity: Int) = ProductEntity(
        id = "s1:$article", shopId = "s1", name = "Product $article", article = article, imageUrl = "", price = 89.0,
        priceWithSale = 89.0, sale = 0.0, countInPlace = 1f, bonusPrice = 0, unit = "шт", weight = 1.0, actionEndDate = null,
        quantum = 1f, isBestseller = false, isNew = false, isFavorite = false, historyDate = null, noveltyDate = null,
        popularity = popularity, maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null, country = null,
        manufacturerId = null, brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0,
    )

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aGroupsGoodsListShowsItsProductsWhenTheCatalogIsSynced() {
        runBlocking {
            db.catalogDao().saveCatalog(CatalogMapped(
                products = listOf(product("A1", 1), product("A2", 5), product("B1", 9)),
                productGroups = listOf(ProductGroupEntity("s1", "g1", "s1:A1"), ProductGroupEntity("s1", "g1", "s1:A2")),
                manufacturers = emptyList(), brands = emptyList(), groups = emptyList(), countries = emptyList(), tags = emptyList(),
                promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(),
                categoryGroups = emptyList(), settings = emptyList(),
            ), "s1") {}
        }
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        val shop = Shop("s1", 1, "Shop", "", 1, 10, false, false, 55.7, 37.6, false, null)
        val shops = stub<ShopApi> { when (it) { "getShopName" -> "s1"; "getShopsFlow" -> MutableStateFlow(shop); "getShop" -> shop; else -> null } }
        val cart = stub<CartApi> { MutableStateFlow(CartModel.empty).takeIf { _ -> it == "getCartFlow" } }
        val syncStates = MutableStateFlow(mapOf<String, CatalogSyncState>("s1" to CatalogSyncState.Success(Date())))
        val sync = stub<CatalogSyncApi> { syncStates.takeIf { _ -> it == "getSyncFlow" } }
        val prefs = AppPreferencesImpl(context)
        val filters = CatalogFilterRepository(Dispatchers.IO, db, prefs, ProductFilterSqlBuilder())
        val getShop = GetShopUseCase(shops)
        val states = CatalogSyncStateProvider(shops, sync)
        val viewModel = GoodsViewModel(
            FilteredProductsUseCase(Dispatchers.IO, CartProductCounter(cart), DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)),
            DemoShopCheckUseCase(getShop), AppEventsSource(EventRepositoryImpl()), PreferencesGate(prefs),
            PreferenceSaver(Dispatchers.IO, prefs), FiltersClearer(filters), FilterSaver(filters), CurrentCatalogFilter(filters),
            CurrentOrderTypeUseCase(filters), OrderTypeResolver(filters, DemoShopCheckUseCase(getShop)),
            SetCartUseCase(Dispatchers.IO, cart), ObserveCartUseCase(cart), PartnerNameProvider(shops),
            GoodsScreenDependency(stub<PagedListApi> { null }), states,
            CatalogSyncCoordinator(Dispatchers.IO, getShop, states, CatalogSyncWorkManager(context), sync),
            CoroutineScope(Dispatchers.IO), GoodsPayload(flow = GoodsFlow.Products, ids = GoodsListIds(parentGroupId = "g1")),
        )
        repeat(300) {
            if (viewModel.readOnlyState.value.items.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }

        assertEquals(listOf("A2", "A1"), viewModel.readOnlyState.value.items.map { it.product.article })
    }
}
