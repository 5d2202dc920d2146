/*
 * Attaches WebviewFragment.createForPage(8) to a themed FragmentActivity and inspects its WebView
 * through Robolectric's ShadowWebView: the URL and headers of the last load, and the JavaScript
 * interface named AndroidFunctions. The order matters: the base URL is set, a WebView package
 * installed and the theme applied before the activity is set up and the fragment added. Closing
 * through the bridge pops the fragment's back-stack entry.
 */
package app.webview

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import gb.cydatra.pro.App
import gb.cydatra.pro.R
import gb.cydatra.pro.utils.WebViewBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** A web page screen as HomeActivity opens it by page code: the page's address under the backend's base URL. */
@RunWith(RobolectricTestRunner::class)
class WebviewTest {
    /**
     * The real App under Robolectric; its component holds the token storage whose base URL the
     * page address is built on.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Depth-first search for the first WebView in the tree, or null.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    @Test
    fun theEulaPageLoadsTheBackendsEulaInRussianAndItsScriptClosesIt() {
        // Loopback port 1: the shadow WebView records the URL but loads nothing.
        app.component!!.first.tokenStorage.setBaseUrl("http://127.0.0.1:1/api/")
        // Installs a package and sets it as the shadow's current WebView package, so code that
        // asks for one finds it.
        val webViewPackage = PackageInfo().apply { packageName = "com.android.webview" }
        shadowOf(app.packageManager).installPackage(webViewPackage)
        ShadowWebView.setCurrentWebViewPackage(webViewPackage)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the fragment's views inflate under R.style.Theme_App.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val fragment = WebviewFragment.createForPage(8)
        // addToBackStack creates the one entry that closing must remove;
        // executePendingTransactions runs the plain commit now.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()

        var webView: WebView? = null
        // Polls up to 100 times, idling the main looper 50 ms each time, until the view exists and
        // has loaded a URL.
        for (i in 0 until 100) {
            webView = fragment.requireView().webView()
            if (webView != null && shadowOf(webView).lastLoadedUrl != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Page 8 resolves to exchange/EULA under the base URL.
        assertEquals("http://127.0.0.1:1/api/exchange/EULA", shadowOf(webView!!).lastLoadedUrl)
        assertEquals(mapOf("Accept-Language" to "ru_RU"), shadowOf(webView).lastAdditionalHttpHeaders)
        // The page's script calls the bridge on the WebView's own thread, not the main one.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidFunctions") as WebViewBridge
        // join waits for the call to finish; idling the main looper afterwards runs any work the
        // bridge posted before the back stack is checked.
        Thread { bridge.closeWebView() }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        // Zero entries: the fragment's transaction was popped.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
