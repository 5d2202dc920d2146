/*
 * Measures and lays out an ImagesWithCounterView in a bare activity, then reads what its inner
 * RecyclerView's adapter holds after setImages. With no XML attributes the view sets no slot
 * limit, so each of the eight images gets a cell, and a ninth cell of another view type follows
 * for the counter.
 */
package gb.cydatra.pro.ui.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import gb.cydatra.pro.App

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ImagesWithCounterViewTest {

    @Test
    fun anOrderRowShowsTheImagesThatFitAndTheCounterInTheLastSlot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImagesWithCounterView(activity, null)
        activity.setContentView(view)
        view.setImages((1..8).map { "https://img.example/$it.png" }, 3)
        // As in item_orders, no attributes give no slot limit: all images, then the counter.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 60)
        // Idling the main looper runs anything the view posted during measure and layout before
        // the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = view.findViewById<RecyclerView>(ViewIds.imagesList).adapter!!
        assertEquals(9, adapter.itemCount)
        // Index 8 is the ninth and last cell; its type 1 sets it apart from the image cells.
        assertEquals(1, adapter.getItemViewType(8))
    }
}
