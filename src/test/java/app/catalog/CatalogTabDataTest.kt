/*
 * Checks the catalog tab's data path without drawing any UI. An in-memory Room database is filled
 * with one shop's groups and read through DatabaseRepositoryImpl, which feeds the subgroup,
 * root-group and group loaders and CatalogViewModel. ShopApi, CatalogSyncApi and CartApi are
 * dynamic proxies that answer by method name and return null for every method they do not name.
 * CatalogSyncStateProvider is also tested on its own, fed through a mutable state flow, for which
 * shop's state it passes on and when a success counts.
 */
package app.catalog

import android.app.Application
import app.cart.usecase.ObserveCartUseCase
import app.catalog.sync.CatalogSyncWorkManager
import app.catalog.ui.CatalogEvent
import app.catalog.ui.CatalogNavigation
import app.catalog.ui.CatalogViewModel
import app.order.PartnerNameProvider
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.shop2.ShopFlowProvider
import gb.cydatra.pro.domain.model.cart.CartModel
import gb.cydatra.pro.domain.model.shop.Shop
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
import repository.CartApi
import repository.CatalogSyncApi
import repository.ShopApi
import testing.startWorkManager

/** What the catalog tab shows: the current shop's groups from the stored catalog, and its sync state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogTabDataTest {
    /**
     * Each test instance gets its own in-memory database, which is closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    /** The current shop is s1. */
    private val shop = Shop("s1", 1, "Shop", "", 1, 10, false, false, 55.7, 37.6, false, null)
    /**
     * Answers by method name only: the current shop id is s1, getShopFlow returns a new flow of
     * the one shop on each call, and any other ShopApi method returns null.
     */
    private val shops = Proxy.newProxyInstance(ShopApi::class.java.classLoader, arrayOf(ShopApi::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentShopId" -> "s1"
            "getShopFlow" -> MutableStateFlow(shop)
            "getShop" -> shop
            else -> null
        }
    } as ShopApi
    /**
     * The repository under test gets the real database and the proxy shops.
     */
    private val catalog = DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)

    @After
    fun close() = db.close()

    /**
     * Every group belongs to s1. g2 is saved before g1 but has order 2 against g1's 1, and the tab
     * is expected to list g1 first.
     */
    private fun group(code: String, parent: String?, name: String, order: Int) = GroupEntity("s1", code, parent, name, order, 1, "", false)

    /**
     * Saves two root groups, Bakery and Drinks, two unnamed groups coded NEWS_ and ACTIONS_, and
     * Drinks' subgroups Juice and Water. It also saves a settings row for s1 whose true flag the
     * tab shows as tiles.
     */
    private fun saveCatalog() = runBlocking {
        db.catalogDao().saveCatalog(CatalogMapped(
            products = emptyList(), productGroups = emptyList(), manufacturers = emptyList(), brands = emptyList(),
            groups = listOf(group("g2", null, "Bakery", 2), group("g1", null, "Drinks", 1), group("NEWS_", null, "", 0),
                group("ACTIONS_", null, "", 0), group("g3", "g1", "Juice", 1), group("g4", "g1", "Water", 2)),
            countries = emptyList(), tags = emptyList(), promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(),
            productCategories = emptyList(), categoryGroups = emptyList(), settings = listOf(SettingsEntity("s1", true)),
        ), "s1") {}
    }

    /**
     * Only getSyncFlow returns the given flow; takeIf yields null for every other CatalogSyncApi
     * method.
     */
    private fun syncApi(states: MutableStateFlow<Map<String, CatalogSyncState>>) =
        Proxy.newProxyInstance(CatalogSyncApi::class.java.classLoader, arrayOf(CatalogSyncApi::class.java)) { _, method, _ ->
            states.takeIf { method.name == "getSyncFlow" }
        } as CatalogSyncApi

    @Test
    fun theCatalogTabShowsTheSyncedShopsGroupsAndOpensAGroupsSubgroups() {
        saveCatalog()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager is started before CatalogSyncWorkManager is built with the same context.
        startWorkManager(context)
        // A success dated now, for s1, so the current shop counts as synced today.
        val sync = syncApi(MutableStateFlow(mapOf("s1" to CatalogSyncState.Success(Date()))))
        // getCartFlow gives a flow of the empty cart; every other CartApi method returns null.
        val cart = Proxy.newProxyInstance(CartApi::class.java.classLoader, arrayOf(CartApi::class.java)) { _, method, _ ->
            MutableStateFlow(CartModel.empty).takeIf { method.name == "getCartFlow" }
        } as CartApi
        val getShop = GetShopUseCase(shops)
        // One provider instance is shared by the sync coordinator and the view model.
        val states = CatalogSyncStateProvider(shops, sync)
        val viewModel = CatalogViewModel(
            SubgroupLoader(Dispatchers.IO, catalog), DemoShopCheckUseCase(getShop), TileAppearanceLoader(Dispatchers.IO, catalog),
            RootGroupLoader(Dispatchers.IO, catalog), ShopFlowProvider(shops),
            CatalogSyncCoordinator(Dispatchers.IO, getShop, states, CatalogSyncWorkManager(context), sync),
            states, ObserveCartUseCase(cart), PartnerNameProvider(shops),
        )

        // A shop synced today shows its groups, as tiles, with the custom groups apart.
        testing.until { viewModel.readOnlyState.value.groups.isNotEmpty() }
        val state = viewModel.readOnlyState.value
        // Only the regular root groups are listed, by order: g1 before g2. NEWS_ and ACTIONS_ go
        // to the custom groups, and the subgroups g3 and g4 are not listed.
        assertEquals(listOf("g1", "g2"), state.groups.map { it.code })
        assertEquals(setOf("NEWS_", "ACTIONS_"), state.customGroups.map { it.code }.toSet())
        // isTile follows the settings row saved with true.
        assertEquals(true, state.isTile)
        // A group with subgroups opens them.
        viewModel.onAction(CatalogEvent.OnGroupClick(state.groups.first(), "Drinks"))
        // state is the view model's list of navigation events; the latest one is the subgroups
        // opening.
        testing.until { viewModel.state.value.isNotEmpty() }
        // g1 opens its subgroups, as a plain group rather than a category.
        assertEquals(CatalogNavigation.OpenSubgroups(code = "g1", isCategory = false), viewModel.state.value.last())
    }

    @Test
    fun aGroupsSubgroupsBeginWithItsAllProductsEntry() = runBlocking {
        saveCatalog()
        // A group with subgroups lists them after its all-products entry; a leaf group has none.
        assertEquals(listOf("ALL_PRODUCTS_OF_CATEGORY_g1", "g3", "g4"),
            SubgroupLoader(Dispatchers.IO, catalog).loadSubgroups("g1").map { it.code })
        // g2 has no child groups, so it does not get the all-products entry either.
        assertTrue(SubgroupLoader(Dispatchers.IO, catalog).loadSubgroups("g2").isEmpty())
        // findGroup also finds a subgroup by its code, not only a root group.
        assertEquals("Juice", GroupLoader(Dispatchers.IO, catalog).findGroup("g3")?.name)
    }

    @Test
    fun aSyncFinishedBeforeTodayCountsAsNoSync() = runBlocking {
        // The only state belongs to s2, while the current shop is s1.
        val states = MutableStateFlow(mapOf<String, CatalogSyncState>("s2" to CatalogSyncState.Success(Date())))
        val sync = syncApi(states)
        val provider = CatalogSyncStateProvider(shops, sync)

        // Another shop's state is not the current shop's.
        assertNull(provider.observeSyncStates().first())
        // A success two days old falls before today, so it is reported as null, the same as no
        // sync.
        states.value = mapOf("s1" to CatalogSyncState.Success(Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)))
        assertNull(provider.observeSyncStates().first())
        val today = CatalogSyncState.Success(Date())
        states.value = mapOf("s1" to today)
        // A success dated today is passed on as the same object.
        assertEquals(today, provider.observeSyncStates().first())
        val failed = CatalogSyncState.Failed(java.io.IOException())
        states.value = mapOf("s1" to failed)
        // A failure is passed on however old it is; this overload is given the shop id s1 instead
        // of the current shop.
        assertEquals(failed, provider.observeSyncStates("s1").first())
    }
}
