package app.selectshop

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import android.content.Context
import app.shop2.GetShopUseCase
import app.shop2.PartnerShopsUseCase
import app.shop2.SaveCurrentShopUseCase
import app.shop2.ShopWriteUseCase
import gb.cydatra.pro.ui.model.selectshop.PartnerWithShops
import gb.cydatra.pro.ui.screen.selectshop.SelectShopPayload
import gb.cydatra.pro.utils.UiLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.until

/** Selecting a shop: the user's shops come from the backend into the database and the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectShopViewModelTest : StandInWorld() {

    @Test
    fun theUsersShopsAreListedAndOneIsSelected() = runBlocking {
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        device.getInstallId()
        shops.loadShops()
        // The repository's own start-up work is done; the user has not picked a shop yet.
        scope.coroutineContext[Job]!!.children.forEach { it.join() }
        shops.setShop(null)
        val viewModel = SelectShopViewModel(PartnerShopsUseCase(Dispatchers.Default, shops), GetShopUseCase(shops),
            ShopWriteUseCase(shops), SaveCurrentShopUseCase(shops, preferences), SelectShopPayload(UiLabel.MAIN))

        until { !viewModel.readOnlyState.value.isLoading }
        val partner = viewModel.readOnlyState.value.items.single() as PartnerWithShops
        // A partner with more than one shop lists its own shops, not its demo catalog.
        assertEquals(listOf("Магазин у дома"), partner.shops.map { it.name })

        viewModel.onAction(SelectShopAction.ShopClick(partner.shops.single()))
        until { shops.getShop()?.shopId == "shop-101" }
        assertTrue(viewModel.state.value.single() is SelectShopEvent.ShopSelected)
        // Picking the current shop again does nothing.
        viewModel.onAction(SelectShopAction.ShopClick(partner.shops.single()))
        assertEquals(1, viewModel.state.value.size)
    }
}
