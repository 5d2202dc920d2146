/*
 * Base WebView client that reacts to requests matching app URL prefixes and passes certain links
 * to the navigation listener instead of loading them.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.home.viewstate.MainView

abstract class AppWebViewClient(
    private val appUrlPrefixes: List<String>? = null,
    val navigationListener: MainView? = null,
    private val onOpenAppByUrl: () -> Unit = {},
) : WebViewClient() {
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        val url = request.url.toString()

        // Only the last prefix length plus 8 characters are searched, so a 5-character prefix must
        // fall within the final 13; only the first match takes effect.
        if (!appUrlPrefixes.isNullOrEmpty()) {
            // A prefix only counts when it appears near the end of the URL
            appUrlPrefixes.firstOrNull { prefix ->
                url.takeLast(prefix.length + 8).contains(prefix)
            }?.let {
                // This callback runs off the UI thread, so stopping the load is posted to the
                // view.
                view.post { view.stopLoading() }
                navigationListener?.showTitle(url)
                onOpenAppByUrl.invoke()
            }
        }
        request.requestHeaders?.put("Accept-Language", "ru_RU")
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true keeps the WebView from loading these links itself.
        request?.url?.takeIf { it.toString().startsWith("https://shop.example/dl") }?.let { url ->
            navigationListener?.openUri(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    companion object
}
