package app.loyalty.compose

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.progress.ProgressIndicatorComposable
import app.webview2.isCurrentWebViewEnabled
import app.webview3.WebViewUnavailablePlaceholder

/**
 * Displays the WebView tab content.
 *
 * @param webView - WebView to present, or null to show nothing but the indicator or placeholder.
 * @param url     - URL to load, or null to keep current page.
 * @param visible - Loads [url] and shows the loading indicator when true.
 * @param modifier - Compose modifier - applied to the container.
 */
@Composable
fun WebViewTab(
        webView: WebView?,
        url: String?,
        visible: Boolean,
        modifier: Modifier = Modifier,
) {
    // The progress indicator or placeholder is declared after the WebView, so it draws on top of
    // it inside this Box.
    Box(modifier = modifier) {
        if (webView != null) {
            // Keyed on all three values; a given url is loaded once per WebView while visible, so
            // navigation inside the loaded page is kept.
            val loadedUrl = remember(webView) { mutableStateOf<String?>(null) }
            LaunchedEffect(webView, url, visible) {
                if (visible && url != null && url != loadedUrl.value) {
                    loadedUrl.value = url
                    webView.loadUrl(url)
                }
            }
            // The factory hands back the caller's existing WebView instead of creating one;
            // clipping keeps its drawing inside the container.
            AndroidView(factory = { webView }, modifier = Modifier.clipToBounds())
        }

        // Loading indicator when the WebView check passes, placeholder otherwise.
        if (LocalContext.current.isCurrentWebViewEnabled()) {
            // The indicator appears at once with no enter animation and fades out when visible
            // turns false.
            AnimatedVisibility(visible = visible, enter = EnterTransition.None, exit = fadeOut()) {
                ProgressIndicatorComposable(modifier = Modifier.fillMaxSize())
            }
        } else {
            // Shown whatever the value of visible, covering the WebView area.
            WebViewUnavailablePlaceholder(modifier = Modifier.fillMaxSize())
        }
    }
}
