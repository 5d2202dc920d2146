/*
 * Tests the Room AppDatabase with its real DAOs on a file database opened before each test and
 * closed after. The product and catalog helpers build one shop's catalog from article codes, with
 * one brand, one tag and three groups, so saves for two shops can be compared. The tests go from
 * plain DAO calls, through ProductFilterSqlBuilder queries, up to DatabaseRepositoryImpl and the
 * app's FirstComponent. There, ShopApi and CartApi are proxies that answer only the one method a
 * test needs. The remaining tests check how the shops snapshot, surveys, notification settings and
 * product feeds are replaced and looked up.
 */
package gb.cydatra.pro.data.source.database

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cart.usecase.CartProductCounter
import app.catalog2.ProductsByArticlesLoader
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.di.FirstComponent
import app.di2.DatabaseModule
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.ProductFeedEntity
import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity
import gb.cydatra.pro.data.source.database.entity.SettingsEntity
import gb.cydatra.pro.data.source.database.entity.SurveyEntity
import gb.cydatra.pro.data.source.database.entity.TagEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationSettingEntity
import gb.cydatra.pro.data.source.database.entity.shop.NotificationTypeEntity
import gb.cydatra.pro.data.source.database.entity.shop.PartnerEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopEntity
import gb.cydatra.pro.data.source.database.entity.shop.ShopSettingsEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.data.source.database.pojo.ShopsMapped
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.GoodsListIds
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.filters.FilterValue
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.domain.model.shop.Shop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.CartApi
import repository.CatalogDao2
import repository.ShopApi
import java.lang.reflect.Proxy
import java.util.Date

/**
 * A plain Application is the test's app, so each test builds the database or components it uses
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * Opened in open for every test; the tests that use FirstComponent or DatabaseModule also
     * build their own database beside this one.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The same builder as the app's DatabaseModule: a file database found through AppDatabase_Impl.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "SmartPro.db")
            .fallbackToDestructiveMigration(true)
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * All products share prices, stock and dates; only the shop, the article and the named
     * arguments differ. The id joins shop and article, as in s1:A1, so one article can exist in
     * several shops. A1 is the only bestseller.
     */
    private fun product(
        shop: String, article: String, tagId: String? = null, brandId: String? = null, name: String = "Product $article",
        brand: Int = 7, popularity: Int = 1, historyDate: Date? = null,
    ) = ProductEntity(
        id = "$shop:$article", shopId = shop, name = name, article = article, imageUrl = "",
        price = 100.0, priceWithSale = 85.0, sale = 15.0, countInPlace = 6f, bonusPrice = 3, unit = "pcs",
        weight = 0.5, actionEndDate = Date(1_700_000_000_000), quantum = 1f, isBestseller = article == "A1",
        isNew = false, isFavorite = false, historyDate = historyDate, noveltyDate = null, popularity = popularity, maxCount = 10f,
        rating = 4.5f, ratingsCount = 2, manufacturer = null, brand = brand, country = null, manufacturerId = null,
        brandId = brandId, countryId = null, tagId = tagId, isFrozen = false, expireInDays = 0,
    )

    /**
     * Each catalog has root groups g1 Drinks and g2 Bakery, with g1 ordered first, and the flagged
     * subgroup g3 under g1. Only the first article is a promo product, under code 5, and the
     * settings row turns tile appearance on.
     */
    private fun catalog(shop: String, vararg articles: String) = CatalogMapped(
        products = articles.map { product(shop, it, tagId = "$shop:1", brandId = "$shop:7") },
        productGroups = emptyList(), manufacturers = emptyList(),
        brands = listOf(BrandEntity("$shop:7", 7, shop, "Brand")),
        groups = listOf(
            GroupEntity(shop, "g2", null, "Bakery", 2, 1, "", false),
            GroupEntity(shop, "g1", null, "Drinks", 1, 3, "", false),
            GroupEntity(shop, "g3", "g1", "Juice", 1, 2, "", true),
        ),
        countries = emptyList(),
        tags = listOf(TagEntity("$shop:1", 1, shop, "Hit", "#000", "#fff", "", true)),
        promoProducts = listOf(PromoProductEntity(shop, 5, "$shop:${articles.first()}", articles.first(), false, 1, "", false)),
        actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(), categoryGroups = emptyList(),
        settings = listOf(SettingsEntity(shop, true)),
    )

    @Test
    fun openingTheAppsDatabaseRemovesTheOldOrmLiteFile() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val preferences = AppPreferencesImpl(context)
        preferences.setAnalyticsEnabled(false)
        // Creates an empty file under the old name, so the open below has a file to remove.
        context.openOrCreateDatabase("smart_pro.db", Context.MODE_PRIVATE, null).close()
        val appDb = DatabaseModule.provideDatabase(context, preferences)
        // Room opens lazily, so the writable database is requested to run the open step.
        appDb.openHelper.writableDatabase
        appDb.close()

        assertFalse(context.getDatabasePath("smart_pro.db").exists())
        // The switch marks a sync as needed and leaves the analytics choice made above unchanged.
        assertTrue(preferences.isSyncNeededAfterDbSwitch)
        assertFalse(preferences.isAnalyticsEnabled)
    }

    @Test
    fun saveCatalogReplacesOneShopAndReadsBackThroughTheDaos() = runBlocking {
        val progress = mutableListOf<Int>()
        // Progress reports come only from the first save; the later saves pass no-op callbacks.
        db.catalogDao().saveCatalog(catalog("s1", "A1", "A2"), "s1") { progress += it }
        db.catalogDao().saveCatalog(catalog("s2", "B1"), "s2") {}
        // Saving s1 again with A1 only replaces s1's rows.
        db.catalogDao().saveCatalog(catalog("s1", "A1"), "s1") {}

        // The reported steps are 50, 55 and so on up to 100, eleven values.
        assertEquals((50..100 step 5).toList(), progress)
        // Root groups only, by `order` then name; the loyalty group is the flagged one.
        assertEquals(listOf("g1", "g2"), db.groupDao().getRootGroups("s1").map { it.code })
        assertEquals("g3", db.groupDao().getLoyaltyGroup("s1")?.code)
        assertTrue(db.settingsDao().getSettings("s1").isTileAppearance)
        // The second save dropped A2 of shop s1 and left shop s2 alone.
        assertNull(db.productDao().getProduct("A2", "s1"))
        val a1 = db.productDao().getProduct("A1", "s1")!!
        assertEquals("Hit", a1.tag?.tagText)
        assertEquals(Date(1_700_000_000_000), a1.product.actionEndDate)
        // Shop s2 holds B1 only, so A1 is not found there even though s1 has it.
        assertEquals(listOf("B1"), db.productDao().getProductsByArticles(listOf("B1", "A1"), "s2").map { it.product.article })
        val details = db.productDao().getProductWithDetails("A1", "s1")
        assertEquals("Brand", details.brand?.name)
        assertEquals(listOf(5), details.promoProducts.map { it.promotionCode })

        // Clearing s1 leaves s2's two root groups in place.
        db.catalogDao().clearDataForShop("s1")
        assertTrue(db.groupDao().getRootGroups("s1").isEmpty())
        assertEquals(2, db.groupDao().getRootGroups("s2").size)
    }

    @Test
    fun theAppsCatalogDaoReadsTheSelectedShopsCatalog() = runBlocking {
        // The app's first component builds its own database and scope; both are cancelled and
        // closed at the end.
        val first = FirstComponent(ApplicationProvider.getApplicationContext())
        first.database.catalogDao().saveCatalog(catalog("s1", "A1"), "s1") {}
        first.database.catalogDao().saveCatalog(catalog("s2", "B1", "B2"), "s2") {}
        // The shop repository's own start-up work is done before the user picks a shop.
        first.applicationIoScope.coroutineContext[Job]!!.children.forEach { it.join() }
        // Shop s2 becomes current, so the catalog DAO reads only its products.
        first.shopApi.setShop(Shop("s2", 10, "Shop s2", "", 2, 1, false, true, 0.0, 0.0, false, null))

        // OrderType.NAME sorts by name, so Product B1 comes before Product B2.
        assertEquals(listOf("B1", "B2"), first.catalogDao.getProductsByFilter(CatalogFilter(orderType = OrderType.NAME), 0).map { it.article })
        // The scope's work is cancelled and awaited before the database under it is closed.
        first.applicationIoScope.coroutineContext[Job]!!.cancelAndJoin()
        first.database.close()
    }

    @Test
    fun favoritesAndRawConditionsCountOnlyMatchingProducts() = runBlocking {
        db.catalogDao().saveCatalog(catalog("s1", "A1", "A2", "A3"), "s1") {}
        // The second save leaves A3 as the only favourite, so saving favourites replaces the whole
        // set.
        db.productDao().saveFavorites(listOf("A2", "A3"))
        db.productDao().saveFavorites(listOf("A3"))

        // The conditions are raw SQL over the product table aliased p, with the list's values
        // bound to each ?.
        assertEquals(1, db.productDao().getFavoriteProductsCount("p.shopId = ?", listOf("s1")))
        // A1 is the only bestseller, as the product helper sets.
        assertEquals(1, db.productDao().getBestsellerProductsCount("p.shopId = ?", listOf("s1")))
        assertEquals(0, db.productDao().getFavoriteProductsCount("p.shopId = ?", listOf("s2")))
        // No product in this catalog has a history date.
        assertFalse(db.productDao().anyHistoryProducts("p.shopId = ?", listOf("s1")))
        db.productDao().updateFavorite("A3", false)
        assertEquals(0, db.productDao().getFavoriteProductsCount("p.shopId = ?", listOf("s1")))
    }

    @Test
    fun catalogFilterQueriesSelectTheShopsMatchingProductsInOrder() = runBlocking {
        // One day before now, the history date of A2 only.
        val yesterday = Date(System.currentTimeMillis() - 86_400_000)
        db.catalogDao().saveCatalog(catalog("s1", "A1", "A2", "A3").copy(
            products = listOf(
                product("s1", "A1", name = "Milk 5%", popularity = 3),
                product("s1", "A2", name = "Milk 50", brand = 8, historyDate = yesterday),
                product("s1", "A3", name = "Bread", popularity = 2),
            ),
            productGroups = listOf(ProductGroupEntity("s1", "g1", "s1:A3")),
        ), "s1") {}
        // Shop s2 also has an A1, which the s1 queries below must leave out.
        db.catalogDao().saveCatalog(catalog("s2", "A1"), "s2") {}
        val builder = ProductFilterSqlBuilder()
        suspend fun articles(filter: CatalogFilter, limit: Long = 0) =
            db.productDao().getProductsByQuery(builder.buildQuery(filter, "s1", limit)).map { it.product.article }

        // Most popular first, only the shop's own products; a limit cuts the list.
        assertEquals(listOf("A1", "A3", "A2"), articles(CatalogFilter()))
        assertEquals(listOf("A1", "A3"), articles(CatalogFilter(), limit = 2))
        // The search text's % is matched as itself, not as a wildcard.
        assertEquals(listOf("A1"), articles(CatalogFilter(queryText = "5%")))
        // Brand 7 keeps A1 and A3, since A2's brand is 8; by name Bread comes before Milk 5%.
        assertEquals(listOf("A3", "A1"), articles(CatalogFilter(brandFilter = listOf(FilterValue(value = 7)), orderType = OrderType.NAME)))
        // A1 and A3 come back in popularity order, not in the given order; B'1 matches nothing.
        assertEquals(listOf("A1", "A3"), articles(CatalogFilter(articles = listOf("A3", "A1", "B'1"))))
        // A1 is the only promo product in the catalog.
        assertEquals(listOf("A1"), articles(CatalogFilter(isActions = true)))
        assertEquals(listOf("A1"), articles(CatalogFilter(isBestseller = true)))
        // Only A3 is tied to g1, through the productGroups row.
        assertEquals(listOf("A3"), articles(CatalogFilter(ids = GoodsListIds(parentGroupId = "g1"))))
        // A2 is the only product with a history date, and its date of yesterday falls inside the
        // period.
        assertEquals(listOf("A2"), articles(CatalogFilter(historyPeriod = FilterValue(value = 7))))
    }

    @Test
    fun catalogRepositoryReadsTheCurrentShopsGroupsAndProducts() = runBlocking {
        val s1 = catalog("s1", "A1", "A2")
        // Adds g4 under g1 and g5 under g2, so g1 has two subgroups and g2 has one.
        db.catalogDao().saveCatalog(s1.copy(groups = s1.groups + GroupEntity("s1", "g4", "g1", "Water", 2, 1, "", false) +
            GroupEntity("s1", "g5", "g2", "Buns", 1, 1, "", false)), "s1") {}
        db.catalogDao().saveCatalog(catalog("s2", "B1"), "s2") {}
        // Answers s1 to getCurrentShopId and null to any other call.
        val shops = Proxy.newProxyInstance(ShopApi::class.java.classLoader, arrayOf(ShopApi::class.java)) { _, method, _ ->
            "s1".takeIf { method.name == "getCurrentShopId" }
        } as ShopApi
        val repository: CatalogDao2 = DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)

        assertEquals(listOf("g1", "g2"), repository.getRootGroups().map { it.code })
        // Two or more subgroups come after the group's all-products entry, which carries its count.
        val subgroups = repository.getSubgroups("g1", false)
        // The first entry's code joins the all-products prefix with the group's code.
        assertEquals(listOf("ALL_PRODUCTS_OF_CATEGORY_g1", "g3", "g4"), subgroups.map { it.code })
        assertEquals(3, subgroups.first().count)
        assertEquals(listOf("g5"), repository.getSubgroups("g2", false).map { it.code })
        assertTrue(repository.getCatalogIsTileAppearance())
        assertEquals("Hit", repository.getProduct("A1")?.tag?.tagText)
        // B1 belongs to s2, not to the current shop.
        assertNull(repository.getProduct("B1"))
        assertEquals(listOf("A1"), repository.getProductsByFilter(CatalogFilter(isActions = true), 10).map { it.article })
        // A feed listing A2 then A1 and capped at one product shows A2, its first, whatever order the rows come in.
        val cart = Proxy.newProxyInstance(CartApi::class.java.classLoader, arrayOf(CartApi::class.java)) { _, method, _ ->
            MutableStateFlow(CartModel.empty).takeIf { method.name == "getCartFlow" }
        } as CartApi
        assertEquals(listOf("A2"), ProductsByArticlesLoader(Dispatchers.IO, CartProductCounter(cart), repository)
            .getProductsByArticles(listOf("A2", "A1"), 1).map { it.article })

        // clearDB clears every shop, s2 included.
        repository.clearDB()
        assertTrue(db.groupDao().getRootGroups("s2").isEmpty())
    }

    @Test
    fun shopsSnapshotIsReplacedWhole() = runBlocking {
        val partner = PartnerEntity(1, "Partner", "", 0, "", "", "", "", "", "", true, 5, false)
        fun shop(id: String) = ShopEntity(id, 10, "Shop $id", "", 1, 1, false, true, 55.7, 37.6, false)
        // The first save holds two shops and one shop setting.
        db.shopsDao().saveShopsData(ShopsMapped(listOf(shop("s1"), shop("s2")), listOf(partner), emptyList(), emptyList(), listOf(ShopSettingsEntity(0, true))))
        // The second save, with one shop and no settings, replaces the first one whole.
        db.shopsDao().saveShopsData(ShopsMapped(listOf(shop("s2")), listOf(partner), emptyList(), emptyList(), emptyList()))

        val snapshot = db.shopsDao().getShopsSnapshot()
        assertEquals(listOf("s2"), snapshot.shops.map { it.shopId })
        // The stored coordinates come back unchanged.
        assertEquals(55.7, snapshot.shops.single().latitude, 0.0)
        assertTrue(snapshot.shopSettings.isEmpty())
        // The partner comes back with only the shops of the latest snapshot.
        assertEquals(listOf("s2"), db.partnerDao().getPartnersWithShops().single().shops.map { it.shopId })
    }

    @Test
    fun shopSurveyAndNotificationLookupsPickTheirRows() = runBlocking {
        val partner = PartnerEntity(1, "Partner", "", 0, "", "", "", "", "", "", true, 5, false)
        // The third number is the code that getShopByCode looks up; the last flag marks a shop as
        // demo.
        fun shop(id: String, code: Int, demo: Boolean) = ShopEntity(id, 10, "Shop $id", "", code, 1, false, true, 55.7, 37.6, demo)
        db.shopsDao().saveShopsData(ShopsMapped(listOf(shop("d", 1, true), shop("s", 2, false)), listOf(partner), emptyList(), emptyList(), emptyList()))
        val shops = db.shopDao()
        assertEquals("s", shops.getNoDemoShop()?.shop?.shopId)
        // With demo shops allowed, partner code 1 finds d; without them it finds the non-demo s.
        assertEquals("d", shops.getShopByPartnerCode(1, withDemo = true)?.shop?.shopId)
        assertEquals("s", shops.getShopByPartnerCode(1)?.shop?.shopId)
        assertEquals("Partner", shops.getShopByCode(2)?.partner?.name)
        shops.updateShopName("s", "Corner")
        assertEquals("Corner", shops.getShop("s")?.shop?.name)

        fun survey(id: String, shop: String, screen: String) = SurveyEntity("$shop:$id", id, shop, false, 1, screen, "", false)
        val surveys = db.surveyDao()
        // Survey 1 exists for both shops, so deleting it for s leaves d's copy.
        surveys.insertList(listOf(survey("1", "s", "cart"), survey("2", "s", "main"), survey("1", "d", "cart")))
        // Screen or survey first, then the shop, as SurveyRepositoryImpl calls them.
        assertEquals("2", surveys.getSurveyForScreen("main", "s")?.surveyId)
        surveys.deleteSurvey("1", "s")
        assertNull(surveys.getSurveyForScreen("cart", "s"))
        assertEquals("1", surveys.getSurveyForScreen("cart", "d")?.surveyId)

        val settings = db.notificationSettingDao()
        settings.upsertList(listOf(NotificationSettingEntity("s", "orders", "push", false), NotificationSettingEntity("d", "orders", "push", false)))
        // Upserting s's orders setting again replaces its push variant, so only sms is read back.
        settings.upsertList(listOf(NotificationSettingEntity("s", "orders", "sms", true)))
        assertEquals(listOf("sms"), settings.getNotificationSettingsForShop("s").map { it.notificationVariant })
        db.notificationTypeDao().insert(NotificationTypeEntity("orders", "Orders", "", "push"))
        assertEquals("Orders", db.notificationTypeDao().getNotificationTypeByReference("orders")?.name)
    }

    @Test
    fun productFeedsOfAShopAreReplacedAndComeBackByPosition() = runBlocking {
        fun feed(name: String, position: Int, products: List<String>) = ProductFeedEntity("s1", "main", name, 2, "rating", products, position)
        // Inserting feeds for s1 again drops the old one.
        db.productFeedsDao().insertProductFeeds("s1", listOf(feed("old", 0, listOf("X"))))
        db.productFeedsDao().insertProductFeeds("s1", listOf(feed("second", 2, emptyList()), feed("first", 1, listOf("A1", "A2"))))

        val feeds = db.productFeedsDao().getProductFeedsForPlace("s1", "main")
        // Feeds come back by position, first (1) before second (2), not in insert order.
        assertEquals(listOf("first", "second"), feeds.map { it.feedName })
        assertEquals(listOf("A1", "A2"), feeds.first().products)
        // An empty product list is stored and read back as empty.
        assertEquals(emptyList<String>(), feeds.last().products)
    }
}
