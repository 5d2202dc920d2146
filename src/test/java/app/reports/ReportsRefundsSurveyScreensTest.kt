/*
 * Shows the reports, a single report, refund request, personal message and survey screens with the
 * real App against a StubBackend. Each test instance starts its own backend, signs in with a shop
 * before the test and closes the backend after it. Fragment tests show a fragment and poll its
 * texts. The survey tests instead build the home activity, wait for the survey offer dialog and
 * tap it through the window views. Backend store entries are seeded before the screen that reads
 * them is shown.
 */
package app.reports

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.Store
import backend.StubBackend
import belvidor.refundrequests.RefundRequestsFragment
import gb.cydatra.pro.App
import gb.cydatra.pro.ui.screen.reports.ReportsPayload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowChoreographer
import android.content.pm.PackageInfo
import android.webkit.WebView
import report.ReportFragment
import gb.cydatra.pro.domain.model.reports.ReportType
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import app.fenmenia.FenmeNiaFragment
import app.fenmenia.FenmeNiaUiAction
import survey.SurveyFragment
import app.survey.dialog.SurveyAlertDialogFragment
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import java.time.Duration
import survey.SurveyUiAction
import testing.until
import testing.show
import testing.texts
import testing.tap
import testing.signInWithShop

/** The reports and a report, refund request and personal message screens as the home activity adds them, and the survey that the home offers, for a signed-in user with a shop. */
@RunWith(RobolectricTestRunner::class)
class ReportsRefundsSurveyScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh backend and store.
     */
    private val backend = StubBackend.start()

    @Before
    fun signInWithShop() = signInWithShop(app, backend)

    @After
    fun close() = backend.close()

    @Test
    fun theReportsListShowsTheReportsTheUserMayOpen() {
        // The reports list shows only after its data comes from the backend, so the test polls
        // until both titles appear.
        val root = show(ReportsFragment.newInstance(ReportsPayload()))
        until { texts(root).containsAll(listOf("Правила закупок", "Баланс")) }
    }

    @Test
    fun aReportOpensItsPageInTheWebView() {
        val webViewPackage = PackageInfo().apply { packageName = "com.android.webview" }
        shadowOf(app.packageManager).installPackage(webViewPackage)
        // A package is installed and set as the current WebView package before the fragment
        // creates its WebView.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage)
        val root = show(ReportFragment.newInstance(ReportPayload("Баланс", ReportType.BALANCE, null)))
        // A depth-first search returns the first WebView found under the view, or null if there is
        // none.
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }
        until { root.webView()?.let { shadowOf(it).lastLoadedUrl } == "https://reports.example.org/balance" }
    }

    @Test
    fun theRefundRequestListShowsTheShopsRequests() {
        // The refund requests are stored under the current shop's id, the same id the screen asks
        // for.
        val shop = app.component!!.first.shopApi.getCurrentShopId()
        backend.store.refundRequests[shop] = mutableListOf(Store.row("Номер", "7", "Дата", "2026-12-01", "Статус", "Новая",
            "Комментарий", "Брак упаковки", "СписокМарок", listOf("010460123456789021abcdef")))
        val root = show(RefundRequestsFragment.newInstance())
        // The row carries a one-entry СписокМарок list, and "1" is among the texts awaited.
        until { texts(root).containsAll(listOf("Документ № 7", "Брак упаковки", "1")) }
    }

    @Test
    fun theMainPagesSurveyIsOfferedOnTheHomeAnsweredPageByPageAndSent() = onTheHomeOffered { home ->
        tapShown("Пройти")
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is SurveyFragment }
        answeredAndSent(home)
    }

    @Test
    fun theOfferedSurveyDeclinedOnTheHomeIsDeclinedAtTheBackend() = onTheHomeOffered { home ->
        tapShown("Отказаться")
        until(Duration.ofMillis(100)) { backend.store.declinedSurveys.values.flatten() == listOf("sv-1") }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.contentFrame) !is SurveyFragment)
    }

    /** The home with the main page's survey offered over it, its title asking to take the survey. */
    private fun onTheHomeOffered(test: (HomeActivity) -> Unit) {
        // The store is told that survey sv-1 belongs to the page Главная.
        backend.store.surveyPages["sv-1"] = "Главная"
        // The home's catalog sync animates for ever: frames come only as the clock runs, and the home is closed after.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            val home = controller.get()
            // The lookup returns null until the dialog fragment has been added under that tag.
            val offer = { home.supportFragmentManager.findFragmentByTag("SurveyAlertDialogFragment") as? SurveyAlertDialogFragment }
            until(Duration.ofMillis(100)) { offer()?.dialog?.isShowing == true && "Пройти опрос?" in shownTexts() }
            test(home)
        } finally {
            // Runs even when the test fails: the activity is torn down, the main looper runs the
            // work it posted, and frames are unpaused so later tests get them.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Texts are gathered from every window's view, because the offer dialog is a window of its
     * own.
     */
    private fun shownTexts() = WindowManagerGlobal.getInstance().windowViews.flatMap { texts(it) }

    /** Taps the text that a window shows (the offer is a window of its own). */
    private fun tapShown(text: String) = tap(text, WindowManagerGlobal.getInstance().windowViews)

    private fun answeredAndSent(home: HomeActivity) {
        val survey = home.supportFragmentManager.findFragmentById(R.id.contentFrame) as SurveyFragment
        val root = home.window.decorView
        // Each page's text is awaited before the next action, so each action reaches the page it
        // is meant for.
        until(Duration.ofMillis(100)) { "Новый каталог" in texts(root) }
        survey.setUiAction(SurveyUiAction.OnNextClick)
        until(Duration.ofMillis(100)) { "Удобно ли искать товары?" in texts(root) }
        survey.setUiAction(SurveyUiAction.OnSingleChoiceClick("q-1", "a-2"))
        survey.setUiAction(SurveyUiAction.OnDetailedAnswerChanged("q-1", "a-2", "Мало фильтров"))
        survey.setUiAction(SurveyUiAction.OnNextClick)
        until(Duration.ofMillis(100)) { "Что улучшить?" in texts(root) }
        survey.setUiAction(SurveyUiAction.OnTextAnswerChanged("q-2", "Поиск по штрихкоду"))
        survey.setUiAction(SurveyUiAction.OnSubmitClick)
        until(Duration.ofMillis(100)) { backend.store.surveyAnswers["sv-1"].orEmpty().isNotEmpty() }
        val sent = backend.store.surveyAnswers.getValue("sv-1").single()
        // The answers are sent as a JSON string, so the check looks for the q-1 and a-2 pair as
        // text.
        assertTrue(sent["Ответы"].toString(), sent["Ответы"].toString().contains("\"q-1\",\"Ответ\":\"a-2\""))
        assertTrue(sent["Ответы"].toString().contains("Поиск по штрихкоду"))
        // The detailed answers hold exactly one entry: q-1, answer a-2, with the typed text.
        assertEquals("[{\"Вопрос\":\"q-1\",\"Ответ\":\"a-2\",\"Текст\":\"Мало фильтров\"}]", sent["РазвернутыеОтветы"])
    }

    @Test
    fun thePersonalMessagesAreListedAndMarkedReadTogether() {
        val messages = FenmeNiaFragment.newInstance(null)
        val root = show(messages)
        until { texts(root).containsAll(listOf("Все", "Новые условия доставки", "С понедельника доставка по вторникам")) }
        messages.setUiAction(FenmeNiaUiAction.MarkAllRead)
        // The backend holds a single message, and its unread flag must turn false.
        until { backend.store.personalMessages.single()["НеПрочитано"] == false }
    }
}
