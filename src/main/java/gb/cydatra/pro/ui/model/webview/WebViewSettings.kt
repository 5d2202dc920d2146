/*
 * Describes how a WebView should be configured and copies that configuration onto a real WebView.
 * A WebViewSettings value is built first, then passed to the applySettings extension, which sets
 * layout size, settings flags, user agent and focus in one pass, and can pin text zoom.
 */
package gb.cydatra.pro.ui.model.webview

import android.view.ViewGroup
import android.webkit.WebView

data class WebViewSettings(
    val fontFixingEnabled: Boolean,
    val layoutParams: LayoutParams = LayoutParams(),
    val javaScriptEnabled: Boolean = true,
    val domStorageEnabled: Boolean = true,
    val builtInZoomControls: Boolean = false,
    val displayZoomControls: Boolean = false,
    val useWideViewPort: Boolean = false,
    val loadWithOverviewMode: Boolean = false,
    val userAgentString: String? = null,
    val focusable: Boolean = true,
    val focusableInTouchMode: Boolean = true,
) {

    data class LayoutParams(
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    )

    companion object {

        fun WebView.applySettings(webViewSettings: WebViewSettings) {
            // A new plain ViewGroup.LayoutParams replaces whatever params the view had, so
            // parent-specific values such as margins do not carry over.
            layoutParams = ViewGroup.LayoutParams(
                webViewSettings.layoutParams.width,
                webViewSettings.layoutParams.height,
            )
            settings.javaScriptEnabled = webViewSettings.javaScriptEnabled
            settings.domStorageEnabled = webViewSettings.domStorageEnabled
            settings.builtInZoomControls = webViewSettings.builtInZoomControls
            settings.displayZoomControls = webViewSettings.displayZoomControls
            settings.useWideViewPort = webViewSettings.useWideViewPort
            settings.loadWithOverviewMode = webViewSettings.loadWithOverviewMode
            // Always assigned, so a null here also overwrites any user agent set earlier.
            settings.userAgentString = webViewSettings.userAgentString
            isFocusable = webViewSettings.focusable
            isFocusableInTouchMode = webViewSettings.focusableInTouchMode

            // Keep page text at 100% regardless of the system font scale
            if (webViewSettings.fontFixingEnabled) {
                // When fixing is off, textZoom is left as it was, not reset.
                settings.textZoom = 100
            }
        }
    }
}
