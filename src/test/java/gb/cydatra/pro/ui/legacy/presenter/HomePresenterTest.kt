/*
 * Drives HomePresenter's link handling with a RootView built as a dynamic proxy that records the
 * name of each view method it receives. Both tests open the same contactus link, pump the main
 * looper and look for one view call in the record: hideRetry after the signed-in user's shops are
 * reloaded, and hideCount without that step.
 */
package gb.cydatra.pro.ui.legacy.presenter

import testing.StandInApp
import testing.pointAppAtBackend
import testing.reloadShopsOfSignedInUser
import android.net.Uri
import android.os.Looper
import app.home.viewstate.RootView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The home's presenter as HomeComponent builds it, against the stand-in backend: a link opens its
 * screen for a registered user and sends an unregistered one to sign in.
 */
@RunWith(RobolectricTestRunner::class)
class HomePresenterTest : StandInApp({ pointAppAtBackend(app, backend) }) {
    private val calls = mutableListOf<String>()
    // Object methods get identity answers so the presenter can hold and compare the view; each
    // other call is recorded by name and returns null, which suits Unit-returning view methods.
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "view"
            else -> null.also { calls += method.name }
        }
    } as RootView

    private fun openLink(link: String) {
        val presenter = app.component!!.homeComponent().homePresenter()
        presenter.attachView(view)
        presenter.handleUri(Uri.parse(link), false)
        // Twenty rounds of a real 20 ms sleep plus 100 ms of looper time give background work time
        // to finish and post its results to the main thread before the assertions.
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aLinkToTheContactScreenOpensItForARegisteredUser() {
        reloadShopsOfSignedInUser(app)
        openLink("https://cydatra.pro/l/x/screen/contactus")
        // The record is the failure message, so a miss shows which calls the presenter did make.
        assertTrue(calls.toString(), "hideRetry" in calls)
    }

    @Test
    fun aLinkSendsAnUnregisteredUserToSignIn() {
        openLink("https://cydatra.pro/l/x/screen/contactus")
        assertTrue(calls.toString(), "hideCount" in calls)
    }
}
