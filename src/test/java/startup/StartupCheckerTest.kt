/*
 * Drives StartupChecker with Robolectric's shadow connectivity manager. online() swaps the active
 * network, and getStatus reads it at each call. showResolution puts up an AlertDialog whose
 * buttons answer() clicks. results records which LoadCallback method ran and in what order.
 */
package startup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import callbacks2.LoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The splash's check before its startup steps: offline can be resolved by going online and retrying. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The shadow lets the test set the active network that the checker reads.
     */
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    private val results = mutableListOf<String>()
    /**
     * The callback is set before any test call, so every outcome of showResolution is recorded.
     */
    private val checker = StartupChecker(context).apply {
        setCallback(object : LoadCallback {
            override fun onSuccess() { results += "success" }
            override fun onError() { results += "error" }
        })
    }

    /**
     * Builds a Wi-Fi NetworkInfo marked available, with its connected flag and detailed state both
     * following the argument.
     */
    private fun online(connected: Boolean) = connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, connected))

    /**
     * Clicks a button on the latest dialog, then idles the main looper so that posted work, such
     * as a new dialog or a callback, runs before the assertions.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offlineIsResolvedByRetryingOnceOnline() {
        online(true)
        assertEquals(StartupChecker.STATUS_OK, checker.getStatus())
        online(false)
        // The status is read afresh: OK a moment ago, OFFLINE now that the network is down.
        val status = checker.getStatus()
        assertEquals(StartupChecker.STATUS_OFFLINE, status)
        assertTrue(checker.isResolvable(status))
        // Offline can be resolved, but unavailable cannot.
        assertFalse(checker.isResolvable(StartupChecker.STATUS_UNAVAILABLE))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        checker.showResolution(activity)
        answer(AlertDialog.BUTTON_POSITIVE)   // still offline: asked again
        assertEquals(emptyList<String>(), results)
        online(true)
        answer(AlertDialog.BUTTON_POSITIVE)
        // Retrying once online reports success, and only once.
        assertEquals(listOf("success"), results)
    }

    @Test
    fun closingTheQuestionEndsTheStart() {
        online(false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        checker.showResolution(activity)
        answer(AlertDialog.BUTTON_NEGATIVE)
        // The negative button reports an error at once, without asking again.
        assertEquals(listOf("error"), results)
    }
}
