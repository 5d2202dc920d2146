package gb.cydatra.pro

import androidx.test.core.app.ApplicationProvider
import app.worker.CatalogWorkerFactory
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the App of the manifest with its components, and WorkManager taking its
 * workers from them. (The splash's greeting, version and next screen follow once its data binding
 * inflates: README, start.)
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theAppOfTheManifestStartsWithItsComponents() {
        val app: App = ApplicationProvider.getApplicationContext()
        assertSame(app, App.getInstance())
        assertSame(app.component!!.second.workerFactory, app.workManagerConfiguration.workerFactory)
        assertTrue(app.workManagerConfiguration.workerFactory is CatalogWorkerFactory)
    }
}
