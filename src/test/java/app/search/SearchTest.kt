package app.search

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cart.usecase.ObserveCartUseCase
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.CatalogFilterRepository
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.SearchHistoryRepositoryImpl
import app.cydatra.pro.data.repository.standInApi
import app.events.tracking.AppEventTracker
import app.filters2.FiltersClearer
import app.order.PartnerNameProvider
import app.search3.ClearSearchHistoryUseCase
import app.search3.DeleteSearchHistoryItemUseCase
import app.search3.ProductsByArticlesLoader
import app.search3.SaveSearchHistoryUseCase
import app.search3.SearchHistoryLoader
import app.search3.SearchProductsUseCase
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import backend.StubBackend
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.domain.model.cart.CartModel
import java.lang.reflect.Proxy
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
import repository.ShopApi
import repository.UserApi
import usecase.GetUserInfoUseCase

/** Searching: a typed query brings the backend's suggestions, shown with the stored products they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = StubBackend.start()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        backend.close()
    }

    private fun product(article: String, name: String) = ProductEntity(
        id = "s1:$article", shopId = "s1", name = name, article = article, imageUrl = "", price = 89.0, priceWithSale = 89.0,
        sale = 0.0, countInPlace = 1f, bonusPrice = 0, unit = "шт", weight = 1.0, actionEndDate = null, quantum = 1f,
        isBestseller = false, isNew = false, isFavorite = false, historyDate = null, noveltyDate = null, popularity = 1,
        maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null, country = null, manufacturerId = null,
        brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0,
    )

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?) =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aTypedQueryShowsTheSuggestedProducts() {
        runBlocking {
            db.catalogDao().saveCatalog(CatalogMapped(
                products = listOf(product("A2001", "Молоко 3,2% 1 л"), product("A1002", "Сок апельсиновый 1 л")),
                productGroups = emptyList(), manufacturers = emptyList(), brands = emptyList(), groups = emptyList(),
                countries = emptyList(), tags = emptyList(), promoProducts = emptyList(), actions = emptyList(),
                garlaLor = emptyList(), productCategories = emptyList(), categoryGroups = emptyList(), settings = emptyList(),
            ), "s1") {}
        }
        val shops = stub<ShopApi> { when (it) { "getShopName" -> "s1"; "getShopsFlow" -> MutableStateFlow(null); "isShopSelected" -> false; else -> null } }
        val cart = stub<CartApi> { MutableStateFlow(CartModel.empty).takeIf { _ -> it == "getCartFlow" } }
        val user = GetUserInfoUseCase(stub<UserApi> { User("imei-1", "79990000001", "s1").takeIf { _ -> it == "getUser" } })
        val search = SearchHistoryRepositoryImpl(Dispatchers.IO, standInApi(backend, AppPreferencesImpl(context)))
        val viewModel = SearchViewModel(
            ProductsByArticlesLoader(Dispatchers.IO, DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)),
            SearchHistoryLoader(Dispatchers.IO, search, shops, user), ClearSearchHistoryUseCase(Dispatchers.IO, search, user),
            SaveSearchHistoryUseCase(Dispatchers.IO, search, user), SearchProductsUseCase(Dispatchers.IO, search, user),
            DemoShopCheckUseCase(GetShopUseCase(shops)), DeleteSearchHistoryItemUseCase(Dispatchers.IO, search, user),
            AppEventTracker(CoroutineScope(Dispatchers.IO), EventRepositoryImpl()),
            FiltersClearer(CatalogFilterRepository(Dispatchers.IO, db, AppPreferencesImpl(context), ProductFilterSqlBuilder())),
            ObserveCartUseCase(cart), PartnerNameProvider(shops),
        )

        viewModel.setQuery("молоко")
        repeat(300) {
            if (viewModel.readOnlyState.value.suggests.products.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10)
        }

        assertEquals(listOf("Молоко 3,2% 1 л"), viewModel.readOnlyState.value.suggests.products.map { it.name })
    }
}
