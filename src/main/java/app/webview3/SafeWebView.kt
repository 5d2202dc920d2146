/*
 * Shows a page in a SmartWebView inside Compose when isCurrentWebViewEnabled returns true, and
 * otherwise shows an icon-and-text placeholder and calls onDismiss. The view is built and
 * configured in remember, then handed to AndroidView. Separate effects load the url and forward
 * the host lifecycle's events, with the view, to onWebViewEvent. All three are keyed on the view
 * instance, so a rebuilt view restarts loading, observing and hosting together.
 */
package app.webview3

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor
import app.ui.icon.PainterAppIcon
import app.webview2.isCurrentWebViewEnabled
import gb.cydatra.pro.ui.model.webview.WebViewSettings
import gb.cydatra.pro.ui.model.webview.WebViewSettings.Companion.applySettings
import gb.cydatra.pro.ui.view.SmartWebView

@Composable
fun SafeWebView(
    url: String,
    fillWidth: Boolean,
    webViewClient: WebViewClient,
    javascriptInterface: Pair<Any, String>?,
    webViewSettings: WebViewSettings,
    modifier: Modifier = Modifier,
    onWebViewEvent: (Lifecycle.Event, WebView) -> Unit = ::handleWebViewEvent,
    onCreated: () -> Unit = ::defaultOnClick,
    onDismiss: () -> Unit = ::defaultOnDismiss
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val context = LocalContext.current
        val isWebViewAccessible = context.isCurrentWebViewEnabled()

        if (isWebViewAccessible) {
            // If any key differs from its previous value, this view is discarded and a new one is
            // built. onCreated then runs again, after the client, settings, interface and chrome
            // client are set.
            val webView = remember(context, webViewClient, webViewSettings, javascriptInterface, onCreated) {
                SmartWebView(context, null).apply {
                    this.webViewClient = webViewClient
                    applySettings(webViewSettings)
                    if (javascriptInterface != null) {
                        addJavascriptInterface(javascriptInterface.first, javascriptInterface.second)
                    }
                    webChromeClient = WebChromeClient()
                    onCreated()
                }
            }

            LaunchedEffect(webView, url) {
                // An empty url loads nothing; the effect reruns and loads once url becomes
                // non-empty or the view is rebuilt.
                if (url.isNotEmpty()) {
                    webView.loadUrl(url)
                }
            }

            val lifecycleOwner = LocalLifecycleOwner.current
            // A new owner or view first disposes the old observer before adding a new one, and
            // leaving composition removes it too.
            DisposableEffect(lifecycleOwner, webView) {
                bindLifecycleObserver(lifecycleOwner, onWebViewEvent, webView)
            }

            // AndroidView runs its factory only once per node, so keying on the view makes a
            // rebuilt view replace the old one on screen.
            key(webView) {
            AndroidView(
                factory = { context -> returnWebView(webView, context) },
                modifier = if (fillWidth) {
                    Modifier.fillMaxWidth()
                } else {
                    // Without fillWidth the view stays in the hierarchy but measures 0 by 0 dp.
                    Modifier.size(0.dp)
                }
            )
            }
        } else {
            // Keyed on Unit, onDismiss runs once each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { onDismiss() }
            WebViewUnavailablePlaceholder(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun WebViewUnavailablePlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {
        PainterAppIcon(painter = painterResource(DrawableRes.ic_webview_unavailable))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(ResourceIds.webview_unavailable),
            color = ThemeAccessor.colors.placeholderText,
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.body,
        )
    }
}

/**
 * These three defaults do nothing, so callers that omit a callback get no side effects.
 */
private fun handleWebViewEvent(event: Lifecycle.Event, view: WebView) = Unit

private fun defaultOnClick() = Unit

private fun defaultOnDismiss() = Unit

/**
 * Declared on DisposableEffectScope so DisposableEffect can return its result directly; the
 * returned LifecycleDisposable removes exactly the observer added here.
 */
private fun DisposableEffectScope.bindLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    onEvent: (Lifecycle.Event, WebView) -> Unit,
    view: SmartWebView
): DisposableEffectResult {
    val observer = LifecycleEventObserver { owner, event ->
        dispatchLifecycleEvent(onEvent, view, owner, event)
    }

    // A standard LifecycleRegistry first catches a new observer up to the current state, so
    // onEvent may receive ON_CREATE, ON_START and ON_RESUME at once.
    lifecycleOwner.lifecycle.addObserver(observer)
    return LifecycleDisposable(lifecycleOwner, observer)
}

private fun dispatchLifecycleEvent(
    onEvent: (Lifecycle.Event, WebView) -> Unit,
    view: SmartWebView,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    onEvent(event, view)
}

/**
 * Ignores the factory's context and returns the remembered view, which keeps the context it was
 * built with.
 */
private fun returnWebView(view: SmartWebView, context: Context) = view
