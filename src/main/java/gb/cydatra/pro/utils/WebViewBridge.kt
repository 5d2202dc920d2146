/*
 * Exposes two methods to JavaScript in a WebView. One runs the activity's back handling on the UI
 * thread. The other opens http or https links in an external browsable activity.
 */
package gb.cydatra.pro.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import logging.LogPlatform

class WebViewBridge(private val activity: Activity) {

    @JavascriptInterface
    fun closeWebView() {
        // JavaScript interface calls arrive off the UI thread, so back handling is posted to it.
        activity.runOnUiThread { activity.onBackPressed() }
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        LogPlatform.debug(url)
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        // Any other scheme, or none at all, is ignored silently.
        if (scheme != "http" && scheme != "https") return
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(uri)
            .addCategory(Intent.CATEGORY_BROWSABLE)
        activity.startActivity(intent)
    }
}
