package ratings

import testing.StandInApp
import testing.pointAppAtBackend
import testing.reloadShopsOfSignedInUser
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.screen.ratings.RatingsPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A product's ratings (HomeActivity's showRatings) against the stand-in backend: the summary, the list, the photo filter. */
@RunWith(RobolectricTestRunner::class)
class RatingsFragmentTest : StandInApp({
    pointAppAtBackend(app, backend)
    reloadShopsOfSignedInUser(app)
}) {

    private fun settle() = repeat(30) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theRatingsShowTheSummaryAndTheListThatThePhotoFilterNarrows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RatingsFragment.newInstance(RatingsPayload("A1001", "", "Сок яблочный 1 л"))).commitNow()
        settle()
        assertEquals("4.0", activity.findViewById<TextView>(R.id.tv_rating_average).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_priviVo).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.rv_ratings)
        assertEquals(2, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.cb_only_with_photo).performClick()
        settle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
