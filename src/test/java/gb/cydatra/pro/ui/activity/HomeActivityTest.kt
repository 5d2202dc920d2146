package gb.cydatra.pro.ui.activity

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.catalog.ui.CatalogFragment
import app.home.viewstate.RootView
import app.main.MainFragment
import app.ui.login.LoginFragment
import backend.StubBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home hub: HomeActivity starts on the main tab with its five tabs, and a tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun pointAppAtBackend() = app.component!!.first.tokenStorage.setAccessToken(backend.baseUrl())

    @After
    fun close() = backend.close()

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
}
