/*
 * Shows a web page, chosen by a page number in the fragment arguments, inside a Compose view, and
 * drives loading and offline UI from a view model's state. The view model is built from the page
 * number by an injected assisted factory, so the first access to viewModel must come after the
 * injection in initViews. Callbacks from the web client dispatch WebviewUiEvent actions, and the
 * resulting state feeds both renderState and the composable. WebView lifecycle events install a
 * back handler that walks the page history and restore the previous one on pause. A close request
 * from the client pops the back stack on the next resume once the WebView has no history.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import app.mvi.UiEvent2
import app.res.ResourceIds
import app.theme.Scaffold
import app.webview2.AppWebViewClient
import app.webview3.SafeWebView
import gb.cydatra.pro.databinding.FragmentWebviewBinding
import app.home.viewstate.MainView
import gb.cydatra.pro.ui.model.webview.WebViewSettings
import gb.cydatra.pro.utils.WebViewBridge

import javax.inject.Inject

class WebviewFragment : BaseBindingFragment<FragmentWebviewBinding, WebviewUiState, UiEvent2, UiEvent, WebviewViewModel>() {

    /**
     * Set by the onCreated callback and passed as fillWidth. It is a plain field, not Compose
     * state, so changing it does not by itself trigger a recomposition.
     */
    private var pageLoaded = false
    /**
     * Set only by requestClose and read on ON_RESUME; nothing in this class clears it again.
     */
    private var closeOnResume = false

    companion object Factory {
        @JvmStatic
        fun createForPage(page: Int): WebviewFragment = WebviewFragment().apply {
            arguments = Bundle().apply { putInt("page", page) }
        }

        // Page 32565 shows the given url under the given title
        @JvmStatic
        fun createForUrl(title: String?, url: String?): WebviewFragment = WebviewFragment().apply {
            arguments = Bundle().apply {
                putInt("page", 32565)
                putString("title", title)
                putString("url", url)
            }
        }
    }

    /**
     * Holds the homeNavigator that was installed before ON_START, so ON_PAUSE can put it back and
     * handleBackPress can fall back to it.
     */
    private var backHandler: MainView.BackPressHandler? = null

    /**
     * requireArguments throws if the fragment was built without a bundle; a missing "page" key
     * reads as 0, which falls into the else branches.
     */
    private val pageNumber: Int by lazy { requireArguments().getInt("page") }
    private val titleArg: String? by lazy { requireArguments().getString("title") }
    private val urlArg: String? by lazy { requireArguments().getString("url") }

    @Inject
    lateinit var assistedFactory: WebViewAssistedFactory

    /**
     * The factory ignores modelClass and always returns the assisted-built WebviewViewModel; the
     * unchecked cast works only because this delegate asks for that type.
     */
    override val viewModel: WebviewViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(pageNumber) as T
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebviewBinding =
        FragmentWebviewBinding::inflate

    override fun initViews() {
        appComponent
            .fragmentComponent()
            .inject(this)
    }

    override fun handleUiEvent(uiEvent: UiEvent2) {
    }

    /**
     * The retry listener is attached again on every render while offline.
     */
    override fun renderState(uiState: WebviewUiState) {
        binding.progressBar.isVisible = uiState.isLoading
        binding.placeHolder.isVisible = !uiState.isInternetAvailable
        if (!uiState.isInternetAvailable) {
            binding.placeHolder.showRetry(::onPlaceHolderClick)
        }
    }

    /**
     * Setting availability to true lets renderWebView pass its first guard and load again;
     * onReceivedError sets it back to false if the host lookup still fails.
     */
    private fun onPlaceHolderClick(view: View) {
        dispatchUiAction(WebviewUiEvent.InternetAvailabilityUpdate(true))
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // With adjust-resize, the keyboard shrinks the window instead of covering fields in the
        // page.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        host?.showMessage(defaultUrl)

        binding.composeView.apply {
            // The composition follows the lifecycle of the view tree, so it is torn down with the
            // fragment's view and not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the lifecycle is at least STARTED.
                val uiState = viewModel.readOnlyState.collectAsStateWithLifecycle()
                Scaffold { renderWebView(uiState) }
            }
        }
    }

    @Composable
    private fun renderWebView(uiState: State<WebviewUiState>) {
        // Nothing is drawn while offline, because renderState shows the placeholder then; page
        // 32565 also waits until urls is non-null, since the urls are handed to the web client.
        if (!uiState.value.isInternetAvailable) return
        if (pageNumber == 32565 && uiState.value.urls == null) return

        // Pages 2 and 4 share the privacy policy URL; any other page uses the url argument, or ""
        // when it is null.
        val url = when (pageNumber) {
            2, 4 -> uiState.value.privacyPolicies
            8 -> uiState.value.eulaUrl
            5 -> uiState.value.personalDataProcessingConsent
            6 -> uiState.value.personalDataProcessingPolicy
            7 -> uiState.value.receiveInfoMessagesConsent
            else -> urlArg.orEmpty()
        }

        // The remembered client is not rebuilt when url changes, so the auth callback reads
        // pageUrl through this updated state to compare against the current page.
        val pageUrl by rememberUpdatedState(url)
        // A new client is built only when urls, login, password or host change, and SafeWebView
        // then receives the new object.
        val webViewClient = remember(uiState.value.urls, uiState.value.login, uiState.value.password, host) {
            object : AppWebViewClient(uiState.value.urls, host, { requestClose() }) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    dispatchUiAction(WebviewUiEvent.SetLoading(false))
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Any page start clears an earlier offline state, for example after a retry.
                    dispatchUiAction(WebviewUiEvent.InternetAvailabilityUpdate(true))
                    dispatchUiAction(WebviewUiEvent.SetLoading(true))
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // A failed host lookup is treated as no internet
                    if (error != null && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        dispatchUiAction(WebviewUiEvent.InternetAvailabilityUpdate(false))
                        dispatchUiAction(WebviewUiEvent.SetLoading(false))
                        return
                    }
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, authHost: String?, realm: String?) {
                    // Credentials are read when the challenge arrives, so the latest state values
                    // are used; a challenge from a host other than the page's own is cancelled.
                    if (authHost == null || !authHost.equals(Uri.parse(pageUrl).host, ignoreCase = true)) return handler.cancel()
                    handler.proceed(uiState.value.login, uiState.value.password)
                }
            }
        }

        // A single bridge is kept for the life of the composition and exposed to the page's
        // scripts as "AndroidFunctions".
        val webViewBridge = remember { WebViewBridge(requireActivity()) }

        // Only fontFixingEnabled comes from state; the other flags are fixed, and the settings
        // object is rebuilt only when that value changes.
        val webViewSettings = remember(uiState.value.fontFixingEnabled) {
            WebViewSettings(
                fontFixingEnabled = uiState.value.fontFixingEnabled,
                builtInZoomControls = false,
                javaScriptEnabled = true,
                domStorageEnabled = true,
                useWideViewPort = true,
            )
        }

        SafeWebView(
            modifier = Modifier
                .fillMaxSize(),
            url = url,
            fillWidth = pageLoaded,
            webViewClient = webViewClient,
            javascriptInterface = webViewBridge to "AndroidFunctions",
            webViewSettings = webViewSettings,
            onWebViewEvent = { event, webView -> onWebViewLifecycleEvent(event, webView) },
            onCreated = ::markLoadingDone,
            onDismiss = ::stopLoading,
        )
    }

    /**
     * Used as the client's close callback: it cancels the parent dialog and defers popping the
     * fragment to the next ON_RESUME.
     */
    private fun requestClose() {
        parentListener?.cancelDialog()
        closeOnResume = true
    }

    private fun markLoadingDone() {
        pageLoaded = true
    }

    private fun stopLoading() {
        dispatchUiAction(WebviewUiEvent.SetLoading(false))
    }

    /**
     * ON_START saves the current navigator before replacing it, and ON_PAUSE restores it, so back
     * presses go to the page history only between those two events.
     */
    private fun onWebViewLifecycleEvent(event: Lifecycle.Event, webView: WebView) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                backHandler = host?.homeNavigator
                host?.homeNavigator = MainView.BackPressHandler { handleBackPress(webView) }
            }
            Lifecycle.Event.ON_RESUME -> {
                // If the WebView still has history, the fragment stays open and back presses keep
                // walking that history.
                if (closeOnResume && !webView.canGoBack()) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
            Lifecycle.Event.ON_PAUSE -> host?.homeNavigator = backHandler
            else -> Unit
        }
    }

    /**
     * Returns true when the press was consumed. If the WebView throws, or has no history, the
     * press goes to the saved handler, and the result is false when no handler was saved.
     */
    private fun handleBackPress(webView: WebView): Boolean {
        return try {
            if (webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                backHandler?.handleBack() ?: false
            }
        } catch (_: Exception) {
            backHandler?.handleBack() ?: false
        }
    }

    /**
     * Picks a title string for the page. Null or empty results fall back to super.defaultUrl; for
     * example, page 32565 with a null title gives "" and takes the fallback.
     */
    override val defaultUrl: String get() {
        return when (pageNumber) {
            2 -> getString(ResourceIds.titlePrivacyPolicyConfirmation)
            4 -> getString(ResourceIds.titlePrivacyPolicy)
            5 -> getString(ResourceIds.titlePersonalDataProcessingConsent)
            6 -> getString(ResourceIds.titlePersonalDataProcessingPolicy)
            7 -> getString(ResourceIds.titleReceiveInfoMessages)
            32565 -> titleArg.orEmpty()
            8 -> getString(ResourceIds.titleEula)
            else -> null
        }.takeIf { !it.isNullOrEmpty() } ?: super.defaultUrl
    }

}
