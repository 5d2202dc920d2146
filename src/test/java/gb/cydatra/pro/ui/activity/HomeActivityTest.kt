/*
 * Drives HomeActivity through Robolectric controllers against the backend that pointAppAtBackend
 * sets the app to use. Tests switch tabs, press back, follow links and call screens' view models,
 * and they wait with until for the fragment in the content frame. start records every controller
 * so closeTheHomes can destroy it. shows pauses the Choreographer and sets its frame delay, and
 * closeTheHomes unpauses it, so this shared clock state never leaks into a later test.
 * drinksOfTheCatalogTab builds on both to reach the catalog's subgroup screen for the tests that
 * need it.
 */
package gb.cydatra.pro.ui.activity

import testing.StandInApp
import testing.pointAppAtBackend
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import app.catalog.ui.CatalogEvent
import app.catalog.ui.CatalogFragment
import app.catalog.ui.CatalogViewModel
import app.certificate.ProductCertificatesFragment
import app.main.MainViewModel
import app.fenmenia.FenmeNiaFragment
import app.profile.ProfileEvent
import app.profile.ProfileFragment
import app.navigation.CatalogAction
import app.navigation.DetailedProductFragment
import app.navigation.DetailedProductViewModel
import app.registershop2.RegisterShopFragment
import app.ui.login.PhoneAuthAction
import auth.verify.VerifyAction
import auth.verify.VerifyFragment
import cart.CartFragment
import catalog.subgroup.CatalogSubGroupAction
import catalog.subgroup.CatalogSubGroupFragment
import catalog.subgroup.SubGroupViewModel
import gb.cydatra.pro.domain.model.catalog.CatalogSyncState
import gb.cydatra.pro.ui.screen.goods.GoodsAction
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel
import org.junit.After
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowChoreographer
import testing.model
import testing.signInWithSyncedCatalog
import contactus.ContactUsFragment
import app.home.viewstate.MainView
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
    /** The homes started: closed after each test, or their endless animations would run on in later tests. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    // The controller is recorded before setup, so a home is torn down even if its test fails
    // later. setup takes the activity through create, start and resume, and the activity is
    // returned.
    private fun start(intent: android.content.Intent? = null) =
        Robolectric.buildActivity(HomeActivity::class.java, intent).also { started += it }.setup().get()

    @After
    fun closeTheHomes() {
        // Homes already destroyed are left alone; the rest go through pause, stop and destroy in
        // that order.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Undoes the paused Choreographer that shows leaves behind, so later tests get frames
        // without driving them.
        ShadowChoreographer.setPaused(false)
    }

    /** Runs the home, frames every 16 ms (the loading animations don't spin), until it shows a screen of type T; that screen. */
    private inline fun <reified T : Fragment> HomeActivity.shows(): T {
        // With the Choreographer paused, frames come only as the clock advances, 16 ms apart.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val shown = { supportFragmentManager.findFragmentById(R.id.contentFrame) }
        try {
            // Each poll advances the clock by one frame's 16 ms.
            until(Duration.ofMillis(16)) { shown() is T }
        } catch (e: AssertionError) {
            // Replaces until's failure with one that names the expected type and what the frame
            // holds.
            throw AssertionError("${T::class.simpleName} not shown; shown: ${shown()}")
        }
        return shown() as T
    }

    /** The home of a user whose shop's catalog is synced, on the catalog tab's group "Напитки": its subgroups' screen. */
    private fun drinksOfTheCatalogTab(): Pair<HomeActivity, CatalogSubGroupFragment> {
        // Signs in with a synced catalog before the home starts, so the catalog tab has groups to
        // show.
        signInWithSyncedCatalog(app, backend)
        val home = start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabCatalogId
        val groups = home.shows<CatalogFragment>().model<CatalogViewModel>()
        // Groups load asynchronously; the click waits until group "100" is in the state.
        until(Duration.ofMillis(16)) { groups.readOnlyState.value.groups.any { it.code == "100" } }
        groups.onAction(CatalogEvent.OnGroupClick(groups.readOnlyState.value.groups.first { it.code == "100" }, "Напитки"))
        // shows takes CatalogSubGroupFragment from the Pair's declared type.
        return home to home.shows()
    }

    @Test
    fun theHomeStartsOnTheMainTabAndATabOpensItsScreen() {
        val home = start()
        // Gives the home 500 ms of main looper time to attach its first tab's screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The menu's item ids must follow RootView.BottomNavTab's declared order.
        assertEquals(RootView.BottomNavTab.values().map { it.id }, (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFragment)

        tabs.selectedItemId = R.id.tabCatalogId
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) is CatalogFragment)
    }

    @Test
    fun onboardingsSignInAndShopRegistrationOpenTheHomeOnTheirScreenAndBackReturnsToOnboarding() {
        // The intents that OnboardingActivity's "Войти" and "Зарегистрировать магазин" start; the user has no shop yet.
        fun home(extra: String) = start(navigation.AppNavigator().createHomeIntent(app).putExtra(extra, true))
        // Each intent carries one boolean extra. Back on the screen it opens finishes the home
        // instead of showing the main tab.
        val login = home("to_login").also { it.shows<LoginFragment>() }
        login.onBackPressed()
        assertTrue(login.isFinishing)
        val registration = home("to_register_shop").also { it.shows<RegisterShopFragment>() }
        registration.onBackPressed()
        assertTrue(registration.isFinishing)
    }

    @Test
    fun afterSignInTheCatalogSyncRunsAndTheMainTabFills() {
        // WorkManager as the app sets it up (on demand, with its worker factory), in the app's own process; the one
        // that another test set up is put back after.
        val instances = listOf("sDelegatedInstance", "sDefaultInstance")
            .map { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
        // Both WorkManager singletons are saved and cleared, so the app sets up its own
        // WorkManager on demand. The finally block puts the saved ones back.
        val saved = instances.map { it.get(null) }
        instances.forEach { it.set(null, null) }
        // Matches the process name to the package name, as on a device, because WorkManager runs
        // work only in that process.
        app.applicationInfo.processName = app.packageName
        try {
            val home = start(navigation.AppNavigator().createHomeIntent(app).putExtra("to_login", true))
            val login = home.shows<LoginFragment>()
            login.dispatchUiAction(PhoneAuthAction.InputChangedAction("9990000001"))
            login.dispatchUiAction(PhoneAuthAction.SubmitPhoneAction)
            val verify = home.shows<VerifyFragment>()
            // The code shows up once the backend has recorded it; single() expects exactly one
            // phone waiting.
            until(Duration.ofMillis(16)) { backend.store.confirmCodes.isNotEmpty() }
            // The right code this time, so verification lands on the main tab.
            verify.dispatchUiAction(VerifyAction.OnCodeInput(backend.store.confirmCodes.values.single()))
            val main = home.shows<MainFragment>().model<MainViewModel>()
            // The main tab fills only once the background catalog sync reports Success.
            until(Duration.ofMillis(16)) { main.readOnlyState.value.catalogSyncState is CatalogSyncState.Success }
        } finally {
            instances.zip(saved).forEach { (field, value) -> field.set(null, value) }
        }
    }

    @Test
    fun leavingTheCatalogsSubgroupForAnotherTabAndComingBackRestoresIt() {
        val (home, subgroups) = drinksOfTheCatalogTab()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.tabCartId
        home.shows<CartFragment>()
        // The back handler that stood before the subgroup resumed stands again once it pauses.
        val previous = MainView.BackPressHandler { false }
        home.homeNavigator = previous
        tabs.selectedItemId = R.id.tabCatalogId
        // Returning to the catalog tab resumes the same subgroup screen instance instead of a new
        // one.
        assertSame(subgroups, home.shows<CatalogSubGroupFragment>())
        tabs.selectedItemId = R.id.tabCartId
        home.shows<CartFragment>()
        // Pausing the subgroup screen put back exactly the handler it found when it resumed.
        assertSame(previous, home.homeNavigator)
        tabs.selectedItemId = R.id.tabMainId
        home.shows<MainFragment>()
    }

    @Test
    fun backFromAProductsCertificatesKeepsTheUpButtonAndGoesBackScreenByScreen() {
        // A certificate for A1001, so the product card has a certificate to open.
        backend.store.certificates["A1001"] = listOf(mapOf("ТипСертификата" to "Декларация соответствия",
            "URLСертификата" to listOf("https://127.0.0.1/certificates/A1001.png")))
        val (home, subgroupScreen) = drinksOfTheCatalogTab()
        // Looked up once here and checked after the first back press, when the product card is on
        // top again.
        val up = home.findViewById<View>(R.id.backButton)
        val subgroups = subgroupScreen.model<SubGroupViewModel>()
        until(Duration.ofMillis(16)) { subgroups.readOnlyState.value.subGroups.any { it.name == "Соки" } }
        subgroups.onAction(CatalogSubGroupAction.OnGroupClick(subgroups.readOnlyState.value.subGroups.first { it.name == "Соки" }))
        // The goods list is a child fragment of the subgroup screen, not of the home's content
        // frame.
        until(Duration.ofMillis(16)) { subgroupScreen.childFragmentManager.fragments.any { it is GoodsFragment } }
        val goods = subgroupScreen.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().single().model<GoodsViewModel>()
        until(Duration.ofMillis(16)) { goods.readOnlyState.value.items.any { it.product.article == "A1001" } }
        goods.onAction(GoodsAction.OnItemClick(goods.readOnlyState.value.items.first { it.product.article == "A1001" }))
        val card = home.shows<DetailedProductFragment>().model<DetailedProductViewModel>()
        // The certificates click is sent only after the card has loaded them.
        until(Duration.ofMillis(16)) { card.readOnlyState.value.certificatesState.certificates.isNotEmpty() }
        card.onAction(CatalogAction.OnCertificatesClick)
        home.shows<ProductCertificatesFragment>()

        // Back goes one screen at a time: certificates, then the card, then the same subgroup
        // screen instance.
        home.onBackPressed()
        home.shows<DetailedProductFragment>()
        assertEquals(View.VISIBLE, up.visibility)
        home.onBackPressed()
        assertSame(subgroupScreen, home.shows<CatalogSubGroupFragment>())
    }

    @Test
    fun backClosesTheScreenOnTopThenLeavesATabForMainThenLeavesTheApp() {
        val home = start()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Each call idles the main looper for 500 ms before reading the content frame.
        val shown = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        shown()
        home.hideSearchView()
        // After hideSearchView, the content frame holds ContactUsFragment.
        assertTrue(shown() is ContactUsFragment)
        home.onBackPressed()
        assertTrue(shown() is MainFragment)

        tabs.selectedItemId = R.id.tabCatalogId
        assertTrue(shown() is CatalogFragment)
        // Back from another tab's root returns to the main tab and selects it, rather than closing
        // the app.
        home.onBackPressed()
        assertTrue(shown() is MainFragment)
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
        home.onBackPressed()
        // Back on the main tab's root finishes the home.
        assertTrue(home.isFinishing)
    }

    @Test
    fun theToolbarsShopOpensTheShopChoiceFromATabsScreen() {
        val home = start()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabCatalogId
        // Polls in 100 ms steps until the catalog tab's screen is in the frame.
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is CatalogFragment }
        // The toolbar's logo container is what opens the shop choice.
        home.findViewById<View>(R.id.logoContainer).performClick()
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is SelectShopFragment }
    }

    @Test
    fun theCartTabCountsTheCartsGoodsAndTheOrdersTabTheCurrentOrders() {
        signInWithShop(app, backend)
        val first = app.component!!.first
        runBlocking {
            first.catalogSyncApi.syncCatalogItems("shop-101")
            // The cart is set through the API after the catalog sync, so the badges count state
            // the home didn't make itself.
            first.cartApi.setCart(listOf(ProductForSetCart("A1001", 120.0, 99.0, 1f, 1.0, false)))
        }
        val tabs = start().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Both badges must reach their counts together: 2 current orders from the backend and 1
        // product in the cart.
        until { tabs.getBadge(R.id.tabOrdersId)?.number == 2 && tabs.getBadge(R.id.tabCartId)?.number == 1 }

        runBlocking { first.cartApi.setCart(listOf(ProductForSetCart("A2001", 89.0, 89.0, 3f, 1.0, false))) }
        // The cart badge follows a later setCart without restarting the home.
        until { tabs.getBadge(R.id.tabCartId)?.number == 2 }
    }

    @Test
    fun theMainPagesPopupOpensOverTheHome() {
        signInWithShop(app, backend)
        // The popup is keyed by the signed-in user's current shop id, so it has to be set after
        // sign-in.
        backend.store.mainPagePopups[app.component!!.first.settingsPrefs.currentShopId] = mapOf("ПоказыватьВсплывающееСообщение" to true,
            "ДокументСсылка" to "doc-1", "ТипОтображенияУведомления" to "ПолныйЭкран", "Контент" to listOf<Any>(), "Кнопки" to listOf<Any>())
        val home = start()
        // A full-screen popup takes the content frame as MainInfoFragment.
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainInfoFragment }
    }

    @Test
    fun backThroughTheDispatcherFromTheMainPagesPopupAndTheMessagesBringsTheTabBarBack() {
        signInWithShop(app, backend)
        // This popup also asks for a close cross, unlike the one in the previous test.
        backend.store.mainPagePopups[app.component!!.first.settingsPrefs.currentShopId] = mapOf("ПоказыватьВсплывающееСообщение" to true,
            "ДокументСсылка" to "doc-1", "ТипОтображенияУведомления" to "ПолныйЭкран", "ОтображатьКрестикДляЗакрытияОкна" to true,
            "Контент" to listOf<Any>(), "Кнопки" to listOf<Any>())
        val home = start()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        home.shows<MainInfoFragment>()
        // The tab bar is hidden while the popup is shown.
        assertEquals(View.GONE, tabs.visibility)
        // Back goes through onBackPressedDispatcher, not the activity's onBackPressed.
        home.onBackPressedDispatcher.onBackPressed()
        home.shows<MainFragment>()
        assertEquals(View.VISIBLE, tabs.visibility)

        tabs.selectedItemId = R.id.tabProfileId
        home.shows<ProfileFragment>().dispatchUiAction(ProfileEvent.OnFenmeNiaClick)
        home.shows<FenmeNiaFragment>()
        // The messages screen, opened from the profile tab, hides the tab bar as well.
        assertEquals(View.GONE, tabs.visibility)
        home.onBackPressedDispatcher.onBackPressed()
        home.shows<ProfileFragment>()
        // Back from the messages screen returns to the profile tab and shows the tab bar again.
        assertEquals(View.VISIBLE, tabs.visibility)
    }

    @Test
    fun aLinkInTheAppGoesBackToTheMainTabAndOpensItsScreen() {
        signInWithShop(app, backend)
        val home = start()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.tabCatalogId
        // A link opened while the catalog tab is selected.
        home.openUri(Uri.parse("https://cydatra.pro/l/x/screen/contactus"))
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is ContactUsFragment }
        // The link's screen opens under the main tab, which becomes the selected tab.
        assertEquals(R.id.tabMainId, tabs.selectedItemId)
    }
}
