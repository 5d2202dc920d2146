/*
 * Hosts a report page in a Compose web view inside a binding-based fragment and turns web view
 * callbacks into ReportEvent dispatches. The ReportPayload is read from the arguments and handed
 * to the injected assisted factory, which builds the view model. State changes toggle the progress
 * bar and offline placeholder and start the report load once a URL is known. The web view is
 * composed only while online and once browser URLs exist. One-off ReportUiEvent values close the
 * screen or show a toast.
 */
package report

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gb.cydatra.pro.databinding.FragmentReportBinding
import gb.cydatra.pro.ui.model.webview.WebViewSettings
import gb.cydatra.pro.ui.screen.reports.report.ReportPayload
import gb.cydatra.pro.utils.WebViewBridge
import javax.inject.Inject
import app.mvi.BaseBindingFragment
import app.res.ResourceIds
import app.theme.Scaffold
import app.webview2.AppWebViewClient
import app.webview3.SafeWebView

class ReportFragment :
    BaseBindingFragment<FragmentReportBinding, ReportUiState, ReportUiEvent, ReportEvent, ReportViewModel>() {

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentReportBinding = FragmentReportBinding::inflate

    /**
     * Reads the argument under the key used by newInstance, with the typed getParcelable on API 33
     * and later and the older form below that; the !! throws if the fragment was built without a
     * payload.
     */
    private val payload by lazy {
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("payload", ReportPayload::class.java)
        } else {
            requireArguments().getParcelable<ReportPayload>("payload")
        }
        parcelable!!
    }

    /**
     * The factory ignores modelClass and always returns the view model built from payload, so both
     * the arguments and assistedFactory must be set before the view model is first used.
     */
    override val viewModel: ReportViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.present(payload) as T
            }
        }
    }

    @Inject
    lateinit var assistedFactory: ReportPresenterCreator

    override fun initViews() {
        // Fills the lateinit assistedFactory; the view model factory reads it, so this must run
        // before anything touches viewModel.
        appComponent.fragmentComponent().inject(this)
    }

    override fun handleUiEvent(uiEvent: ReportUiEvent) {
        when (uiEvent) {
            // Does nothing when host is null.
            ReportUiEvent.CloseScreen -> host?.showEmptyState()
            ReportUiEvent.ShowNoReportToast -> Toast.makeText(requireContext(), getString(ResourceIds.no_report), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUiStateChanged(uiState: ReportUiState) = with(binding) {
        progressBar.isVisible = uiState.isLoading
        placeholder.isVisible = !uiState.isInternetAvailable
        if (!uiState.isInternetAvailable) {
            // A retry with the web view already created reloads the report; before creation it
            // asks for the browser URLs again.
            placeholder.showRetry {
                dispatchUiAction(if (uiState.isWebViewInitialized) ReportEvent.OnRetryReportLoad else ReportEvent.OnRetryUrlsLoad)
            }
        }
        // Starts the load only once: a URL must exist, not be loaded yet, and no start may be
        // recorded in the state, so later state emissions do not repeat the event.
        if (uiState.reportUrl != null && !uiState.isReportUrlLoaded && !uiState.isLoadReportStarted) {
            dispatchUiAction(ReportEvent.OnLoadReportStarted)
        }
    }

    override fun setupUi(savedInstanceState: Bundle?) = with(binding.composeView) {
        // Ties disposal of the composition to the view tree lifecycle, so the web view goes away
        // with the fragment view and not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.readOnlyState.collectAsStateWithLifecycle()
            Scaffold {
                // Offline or without URLs, nothing is composed, which drops any existing web view
                // from the screen.
                if (!uiState.isInternetAvailable) return@Scaffold
                val urls = uiState.urlsForBrowser ?: return@Scaffold
                // A new client is built when the credentials, URLs or host change, so the web view
                // gets a client holding the new values.
                val webViewClient = remember(uiState.login, uiState.password, urls, host) {
                    object : AppWebViewClient(urls, host) {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            dispatchUiAction(ReportEvent.OnLoadingUpdate(isLoading = false))
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            // A page that starts loading proves the network is reachable, which
                            // clears the offline placeholder.
                            dispatchUiAction(ReportEvent.OnInternetAvailabilityUpdate(isAvailable = true))
                            dispatchUiAction(ReportEvent.OnLoadingUpdate(isLoading = true))
                        }

                        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                            when (errorCode) {
                                // A failed DNS lookup is treated as no internet: the placeholder
                                // shows, the spinner stops and the load counts as failed; all
                                // other codes fall through to the base client.
                                ERROR_HOST_LOOKUP -> {
                                    dispatchUiAction(ReportEvent.OnInternetAvailabilityUpdate(isAvailable = false))
                                    dispatchUiAction(ReportEvent.OnLoadingUpdate(isLoading = false))
                                    dispatchUiAction(ReportEvent.OnReportLoadFailure)
                                }
                                else -> super.onReceivedError(view, errorCode, description, failingUrl)
                            }
                        }

                        /**
                         * Answers HTTP auth challenges from the report URL's host with the current
                         * credentials. Challenges from any other host are cancelled.
                         */
                        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                            // When the report URL is null or has no host, reportHost is null and
                            // every challenge is cancelled.
                            val reportHost = uiState.reportUrl?.let { Uri.parse(it).host }
                            if (reportHost != null && host.equals(reportHost, ignoreCase = true)) {
                                handler?.proceed(uiState.login, uiState.password)
                            } else {
                                handler?.cancel()
                            }
                        }

                        /**
                         * Same host-lookup handling as the integer-code overload above, for the
                         * WebResourceError form of the callback.
                         */
                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            when (error?.errorCode) {
                                ERROR_HOST_LOOKUP -> {
                                    dispatchUiAction(ReportEvent.OnInternetAvailabilityUpdate(isAvailable = false))
                                    dispatchUiAction(ReportEvent.OnLoadingUpdate(isLoading = false))
                                    dispatchUiAction(ReportEvent.OnReportLoadFailure)
                                }
                                else -> super.onReceivedError(view, request, error)
                            }
                        }
                    }
                }
                // Settings are rebuilt only when the font fixing flag changes.
                val webViewSettings = remember(uiState.fontFixingEnabled) { WebViewSettings(uiState.fontFixingEnabled) }
                SafeWebView(
                    url = uiState.reportUrl.orEmpty(),
                    fillWidth = uiState.isWebViewInitialized && !uiState.isLoading,
                    webViewClient = webViewClient,
                    javascriptInterface = remember { WebViewBridge(requireActivity()) } to "AndroidFunctions",
                    webViewSettings = webViewSettings,
                    modifier = Modifier.fillMaxSize(),
                    onCreated = { dispatchUiAction(ReportEvent.OnWebViewInitialized) },
                    onDismiss = { dispatchUiAction(ReportEvent.OnLoadingUpdate(isLoading = false)) },
                )
            }
        }
    }

    /**
     * Uses the payload title when present, otherwise the base class value.
     */
    override val defaultUrl: String
        get() = payload.title ?: super.defaultUrl

    companion object {
        @JvmStatic
        fun newInstance(payload: ReportPayload): ReportFragment {
            val fragment = ReportFragment()
            // Stores the payload under the same key the lazy payload reads.
            fragment.arguments = bundleOf("payload" to payload)
            return fragment
        }
    }
}
