package scanbarcode

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cart.usecase.CartProductCounter
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.SetCartUseCase
import app.catalog2.ProductCartCountLoader
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.ProductFeedRepository
import app.cydatra.pro.data.repository.standInApi
import backend.StubBackend
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CartApi
import repository.ShopApi

/** Scanning a barcode: the backend names the product's article, the stored catalog shows it, a tap opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanBarcodeTest {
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
        isBestseller = false, isNew = true, isFavorite = false, historyDate = null, noveltyDate = null, popularity = 1,
        maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null, country = null, manufacturerId = null,
        brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0,
    )

    @Test
    fun aScannedCodeShowsItsProductAndATapOpensIt() {
        runBlocking {
            db.catalogDao().saveCatalog(CatalogMapped(
                products = listOf(product("A2001", "Молоко 3,2% 1 л")), productGroups = emptyList(), manufacturers = emptyList(),
                brands = emptyList(), groups = emptyList(), countries = emptyList(), tags = emptyList(), promoProducts = emptyList(),
                actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(), categoryGroups = emptyList(),
                settings = emptyList(),
            ), "s1") {}
        }
        val shops = Proxy.newProxyInstance(ShopApi::class.java.classLoader, arrayOf(ShopApi::class.java)) { _, method, _ ->
            "s1".takeIf { method.name == "getShopName" }
        } as ShopApi
        val cart = Proxy.newProxyInstance(CartApi::class.java.classLoader, arrayOf(CartApi::class.java)) { _, method, _ ->
            MutableStateFlow(CartModel.empty).takeIf { method.name == "getCartFlow" }
        } as CartApi
        val products = ProductFeedRepository(Dispatchers.IO, standInApi(backend, AppPreferencesImpl(context)),
            DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops))
        val viewModel = ScanBarcodeViewModel(
            ProductCartCountLoader(Dispatchers.IO, products, CartProductCounter(cart)), SetCartUseCase(Dispatchers.IO, cart),
            ObserveCartUseCase(cart), CoroutineScope(Dispatchers.IO), ScanBarcodePayload(),
        )
        fun settle(done: () -> Boolean) {
            repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }

        viewModel.onAction(CardEvent.OnBarcodeScanned("4601234567890"))
        settle { viewModel.readOnlyState.value.product != null }
        val card = viewModel.readOnlyState.value.product!!
        assertEquals("Молоко 3,2% 1 л", card.product.name)
        viewModel.onAction(CardEvent.OnItemClick(card))
        settle { viewModel.state.value.any { it is ScanBarcodeEvent.OpenProduct } }
        assertEquals("A2001", viewModel.state.value.filterIsInstance<ScanBarcodeEvent.OpenProduct>().single().product.article)

        // A code the backend does not know shows that nothing was found.
        viewModel.onAction(CardEvent.OnBarcodeScanned("0000000000000"))
        settle { viewModel.readOnlyState.value.showEmpty }
        assertTrue(viewModel.readOnlyState.value.showEmpty)
    }
}
