package app.catalog

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import androidx.startup.AppInitializer
import app.catalog.ui.CatalogFragment
import app.navigation.DetailedProductFragment
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testing.show
import testing.texts

/** The catalog screens as the home activity adds them, for a signed-in user whose shop's catalog was synced from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun signInWithSyncedCatalog() {
        // Frames come every 16 ms of the clock, so the loading animations don't spin idle().
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        val first = app.component!!.first
        first.tokenStorage.setAccessToken(backend.baseUrl())
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001").commit()
        runBlocking {
            first.shopApi.loadShops()
            first.shopApi.setShop(first.shopApi.refreshShops().single { it.shopId == "shop-101" })
            first.catalogSyncApi.syncCatalogItems("shop-101")
        }
    }

    @After
    fun close() {
        backend.close()
        ShadowChoreographer.setPaused(false)
    }

    private fun until(root: View, text: String) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (text in texts(root)) return
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    /** The texts shown: of the text views and of the Compose nodes. */
    @Test
    fun theCatalogTabShowsTheShopsGroups() {
        val root = show(CatalogFragment.newInstance())
        until(root, "Напитки")
    }

    @Test
    fun theProductCardShowsTheProductAndItsCertificates() {
        val root = show(DetailedProductFragment.newInstance(DetailedProductPayload(article = "A2001", section = ProductSection.CATALOG)))
        until(root, "Молоко 3,2% 1 л")
        // Its certificates came from the backend, and the card links to them.
        until(root, "Сертификаты")
    }
}
