/*
 * Builds ReportViewModel from real repositories over StandInWorld, after prepare has stored a
 * phone and IMEI in the "sweetlife" preferences and made shop-101 current. viewModel() wires a new
 * instance for each payload. The test sends the screen's WebView-ready action and waits for the
 * list of UI events the view model emits.
 */
package report

import app.cydatra.pro.data.repository.StandInWorld
import android.app.Application
import android.content.Context
import app.config.CredentialsProvider
import app.cydatra.pro.data.repository.BrowserUrlRepositoryImpl
import app.cydatra.pro.data.repository.EventRepositoryImpl
import app.cydatra.pro.data.repository.UserRepositoryImpl
import app.di2.NetworkModule
import app.events.tracking.AppEventTracker
import app.factory2.FontFixingInfoProvider
import app.reports2.ReportLoader
import di.provider.GetUrlsForBrowserUseCase
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.until

/** A report without a page to open (the page itself opens in ReportsRefundsSurveyScreensTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportViewModelTest : StandInWorld(prepare = { context ->
    context.getSharedPreferences("sweetlife", Context.MODE_PRIVATE).edit().putString("phone", "9990000001")
        .putString("imei", "imei-1").commit()
    setCurrentShopId("shop-101")
}) {
    // The user repository reads the phone and IMEI that prepare stored.
    private val user = UserRepositoryImpl(Dispatchers.IO, scope, api, preferences, device, shops)

    // Each call builds a fresh view model. The credentials come from a config repository that
    // NetworkModule builds over the context's shared preferences.
    private fun viewModel(payload: ReportPayload) = ReportViewModel(payload, ReportLoader(Dispatchers.Default, user),
        GetUrlsForBrowserUseCase(BrowserUrlRepositoryImpl(Dispatchers.IO, api, user, device, db)),
        AppEventTracker(scope, EventRepositoryImpl()), FontFixingInfoProvider(shops),
        CredentialsProvider(NetworkModule().provideConfigRepository(NetworkModule().provideSharedPreferences(context))))

    @Test
    fun withoutAReportTheScreenSaysSoAndCloses() {
        // A payload with all fields null carries no report to open.
        val viewModel = viewModel(ReportPayload(null, null, null))
        // The report check starts only once the WebView reports ready.
        viewModel.onAction(ReportEvent.OnWebViewInitialized)
        until { viewModel.state.value.size == 2 }
        // Order matters: the toast comes first, then the screen closes.
        assertEquals(listOf(ReportUiEvent.ShowNoReportToast, ReportUiEvent.CloseScreen), viewModel.state.value)
    }
}
