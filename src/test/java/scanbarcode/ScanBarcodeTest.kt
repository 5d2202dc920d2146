package scanbarcode

import testing.StandInApp
import testing.signInWithSyncedCatalog
import android.Manifest
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import app.navigation.DetailedProductFragment
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.screen.scanbarcode.ScanBarcodePayload
import java.time.Duration
import org.junit.After
import testing.model
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Scanning a barcode from the home screen: the camera shows the code, the backend names the product, a tap opens it. */
@RunWith(RobolectricTestRunner::class)
class ScanBarcodeTest : StandInApp({
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    signInWithSyncedCatalog(app, backend)
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
}) {
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun until(condition: () -> Boolean) = testing.until(Duration.ofMillis(16), condition)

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

    @Test
    fun theOldestScannerIsGivenItsPresenter() {
        // Moxy finds a screen's binder by the screen's class name and "$$PresentersBinder".
        val old = gb.cydatra.pro.ui.fragment.ScanBarcodeFragment.newInstance().also { testing.show(it) }
        assertEquals(gb.cydatra.pro.presentation.presenter.ScanBarcodePresenter::class, old.scanBarcodePresenter::class)
    }
}
