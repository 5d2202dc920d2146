package gb.cydatra.pro.data.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.StubBackend
import com.j256.ormlite.android.apptools.OpenHelperManager
import gb.cydatra.pro.App
import gb.cydatra.pro.firebase.CatalogSyncService
import gb.cydatra.pro.model.database.dbo.CatalogSyncState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The catalog sync in the background as the app runs it: CatalogSyncWorkManager enqueues
 * CatalogSyncWorker, WorkManager (set up on demand from the App's configuration) builds it with
 * the App's worker factory, and it syncs the shop's catalog from the stand-in into the database.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogSyncWorkerTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val first get() = app.component!!.first

    // WorkManager is one per process: another test may have set it up without the App's factory.
    private val instances = listOf("sDelegatedInstance", "sDefaultInstance")
        .map { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true } }
    private val saved = instances.map { it.get(null) }

    @Before
    fun signIn() {
        instances.forEach { it.set(null, null) }
        // The app's process is named after its package, as on a device (WorkManager runs work only there).
        app.applicationInfo.processName = app.packageName
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        first.tokenStorage.setBaseUrl(backend.baseUrl())
        app.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001").commit()
        runBlocking { first.shopApi.loadShops() }
    }

    @After
    fun close() {
        instances.zip(saved).forEach { (field, value) -> field.set(null, value) }
        backend.close()
    }

    private fun syncShop(): WorkInfo.State {
        first.catalogSyncWorkManager.enqueueSync("shop-101", "Магазин у дома")
        val work = WorkManager.getInstance(app)
        val state = { work.getWorkInfosForUniqueWork("catalog_sync_work_shop-101").get().single().state }
        testing.until { state().isFinished }
        return state()
    }

    @Test
    fun theWorkerSyncsTheShopsCatalogIntoTheDatabase() {
        assertEquals(WorkInfo.State.SUCCEEDED, syncShop())
        assertTrue(backend.calls.any { it.startsWith("GET exchange/getCatalog/v2/") && it.endsWith("/shop-101") })
        val milk = runBlocking { first.database.productDao().getProduct("A2001", "shop-101") }
        assertEquals("Молоко 3,2% 1 л", milk?.product?.name)
    }

    @Test
    fun aGroupWithNewGoodsOfItsOwnAndInASubgroupCountsThemOnceInTheNewsTree() {
        // Water moves up into Drinks and is new too: Drinks holds one new product and its Juices another.
        backend.store.catalogProducts[2].putAll(mapOf("Подгруппа" to listOf("100"), "Новинка" to true))
        assertEquals(WorkInfo.State.SUCCEEDED, syncShop())
        val news = runBlocking { first.database.groupDao().getGroupsByCodes("shop-101", listOf("NEWS_", "NEWS_100")) }
        assertEquals(mapOf("NEWS_" to 3, "NEWS_100" to 2), news.associate { it.code to it.count })
    }

    @Test
    fun aFailedSyncFailsTheWorkAndTellsTheUser() {
        backend.close()
        assertEquals(WorkInfo.State.FAILED, syncShop())
        val notifications = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications
        assertNotNull(notifications.singleOrNull { it.notification.channelId == "catalog_sync_channel" })
    }

    @Test
    fun theJobServicesSyncHasEndedWhenItsWorkReturns() {
        // ORMLite's helper manager is one per process: another test may have left it to another helper class.
        OpenHelperManager.setOpenHelperClass(null)
        backend.close()
        val service = Robolectric.buildService(CatalogSyncService::class.java).create()
        val work = Intent("action_sync_goods_catalog").putExtra("shop_reference", "shop-101")
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service.get(), work)
        // The job service is destroyed once its work returns: by then the failed sync has saved its end.
        assertEquals(CatalogSyncState.NO_INTERNET, first.databaseRepository.getCatalogSyncStateForShop("shop-101").state)
        service.destroy()
    }
}
