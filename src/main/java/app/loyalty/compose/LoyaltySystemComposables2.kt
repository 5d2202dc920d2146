/*
 * Builds the loyalty screen: a header with tabs above a content area that shows assignments, bonus
 * history or one of two web pages, with a loading overlay stacked on top. Data comes in only
 * through uiState, and user actions leave only through setUiAction. rememberAuthenticatedWebView
 * builds the two web views, one for each context and credentials pair, and answers HTTP auth
 * challenges with the stored login only when the challenge comes from the current page's host.
 * Each view reports its page-load state as Compose state and is destroyed when it leaves
 * composition or is replaced.
 */
package app.loyalty.compose

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.bonuses.BonusesHistory
import app.theme.findActivity
import gb.cydatra.pro.ui.screen.loyaltysystem.components.Header
import app.webview2.isCurrentWebViewEnabled
import assignments.Assignments
import gb.cydatra.pro.domain.model.ApiCredentials
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiAction
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemUiState
import gb.cydatra.pro.utils.WebViewBridge

@Composable
fun LoyaltySystem(
    uiState: LoyaltySystemUiState,
    setUiAction: (LoyaltySystemUiAction) -> Unit
) {
    Box(modifier = Modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            val headerInfo = uiState.headerInfo
            val selectedTab = uiState.selectedTab
            Header(
                info = headerInfo,
                selectedTab = selectedTab,
                modifier = if (headerInfo == null) {
                    Modifier
                } else {
                    Modifier.padding(top = 16.dp)
                },
                onTabClick = { tab ->
                    setUiAction(LoyaltySystemUiAction.OnTabClick(tab))
                }
            )
            // The list state, grid state and both web views are remembered here, above the when,
            // rather than inside its branches. Otherwise switching tabs would drop them from
            // composition, losing scroll positions and destroying the web views.
            Box(modifier = Modifier.weight(1f)) {
                val assignmentsListState = rememberLazyListState()
                val historyGridState = rememberLazyGridState()
                // Both web views are created whatever the selected tab, so each keeps its own
                // loading flag and error callback across tab switches.
                val (rulesWebView, rulesLoading) = rememberAuthenticatedWebView(
                    credentials = uiState.apiCredentials,
                    url = headerInfo?.rulesUrl,
                    onConnectionError = { setUiAction(LoyaltySystemUiAction.RulesLoadingFailed) }
                )
                val (moreAboutWebView, moreAboutLoading) = rememberAuthenticatedWebView(
                    credentials = uiState.apiCredentials,
                    url = headerInfo?.moreInfoUrl,
                    onConnectionError = { setUiAction(LoyaltySystemUiAction.MoreAboutLoadingFailed) }
                )

                when (selectedTab) {
                    LoyaltySystemTab.ASSIGNMENTS -> Assignments(
                        uiState = uiState.assignmentsState,
                        listState = assignmentsListState,
                        setUiAction = setUiAction
                    )

                    LoyaltySystemTab.HISTORY -> BonusesHistory(
                        uiState = uiState.historyState,
                        lazyGridState = historyGridState,
                        setUiAction = setUiAction
                    )

                    LoyaltySystemTab.RULES -> WebViewTab(
                        webView = rulesWebView,
                        url = headerInfo?.rulesUrl,
                        visible = rulesLoading,
                    )

                    LoyaltySystemTab.MORE_ABOUT -> WebViewTab(
                        webView = moreAboutWebView,
                        url = headerInfo?.moreInfoUrl,
                        visible = moreAboutLoading,
                    )
                }
            }
        }
        // Placed after the Column inside the same Box, so it draws over the content. It appears at
        // once and fades out when loading ends.
        AnimatedVisibility(
            visible = uiState.isLoading,
            enter = EnterTransition.None,
            exit = fadeOut(),
            content = LoyaltySystemComposables.visibilityContent
        )
    }
}

@Composable
private fun rememberAuthenticatedWebView(
    credentials: ApiCredentials?,
    url: String?,
    onConnectionError: () -> Unit
): Pair<WebView?, Boolean> {
    // Starts true so the tab counts as loading until the first onPageFinished.
    var isLoading by remember { mutableStateOf(true) }
    // The web view client below is created only once for each context and credentials pair.
    // Reading the URL through this updated state lets the auth check use the latest URL, not the
    // one captured when the client was built.
    val pageUrl by rememberUpdatedState(url)
    val context = LocalContext.current
    // Keyed on context and credentials, so a change to either builds a new view. The
    // DisposableEffect below then destroys the old one.
    val webView = remember(context, credentials) {
        // Returns null when there are no credentials or the context check fails. Callers must
        // handle a null view.
        if (credentials == null || !context.isCurrentWebViewEnabled()) {
            null
        } else {
            WebView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.textZoom = 100
                // The bridge is registered only when an activity can be found from the context.
                // Without one, page scripts get no AndroidFunctions object.
                context.findActivity()?.let { activity ->
                    addJavascriptInterface(WebViewBridge(activity), "AndroidFunctions")
                }
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        isLoading = false
                    }

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        isLoading = true
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError?
                    ) {
                        // Host lookup failure means there is no connection
                        if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                            onConnectionError()
                            return
                        }
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedHttpAuthRequest(
                        view: WebView,
                        handler: HttpAuthHandler,
                        host: String?,
                        realm: String?
                    ) {
                        // Compares hosts ignoring case. For example, a page host of shop.test and
                        // a challenge from SHOP.test proceed, while a challenge from any other
                        // host, or one arriving while the URL is null, is cancelled, so the login
                        // is never sent elsewhere.
                        val pageHost = pageUrl?.let { Uri.parse(it).host }
                        if (pageHost != null && pageHost.equals(host, ignoreCase = true)) {
                            // credentials is known to be non-null here, because the view is only
                            // built in the branch where credentials is not null.
                            handler.proceed(credentials.login, credentials.password)
                        } else {
                            handler.cancel()
                        }
                    }
                }
                webChromeClient = WebChromeClient()
            }
        }
    }
    // Keyed on the view, so when a new view replaces the old one, the old effect's onDispose
    // destroys the view it captured.
    DisposableEffect(webView) {
        onDispose { webView?.destroy() }
    }
    // The loading flag is read here, so a change to it recomposes the caller with the new value.
    return webView to isLoading
}
