/*
 * Robolectric tests of loading a user's shops into the in-memory database and selecting one, on
 * top of StandInWorld's settings, API, database and scope. The phone is written to shared
 * preferences before each repository is built, since loading reads the phone from there. A second
 * test checks that an unknown phone surfaces the server's refusal and leaves no shops.
 */
package app.cydatra.pro.data.repository

import android.app.Application
import android.content.Context
import gb.cydatra.pro.data.source.api.exception.SwnnApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Picking a shop: the user's shops come from the backend (by the stored phone) into the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopRepositoryImplTest : StandInWorld(finishWorkOnClose = true) {

    /**
     * Each call builds a new repository on the same database and preferences, so state left by a
     * previous call is still visible.
     */
    private fun repository(phone: String): ShopRepositoryImpl {
        // The phone the user logged in with.
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", phone).commit()
        val device = DeviceInfoRepositoryImpl(context, preferences)
        // The install id is read once before the repository is built.
        device.getInstallId()
        return ShopRepositoryImpl(Dispatchers.IO, scope, preferences, device, api, db,
            EventRepositoryImpl())
    }

    @Test
    fun loadsTheUsersShopsAndSelectsOne() = runBlocking {
        val shops = repository("9990000001")
        shops.loadShops()

        val partners = shops.getPartnersWithShops()
        assertEquals(listOf("Свежая линия"), partners.map { it.name })
        // Each partner's demo catalog stands beside the user's own shops.
        assertEquals(listOf("Магазин у дома" to false, "Демокаталог" to true), partners.single().shops.map { it.name to it.isDemo })
        assertEquals("shop101@example.org", shops.getShopEmail("shop-101"))

        // Selects the user's own shop, not the demo one.
        shops.setShop(shops.getShops().first { !it.isDemo })
        assertEquals("shop-101", shops.getShop()?.shopId)
    }

    @Test
    fun anUnknownPhoneGetsTheServersRefusal() = runBlocking {
        try {
            repository("70000000000").loadShops()
            fail()
        } catch (e: SwnnApiException) {
            assertEquals("Пользователь не зарегистрирован", e.message)
        }
        // A fresh repository over the same database still finds no shops after the refused load.
        assertEquals(0, repository("70000000000").getShops().size)
    }
}
