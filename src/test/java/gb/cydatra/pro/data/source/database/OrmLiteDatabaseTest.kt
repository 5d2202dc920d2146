/*
 * Checks that DatabaseRepository, over an ORMLite helper from DatabaseHelperFactory, returns what
 * its DAOs were given: shop and promotion filters on goods, dropping category groups when the
 * working tables are copied, round trips of product feeds and partners, and a schema upgrade that
 * fails. Each test runs between open, which builds a new factory and repository, and close, which
 * releases that factory's helper. One Gson serves the repository and also builds the Action and
 * Partner rows from JSON with the entities' Cyrillic field names.
 */
package gb.cydatra.pro.data.source.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import gb.cydatra.pro.data.source.database.dbo.Action
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup
import gb.cydatra.pro.data.source.database.dbo.Goods
import gb.cydatra.pro.data.source.database.dbo.Partner
import gb.cydatra.pro.data.source.database.dbo.PromotionGoods
import gb.cydatra.pro.domain.legacy.PartnersInteractor
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import gb.cydatra.pro.domain.model.goods.ProductFeed
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.domain.model.goods.ProductFeedPlace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ORMLite database (smart_pro.db) that the middle version's interactors read through DatabaseRepository. */
@RunWith(RobolectricTestRunner::class)
class OrmLiteDatabaseTest {
    /**
     * Rebuilt before each test and released after it, so each test's repository has its own helper
     * from this factory.
     */
    private lateinit var factory: DatabaseHelperFactory
    private lateinit var repository: DatabaseRepository
    /**
     * The same Gson goes into the repository and builds the JSON-defined rows below.
     */
    private val gson = Gson()

    @Before
    fun open() {
        factory = DatabaseHelperFactory(ApplicationProvider.getApplicationContext())
        repository = DatabaseRepository(factory, gson)
    }

    @After
    fun close() = factory.releaseHelper()

    /**
     * Goods in shop "s1" priced 10.0 and 8.0 on sale, with id "id-" plus the article: goods("A1",
     * "Milk") gets id "id-A1". Callers change shopRef in apply when they need another shop.
     */
    private fun goods(article: String, name: String) = Goods().apply {
        id = "id-$article"; this.article = article; this.name = name; shopRef = "s1"; price = 10.0
        priceWithSale = 8.0
    }

    @Test
    fun filteredGoodsFollowTheShopAndThePromotion() {
        repository.goodsDAO.create(goods("A1", "Milk"))
        repository.goodsDAO.create(goods("A2", "Bread"))
        // Cheese lives in shop "s2", so no query for "s1" may return it.
        repository.goodsDAO.create(goods("A3", "Cheese").apply { shopRef = "s2" })
        // Promotion 7 reaches goods through the pair of shopRef "s1" and article "A2", so only
        // Bread belongs to it.
        repository.actionGoodsDAO.create(PromotionGoods().apply { id = "p1"; shopRef = "s1"; article = "A2"; promotionCode = 7 })

        // An empty CatalogFilter for "s1" keeps both of that shop's goods and leaves out A3; A2's
        // promotion row doesn't hide it.
        val all = repository.loadFilteredGoodsList(CatalogFilter(), "s1", 0)
        assertEquals(setOf("A1", "A2"), all.map { it.article }.toSet())
        // With isActions on, the promotion code narrows the list to the goods that the promotion's
        // rows link; code 8 has no rows, so that list is empty.
        val promoted = repository.loadFilteredGoodsList(CatalogFilter(isActions = true, promotionCode = 7), "s1", 0)
        assertEquals(listOf("Bread"), promoted.map { it.name })
        assertEquals(0, repository.loadFilteredGoodsList(CatalogFilter(isActions = true, promotionCode = 8), "s1", 0).size)

        // The promotion's filter value carries its banner's address (ImageUrlHelper over the base URL setting).
        repository.actionDAO.create(gson.fromJson("{\"Магазин\":\"s1\",\"Код\":7,\"Наименование\":\"Sale\"}", Action::class.java))
        // single() fails unless exactly one filter model comes back for shop "s1" and promotion 7.
        val action = repository.getActionFilterModel("s1", 7).single()
        assertEquals(7, action.value)
        // Only the end of the address is checked because its base comes from the base URL setting;
        // the full meta is the failure message.
        assertTrue(action.meta, action.meta.endsWith("exchange/getPromotionBanner/7?storeId=s1"))
    }

    @Test
    fun aCatalogCopyDropsTheShopsCategoryGroupsThatTheSyncNoLongerHas() {
        repository.categoryGroupDAO.create(CategoryGroup().apply { id = "s1:old"; shopRef = "s1"; code = "old"; name = "Old" })
        repository.categoryGroupDAO.create(CategoryGroup().apply { id = "s2:kept"; shopRef = "s2"; code = "kept"; name = "Kept" })
        // The copy for "s1" drops that shop's group "old" and keeps the "s2" group, so shops are
        // handled one at a time.
        repository.updateWorkingTables("s1")
        assertEquals(listOf("kept"), repository.categoryGroupDAO.queryForAll().map { it.code })
    }

    @Test
    fun productFeedsAndPartnersComeBackAsSaved() {
        // A feed with the enum's first forming algorithm and two products, compared with equals
        // against what the repository returns.
        val feed = ProductFeed("Hits", 2, ProductFeedFormingAlgorithm.entries.first(), listOf(ProductFeed.Product("A1"), ProductFeed.Product("A2")))
        repository.setProductFeedsForPlace("s1", ProductFeedPlace.Catalog(), listOf(feed))
        assertEquals(listOf(feed), repository.getProductFeedsForPlace("s1", ProductFeedPlace.Catalog()))
        // Another place's feeds leave this place's in place.
        repository.setProductFeedsForPlace("s1", ProductFeedPlace.Cart(), listOf(feed))
        // Saving under Cart replaced nothing under Catalog for the same shop.
        assertEquals(listOf(feed), repository.getProductFeedsForPlace("s1", ProductFeedPlace.Catalog()))

        val partner = gson.fromJson("{\"Код\":5,\"Наименование\":\"Partner\"}", Partner::class.java)
        repository.refreshPartners(listOf(partner))
        // The interactor reads through the same repository; blockingGet waits for its result, and
        // the partner's code 5 must come back.
        assertEquals(5, PartnersInteractor(repository).getPartner(5).blockingGet().code)
    }

    @Test
    fun anUpgradeStepThatFailsLeavesTheOldVersionForTheNextOpen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Version 25's partner table already has the column that step 26 adds, so that step fails.
        DatabaseHelper(context).run { writableDatabase.version = 25; close() }
        val helper = DatabaseHelper(context)
        // Opening the database runs the upgrade, and the failing step surfaces as a
        // RuntimeException.
        assertThrows(RuntimeException::class.java) { helper.writableDatabase }
        helper.close()
        // Reads the file directly in read-only mode, without the helper, so no upgrade runs.
        // SQLiteOpenHelper runs the upgrade in a transaction and stores the new version only if it
        // succeeds, so the file still reports 25.
        SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseHelper.DB_NAME).path, null, SQLiteDatabase.OPEN_READONLY)
            .use { assertEquals(25, it.version) }
    }
}
