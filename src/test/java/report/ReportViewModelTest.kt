package report

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.CredentialsProvider
import app.cydatra.pro.data.repository.AppPreferencesImpl
import app.cydatra.pro.data.repository.BrowserUrlRepositoryImpl
import app.cydatra.pro.data.repository.DeviceInfoRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.ShopRepositoryImpl
import app.cydatra.pro.data.repository.UserRepositoryImpl
import app.cydatra.pro.data.repository.standInApi
import app.di2.NetworkModule
import app.events.tracking.AppEventTracker
import app.factory2.FontFixingInfoProvider
import app.reports2.ReportLoader
import backend.StubBackend
import di.provider.GetUrlsForBrowserUseCase
import gb.cydatra.pro.data.source.database.AppDatabase
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.until

/** A report without a page to open (the page itself opens in ReportsRefundsSurveyScreensTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()
    private val preferences = AppPreferencesImpl(context).apply {
        context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "79990000001")
            .putString("imei", "imei-1").commit()
        setSessionId("shop-101")
    }
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val api = standInApi(backend, preferences)
    private val device = DeviceInfoRepositoryImpl(context, preferences)
    private val shops = ShopRepositoryImpl(Dispatchers.IO, scope, preferences, device, api, db, EventRepositoryImpl())
    private val user = UserRepositoryImpl(Dispatchers.IO, scope, api, preferences, device, shops)

    private fun viewModel(payload: ReportPayload) = ReportViewModel(payload, ReportLoader(Dispatchers.Default, user),
        GetUrlsForBrowserUseCase(BrowserUrlRepositoryImpl(Dispatchers.IO, api, user, device, db)),
        AppEventTracker(scope, EventRepositoryImpl()), FontFixingInfoProvider(shops),
        CredentialsProvider(NetworkModule().provideConfigRepository(NetworkModule().provideSharedPreferences(context))))

    @After
    fun close() {
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        db.close()
        backend.close()
    }

    @Test
    fun withoutAReportTheScreenSaysSoAndCloses() {
        val viewModel = viewModel(ReportPayload(null, null, null))
        viewModel.onAction(ReportEvent.OnWebViewInitialized)
        until { viewModel.state.value.size == 2 }
        assertEquals(listOf(ReportUiEvent.ShowNoReportToast, ReportUiEvent.CloseScreen), viewModel.state.value)
    }
}
