/*
 * Shows one personal message as a title built from the message date and a Compose-hosted web view
 * that loads the message content URL, with a progress bar and an offline placeholder around it. UI
 * state from the view model reaches the native views through onUiStateChanged and reaches the
 * composition through readOnlyState. Web view callbacks and the page's JavaScript bridge send
 * PersonalMessageAction values back through dispatchUiAction. One-shot PersonalMessageEvent
 * effects become a snackbar or a share call on host. The view model factory needs both the
 * injected assistedFactory and the arguments payload, so initViews must have run and the arguments
 * must be set before the view model is first created.
 */
package ui.personalmessage

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.date.formatDisplayDate
import app.home.viewstate.MainView
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent
import app.theme.applyAppTheme
import app.webview2.AppWebViewClient
import app.webview3.SafeWebView
import gb.cydatra.pro.databinding.FragmentPersonalMessageBinding
import gb.cydatra.pro.ui.model.webview.WebViewSettings
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import javax.inject.Inject
import navigation.AppNavigator

class PersonalMessageFragment :
    BaseBindingFragment<FragmentPersonalMessageBinding, PersonalMessageUiState, PersonalMessageEvent, UiEvent, PersonalMessageViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(payload: PersonalMessagePayload): PersonalMessageFragment {
            return PersonalMessageFragment().apply {
                arguments = bundleOf(PAYLOAD_KEY to payload)
            }
        }

        private const val PAYLOAD_KEY = "payload"
    }

    @Inject
    lateinit var intentStarter: AppNavigator

    @Inject
    lateinit var assistedFactory: PersonalMessageAssistedFactory

    /**
     * The payload is read once, on first use. The !! throws if the arguments lack PAYLOAD_KEY, and
     * the cast throws if a different Parcelable was stored under that key.
     */
    private val payload by lazy {
        requireArguments().getParcelable<Parcelable>(PAYLOAD_KEY)!! as PersonalMessagePayload
    }

    /**
     * The web view's onCreated callback sets this flag. It is a plain field, not Compose state, so
     * changing it does not recompose on its own; the new value is only read on the next
     * recomposition that a state change triggers.
     */
    private var hasRetried: Boolean = false

    /**
     * The factory ignores modelClass and always builds the view model through assistedFactory,
     * which is lateinit and is set only by initViews.
     */
    override val viewModel: PersonalMessageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    override val bindingInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonalMessageBinding =
        FragmentPersonalMessageBinding::inflate

    override fun initViews() {
        // This fills intentStarter and assistedFactory; reading either one before this call
        // throws, because both are lateinit.
        appComponent.fragmentComponent().inject(this)
    }

    override fun handleUiEvent(uiEvent: PersonalMessageEvent) {
        // ShowError shows the throwable's message, or an empty string when it has none; ShareApp
        // passes on only the share text.
        when (uiEvent) {
            is PersonalMessageEvent.ShowError -> showSnackbarWithDefaults(
                uiEvent.throwable.message.orEmpty(), isError = true
            )
            is PersonalMessageEvent.ShareApp -> shareText(uiEvent.shareAppInfo.shareText)
        }
    }

    override fun onUiStateChanged(uiState: PersonalMessageUiState) {
        binding.apply {
            val messageValue = uiState.personalMessage.date.formatDisplayDate(requireContext())
            titleText.text = messageValue

            progressBar.isVisible = uiState.isLoading
            // The placeholder shows under the same condition that makes the composition skip the
            // web view, so the two never appear together.
            placeHolder.isVisible = !uiState.isInternetAvailable

            if (!uiState.isInternetAvailable) {
                // Retry only marks the internet as available again. The composition then stops
                // skipping the web view, and the page callbacks report the real outcome.
                placeHolder.showRetry {
                    dispatchUiAction(PersonalMessageAction.InternetAvailabilityUpdate(true))
                }
            }
        }
    }

    override fun initViewsAndState(savedInstanceState: Bundle?) {
        // The window resizes when the soft keyboard opens, so page inputs stay visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        with(binding.composeView) {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // lives as long as the fragment view does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // State is collected only while the lifecycle is at least STARTED.
                val state = viewModel.readOnlyState.collectAsStateWithLifecycle()
                applyAppTheme {
                    // No web view is composed while offline or before urls is set; returning early
                    // also removes a web view composed earlier.
                    if (!state.value.isInternetAvailable) return@applyAppTheme
                    val webViewUrls = state.value.urls ?: return@applyAppTheme
                    val login = state.value.login
                    val password = state.value.password

                    // The client is rebuilt only when urls, the credentials or host change. The
                    // credentials are not passed in; the client rereads them from state when an
                    // auth challenge arrives.
                    val client = remember(webViewUrls, login, password, host) {
                        PersonalMessageWebViewClient(
                            urls = webViewUrls,
                            host = host,
                            fragment = this@PersonalMessageFragment,
                            state = state
                        )
                    }
                    // The bridge is created once and reused for as long as the composition lives.
                    val js = remember { ShareAppBridge(this@PersonalMessageFragment) }
                    val isFontFixingEnabled = state.value.fontFixingEnabled
                    val settings = remember(isFontFixingEnabled) {
                        WebViewSettings(isFontFixingEnabled)
                    }
                    val onClick = { hasRetried = true }
                    val onDismiss = { dispatchUiAction(PersonalMessageAction.SetLoading(false)) }
                    // fillWidth is true only after the web view has reported creation and loading
                    // has ended. For example, hasRetried true with isLoading false gives true, and
                    // isLoading true gives false.
                    val refresh = hasRetried && !state.value.isLoading

                    SafeWebView(
                        url = state.value.personalMessage.contentUrl,
                        fillWidth = refresh,
                        webViewClient = client,
                        javascriptInterface = js to "Android",
                        webViewSettings = settings,
                        modifier = Modifier.fillMaxWidth(),
                        onCreated = onClick,
                        onDismiss = onDismiss
                    )
                }
            }
        }
    }

    // Exposed to the page's JavaScript under the name "Android".
    private class ShareAppBridge(private val fragment: PersonalMessageFragment) {
        /**
         * Page JavaScript calls this as Android.createShareApp(message), on the WebView's
         * JavaScript thread rather than the main thread; a null message is dropped.
         */
        @JavascriptInterface
        fun createShareApp(message: String?) {
            if (message != null) {
                fragment.dispatchUiAction(PersonalMessageAction.ShareApp(message))
            }
        }
    }

    /**
     * The client reports page starts, page finishes and host-lookup failures back as actions, and
     * it answers HTTP auth with credentials from the live UI state. Everything else falls through
     * to AppWebViewClient.
     */
    private class PersonalMessageWebViewClient(
        urls: List<String>,
        host: MainView?,
        private val fragment: PersonalMessageFragment,
        private val state: State<PersonalMessageUiState>,
    ) : AppWebViewClient(urls, host) {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // PageFinished is dispatched before loading is cleared.
            fragment.dispatchUiAction(PersonalMessageAction.PageFinished)
            fragment.dispatchUiAction(PersonalMessageAction.SetLoading(false))
        }

        override fun onPageStarted(view: WebView?, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            // Each page start first clears the offline flag and then raises the loading flag.
            fragment.dispatchUiAction(PersonalMessageAction.InternetAvailabilityUpdate(true))
            fragment.dispatchUiAction(PersonalMessageAction.SetLoading(true))
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // Only ERROR_HOST_LOOKUP counts as offline. This older code-based overload mirrors the
            // request-based one below.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                fragment.dispatchUiAction(PersonalMessageAction.InternetAvailabilityUpdate(false))
                fragment.dispatchUiAction(PersonalMessageAction.SetLoading(false))
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String,
        ) {
            // Credentials go only to the host of the message content URL, compared ignoring case.
            // A challenge from any other host, or a content URL with no host, is cancelled.
            val expectedHost = Uri.parse(state.value.personalMessage.contentUrl).host
            if (expectedHost == null || !expectedHost.equals(host, ignoreCase = true)) {
                handler.cancel()
                return
            }
            // Login and password are read at the moment of the challenge, so the latest state
            // values are used.
            handler.proceed(
                state.value.login,
                state.value.password
            )
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the web view from loading the URL. A URL containing this fixed
            // store-page string is swallowed, and refresh is hidden through navigationListener
            // when one is set.
            if (url.contains("https://play.google.com/store/apps/details?id=gb.cydatra.pro")) {
                navigationListener?.hideRefresh()
                return true
            }
            // Any URL that contains this substring anywhere goes to the injected navigator instead
            // of the web view.
            if (url.contains("viber")) {
                fragment.startExternalIntent(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            // The request-based callback also fires for sub-resources, so a host-lookup failure on
            // any one of them marks the whole screen offline.
            if (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                fragment.dispatchUiAction(PersonalMessageAction.InternetAvailabilityUpdate(false))
                fragment.dispatchUiAction(PersonalMessageAction.SetLoading(false))
            } else {
                super.onReceivedError(view, request, error)
            }
        }
    }

    private fun startExternalIntent(url: String) {
        // requireContext throws if the fragment is not attached.
        intentStarter.openViberLink(requireContext(), url)
    }

    /**
     * Nothing happens when host is null; otherwise it shows the loading dialog and passes the
     * share text to showPhone on host.
     */
    private fun shareText(shareText: String) = host?.run {
        showLoadingDialog()
        showPhone(shareText)
    }
}
