/*
 * Opens the ratings screen through HomeActivity.showRatings, with the app pointed at the test
 * backend and the signed-in user's shops reloaded, then reads its views by id. until advances the
 * main looper 100 ms per round, so the fragment transaction, paging loads and layout can progress
 * between checks. The second test grows the backend's ratings list for A1001 in place before and
 * during the screen's life.
 */
package ratings

import backend.Store
import testing.StandInApp
import testing.pointAppAtBackend
import testing.reloadShopsOfSignedInUser
import testing.until
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** A product's ratings as HomeActivity opens them (showRatings), against the stand-in: the summary, the rows, the photo filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the summary leaves the list room for its rows
class RatingsFragmentTest : StandInApp({
    /**
     * The base address is set first, so the shop reload that follows talks to this backend.
     */
    pointAppAtBackend(app, backend)
    reloadShopsOfSignedInUser(app)
}) {
    @Test
    fun theRatingsShowTheSummaryAndTheRowsThatThePhotoFilterNarrows() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showRatings(RatingsPayload("A1001", "", "Сок яблочный 1 л"))
        // The fragment is added by a transaction, which runs only as the looper advances.
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is RatingsFragment }
        val screen = home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_ratings)
        // The list lays its rows out, one a rating.
        until(Duration.ofMillis(100)) { list.childCount == 2 }
        // The summary shows the average score to one decimal place.
        assertEquals("4.0", screen.findViewById<TextView>(R.id.tv_rating_average).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_priviVo).visibility)

        // Ticking the photo filter reloads the list. Both the adapter's item count and the
        // laid-out rows must drop to one.
        screen.findViewById<View>(R.id.cb_only_with_photo).performClick()
        until(Duration.ofMillis(100)) { list.adapter!!.itemCount == 1 && list.childCount == 1 }
    }

    @Test
    fun aRefreshOfTheRatingsLoadsThemAgainFromANewSource() {
        // The live list behind A1001: rows added to it change what the backend serves from then
        // on.
        val ratings = backend.store.ratingsByArticle.getValue("A1001")
        // A row is built from alternating field names and values.
        fun rating(reference: String, date: String) = Store.row("Ссылка", reference, "Оценка", 4, "ИмяПользователя", "Анна",
            "Телефон", "9990000004", "ДатаОтзыва", date, "Комментарий", "", "Фотографии", listOf<Any>())
        (1..20).forEach { ratings.add(rating("r-x$it", "2026-09-%02dT00:00:00".format(it))) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showRatings(RatingsPayload("A1001", "", "Сок яблочный 1 л"))
        until(Duration.ofMillis(100)) { home.supportFragmentManager.findFragmentById(R.id.contentFrame) is RatingsFragment }
        val list = home.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView().findViewById<RecyclerView>(R.id.rv_ratings)
        // At least twenty items means a first page has loaded; more may follow.
        until(Duration.ofMillis(100)) { list.adapter!!.itemCount >= 20 }
        // A rating made meanwhile shows once the list is refreshed.
        ratings.add(rating("r-new", "2026-12-01T00:00:00"))
        (list.adapter as RatingsAdapter).refresh()
        // refresh reloads the paging adapter from a new source, so the row added after the first
        // load appears in its snapshot.
        until(Duration.ofMillis(100)) { (list.adapter as RatingsAdapter).snapshot().items.any { it.reference == "r-new" } }
    }
}
