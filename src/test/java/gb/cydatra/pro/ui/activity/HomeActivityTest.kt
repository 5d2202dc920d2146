package gb.cydatra.pro.ui.activity

import testing.StandInApp
import testing.pointAppAtBackend
import android.net.Uri
import android.os.Looper
import android.view.View
import app.catalog.ui.CatalogFragment
import contactus.ContactUsFragment
import app.home.viewstate.RootView
import app.main.MainFragment
import app.mainscreen.MainInfoFragment
import app.selectshop.SelectShopFragment
import app.ui.login.LoginFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.cart.ProductForSetCart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.signInWithShop
import testing.until
import java.time.Duration

/** The home hub: HomeActivity starts on the main tab with its five tabs, a tab opens its screen, back, the badges. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : StandInApp({ pointAppAtBackend(app, backend) }) {
    @Test
    fun theHomeStartsOnTheMainTabAndATabOpensItsScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(RootView.BottomNavTab.values().map { it.id }, (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFragment)

        tabs.selectedItemId = R.id.tabCatalogId
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is CatalogFragment)
    }

    @Test
    fun onboardingsSignInOpensTheHomeOnTheLoginScreen() {
        // The intent that OnboardingActivity's "Войти" starts; the user has no shop yet.
        val intent = navigation.AppNavigator().createHomeIntent(app).putExtra("to_login", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is LoginFragment)
    }

    @Test
    fun backClosesTheScreenOnTopThenLeavesATabForMainThenLeavesTheApp() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val shown = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        shown()
        home.hideSearchView()
        assertTrue(shown() is ContactUsFragment)
        home.onBackPressed()
        assertTrue(shown() is MainFragment)

        tabs.selectedItemId = R.id.tabCatalogId
        assertTrue(shown() is CatalogFragment)
        home.onBackPressed()
        assertTrue(shown() is MainFragment)
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theToolbarsShopOpensTheShopChoiceFromATabsScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabCatalogId
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is CatalogFragment }
        home.findViewById<View>(R.id.logoContainer).performClick()
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is SelectShopFragment }
    }

    @Test
    fun theCartTabCountsTheCartsGoodsAndTheOrdersTabTheCurrentOrders() {
        signInWithShop(app, backend)
        val first = app.component!!.first
        runBlocking {
            first.catalogSyncApi.syncCatalogItems("shop-101")
            first.cartApi.addItems(listOf(ProductForSetCart("A1001", 120.0, 99.0, 1f, 1.0, false)))
        }
        val tabs = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        until { tabs.getBadge(R.id.tabOrdersId)?.number == 2 && tabs.getBadge(R.id.tabCartId)?.number == 1 }

        runBlocking { first.cartApi.addItems(listOf(ProductForSetCart("A2001", 89.0, 89.0, 3f, 1.0, false))) }
        until { tabs.getBadge(R.id.tabCartId)?.number == 2 }
    }

    @Test
    fun theMainPagesPopupOpensOverTheHome() {
        signInWithShop(app, backend)
        backend.store.mainPagePopups[app.component!!.first.settingsPrefs.region] = mapOf("ПоказыватьВсплывающееСообщение" to true,
            "ДокументСсылка" to "doc-1", "ТипОтображенияУведомления" to "ПолныйЭкран", "Контент" to listOf<Any>(), "Кнопки" to listOf<Any>())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainInfoFragment }
    }

    @Test
    fun aLinkInTheAppGoesBackToTheMainTabAndOpensItsScreen() {
        signInWithShop(app, backend)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.tabCatalogId
        home.openUri(Uri.parse("https://cydatra.pro/l/x/screen/contactus"))
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is ContactUsFragment }
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
    }
}
