package app.catalog

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.data.source.database.entity.SettingsEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.CatalogSyncApi
import repository.ShopApi

/** What the catalog tab shows: the current shop's groups from the stored catalog, and its sync state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogTabDataTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    /** The current shop is s1. */
    private val shops = Proxy.newProxyInstance(ShopApi::class.java.classLoader, arrayOf(ShopApi::class.java)) { _, method, _ ->
        "s1".takeIf { method.name == "getShopName" }
    } as ShopApi
    private val catalog = DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)

    @After
    fun close() = db.close()

    private fun group(code: String, parent: String?, name: String, order: Int) = GroupEntity("s1", code, parent, name, order, 1, "", false)

    @Test
    fun rootGroupsAreSplitFromTheCustomGroupsAndOpenTheirSubgroups() = runBlocking {
        db.catalogDao().saveCatalog(CatalogMapped(
            products = emptyList(), productGroups = emptyList(), manufacturers = emptyList(), brands = emptyList(),
            groups = listOf(group("g2", null, "Bakery", 2), group("g1", null, "Drinks", 1), group("NEWS_", null, "", 0),
                group("ACTIONS_", null, "", 0), group("g3", "g1", "Juice", 1), group("g4", "g1", "Water", 2)),
            countries = emptyList(), tags = emptyList(), promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(),
            productCategories = emptyList(), categoryGroups = emptyList(), settings = listOf(SettingsEntity("s1", true)),
        ), "s1") {}

        val (root, custom) = RootGroupLoader(Dispatchers.IO, catalog).loadRootGroups(migratedFromCategory = false)
        assertEquals(listOf("g1", "g2"), root.map { it.code })
        assertEquals(setOf("NEWS_", "ACTIONS_"), custom.map { it.code }.toSet())
        assertTrue(TileAppearanceLoader(Dispatchers.IO, catalog).loadTileAppearance())
        // A group with subgroups opens them, its all-products entry first; a leaf group has none.
        assertEquals(listOf("ALL_PRODUCTS_OF_CATEGORY_g1", "g3", "g4"),
            SubgroupLoader(Dispatchers.IO, catalog).loadSubgroups("g1").map { it.code })
        assertTrue(SubgroupLoader(Dispatchers.IO, catalog).loadSubgroups("g2").isEmpty())
        assertEquals("Juice", GroupLoader(Dispatchers.IO, catalog).findGroup("g3")?.name)
    }

    @Test
    fun aSyncFinishedBeforeTodayCountsAsNoSync() = runBlocking {
        val states = MutableStateFlow(mapOf<String, CatalogSyncState>("s2" to CatalogSyncState.Success(Date())))
        val sync = Proxy.newProxyInstance(CatalogSyncApi::class.java.classLoader, arrayOf(CatalogSyncApi::class.java)) { _, method, _ ->
            states.takeIf { method.name == "getSyncFlow" }
        } as CatalogSyncApi
        val provider = CatalogSyncStateProvider(shops, sync)

        // Another shop's state is not the current shop's.
        assertNull(provider.observeSyncStates().first())
        states.value = mapOf("s1" to CatalogSyncState.Success(Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)))
        assertNull(provider.observeSyncStates().first())
        val today = CatalogSyncState.Success(Date())
        states.value = mapOf("s1" to today)
        assertEquals(today, provider.observeSyncStates().first())
        val failed = CatalogSyncState.Failed(java.io.IOException())
        states.value = mapOf("s1" to failed)
        assertEquals(failed, provider.observeSyncStates("s1").first())
    }
}
