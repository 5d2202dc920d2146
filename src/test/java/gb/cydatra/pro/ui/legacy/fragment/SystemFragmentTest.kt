package gb.cydatra.pro.ui.legacy.fragment

import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The system screen (HomeActivity's hideEmptyView): it shows the backend's address and saves a new one. */
@RunWith(RobolectricTestRunner::class)
class SystemFragmentTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    @Test
    fun theSystemScreenShowsTheAddressAndSavesANewOne() {
        val settings = app.component!!.first.tokenStorage
        settings.accessToken = "http://127.0.0.1:1/"
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // As the login screen's system entry opens it (LoginEffect.NavigateToSystem).
        activity.hideEmptyView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val address = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteText)
        assertEquals("http://127.0.0.1:1/", address.text.toString())
        assertEquals(6, address.adapter.count)

        address.setText("http://127.0.0.1:2/")
        activity.findViewById<Button>(R.id.action_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:2/", settings.accessToken)
        assertEquals("auto", settings.refreshToken)
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }
}
