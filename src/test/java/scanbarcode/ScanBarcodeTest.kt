package scanbarcode

import android.Manifest
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.navigation.DetailedProductFragment
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.model
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.signInWithShop

/** Scanning a barcode from the home screen: the camera shows the code, the backend names the product, a tap opens it. */
@RunWith(RobolectricTestRunner::class)
class ScanBarcodeTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun signInWithSyncedCatalog() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        signInWithShop(app, backend)
        runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun close() {
        backend.close()
        ShadowChoreographer.setPaused(false)
    }

    private fun until(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aScannedCodeShowsItsProductAndATapOpensIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home opens its main tab first; the scanner opens over it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.showScanBarcode()
        val shown = { home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        until { shown() is ScanBarcodeFragment }
        val scanner = (shown() as ScanBarcodeFragment).model<ScanBarcodeViewModel>()
        // The code is held in front of the camera until the screen's analyzer reads it.
        until { ProcessCameraProvider.showToCamera("4601234567890"); scanner.readOnlyState.value.product != null }
        val card = scanner.readOnlyState.value.product!!
        assertEquals("Молоко 3,2% 1 л", card.product.name)
        scanner.onAction(CardEvent.OnItemClick(card))
        until { shown() is DetailedProductFragment }

        // A code the backend does not know shows that nothing was found.
        scanner.onAction(CardEvent.OnBarcodeScanned("0000000000000"))
        until { scanner.readOnlyState.value.showEmpty }
    }

    @Test
    fun aCodeThatCannotBeLookedUpShowsTheError() {
        val scanner = ScanBarcodeFragment().also { app.component!!.fragmentComponent().inject(it) }.assistedFactory.create(ScanBarcodePayload())
        backend.close()
        scanner.onAction(CardEvent.OnBarcodeScanned("4601234567890"))
        until { scanner.state.value.any { it is ScanBarcodeEvent.ShowError } }
        assertEquals(true, scanner.readOnlyState.value.showEmpty)
    }
}
