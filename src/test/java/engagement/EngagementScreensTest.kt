package engagement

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
import app.article.ArticleFragment
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemFragment
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import app.ui.reportproblem.ReportProblemFragment
import backend.StubBackend
import gb.cydatra.pro.App
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privivo.PriviVoFragment
import veldetra.ui.VeldeTraFragment
import testing.until
import testing.show
import testing.texts
import testing.signInWithShop

/** The engagement screens as the home activity adds them (newInstance), for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EngagementScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val backend = StubBackend.start()

    @Before
    fun signInWithShop() = signInWithShop(app, backend)

    @After
    fun close() = backend.close()

    @Test
    fun theNewsListAndAnArticleShowTheClubsNews() {
        val list = show(VeldeTraFragment.newInstance(VeldeTraPayload()))
        until { "Скидки до 30% на соки" in texts(list) }
        val article = show(ArticleFragment.newInstance(ArticlePayload("n-1", UserReactions(false, false))))
        until { "Соки и нектары со скидкой до 30%" in texts(article) }
    }

    @Test
    fun theLoyaltySystemShowsItsHeaderAndAssignments() {
        val root = show(LoyaltySystemFragment.newInstance(LoyaltySystemPayload(LoyaltySystemPayload.MetricsData.Main)))
        until { texts(root).containsAll(listOf("Заданий: 2", "350", "Соки месяца", "Купите 10 упаковок сока", "План закупок")) }
    }

    @Test
    fun theProblemReportAndTheRatingSheetOpenWithTheirFields() {
        val report = show(ReportProblemFragment.newInstance(ReportProblemPayload()))
        until { "Отправить" in texts(report) }
        val sheet = show(PriviVoFragment.newInstance(PriviVoPayload("A1001", "", "Сок яблочный 1 л")))
        until { "Сок яблочный 1 л" in texts(sheet) }
    }
}
