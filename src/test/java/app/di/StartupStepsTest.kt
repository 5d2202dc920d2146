/*
 * Robolectric tests of the splash's startup steps, built from a real FirstComponent whose base URL
 * points at a stub backend. The registration check returns false until the user's shops are loaded
 * for the phone stored in preferences. The version check compares the app's version with numbers
 * kept in the backend's store, which the second test raises to flip every result.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.shop2.ReloadShopsUseCase
import app.versioncheck.CheckVersionUseCase
import backend.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.IsUserRegisteredUseCase

/**
 * The splash's startup steps as the app wires them (FirstComponent: settings, network, database,
 * repositories) against the stand-in backend: the registration check and the version check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupStepsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    /**
     * The base URL is set right after construction, before any use case makes a request.
     */
    private val first = FirstComponent(context).apply { tokenStorage.setBaseUrl(backend.baseUrl()) }

    @After
    fun close() {
        // The database is closed first, then the backend.
        first.database.close()
        backend.close()
    }

    @Test
    fun aUserIsRegisteredOnceHisShopsAreLoaded() = runBlocking {
        val registered = IsUserRegisteredUseCase(first.shopApi)
        // False before any shops have been loaded.
        assertFalse(registered.execute())

        // The shop reload reads this phone from the sweetlife preferences, so it must be committed
        // first.
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        ReloadShopsUseCase(first.dispatcherDefault, first.shopApi).reloadShops()
        assertTrue(registered.execute())
        // The request path must end with the stored phone.
        assertTrue(backend.calls.any { it.startsWith("GET exchange/shops/") && it.endsWith("/9990000001") })
    }

    @Test
    fun theVersionCheckComparesWithTheBackendsVersions() = runBlocking {
        val check = CheckVersionUseCase(first.dispatcherDefault, first.authStateApi)
        with(check.checkVersion()) {
            // With the store's starting numbers: no update needed, continuing allowed, no cache
            // clearing.
            assertEquals(listOf(false, true, false), listOf(needUpdate, canContinue, clearCache))
        }
        // Raising the latest, minimum and cache-clear versions to 2 flips all three results.
        backend.store.latestVersionCode = 2
        backend.store.minVersionCode = 2
        backend.store.clearCacheBelowVersion = 2
        with(check.checkVersion()) {
            assertEquals(listOf(true, false, true), listOf(needUpdate, canContinue, clearCache))
            assertEquals("Доступна новая версия", title)
        }
    }
}
