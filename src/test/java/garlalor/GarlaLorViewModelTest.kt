package garlalor

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import app.catalog2.GarlaLorLoader
import app.filter.FavoriteBrandFilterLoader
import app.order.PartnerNameProvider
import gb.cydatra.pro.data.source.database.DatabaseRepositoryImpl
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.FavoriteBrandEntity
import gb.cydatra.pro.data.source.database.query.ProductFilterSqlBuilder
import gb.cydatra.pro.ui.screen.garlalor.GarlaLorPayload
import gb.cydatra.pro.utils.UiLabel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourite brands: the shop's list, its search, and a brand opening its goods' filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarlaLorViewModelTest : StandInWorld(prepare = { setCurrentShopId("shop-101") }) {
    // The one repository shared by both loaders and by catalogBrand, so all of them read the same
    // rows.
    private val catalog = DatabaseRepositoryImpl(Dispatchers.IO, db, ProductFilterSqlBuilder(), shops)

    // Narrows the shared until to a 50 ms step for this file.
    private fun until(condition: () -> Boolean) = testing.until(Duration.ofMillis(50), condition)

    @Test
    fun theListIsSearchedAndABrandOpensItsGoods() {
        runBlocking {
            // The second number of each catalog brand below, 10 and 20, matches the one in its
            // favourite row; the list keeps Сады Придонья before Добрый.
            db.favoriteBrandDao().insertList(listOf(FavoriteBrandEntity("shop-101", 1, "Сады Придонья", "", 5, 10, 12),
                FavoriteBrandEntity("shop-101", 2, "Добрый", "", 4, 20, 7)))
            db.brandDao().insertList(listOf(BrandEntity("b-10", 10, "shop-101", "Сады Придонья"), BrandEntity("b-20", 20, "shop-101", "Добрый")))
        }
        val viewModel = GarlaLorViewModel(GarlaLorLoader(Dispatchers.IO, catalog), FavoriteBrandFilterLoader(Dispatchers.IO, catalog),
            PartnerNameProvider(shops), GarlaLorPayload(UiLabel.MAIN))
        until { !viewModel.readOnlyState.value.isLoading }
        assertEquals(listOf("Сады Придонья", "Добрый"), viewModel.readOnlyState.value.items.map { it.name })

        // The search trims the query and ignores case, so " доб " still matches Добрый and leaves
        // one item.
        viewModel.onAction(GarlaLorAction.QueryTextChange(" доб "))
        until { viewModel.readOnlyState.value.items.size == 1 }
        // A query that matches nothing empties the list and shows the placeholder.
        viewModel.onAction(GarlaLorAction.QueryTextChange("нет такого"))
        until { viewModel.readOnlyState.value.placeholderIsVisible }

        // The clicked brand is read from the catalog, not from the list on screen.
        viewModel.onAction(GarlaLorAction.BrandClick(catalogBrand("Добрый")))
        until { viewModel.state.value.isNotEmpty() }
        val event = viewModel.state.value.single() as GarlaLorUiEvent.OpenBrandScreen
        // The filter carries 20, Добрый's number in its catalog brand row.
        assertEquals(listOf(20), event.filters.map { it.value })
        // After the click the list comes back whole with both brands and no placeholder, so the
        // search is cleared.
        until { viewModel.readOnlyState.value.items.size == 2 }
        assertTrue(!viewModel.readOnlyState.value.placeholderIsVisible)
    }

    private fun catalogBrand(name: String) = runBlocking { catalog.getGarlaLorList().first { it.name == name } }
}
