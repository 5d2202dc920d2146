/*
 * Shows one report page in a WebView and keeps its progress bar, page and placeholder in step with
 * the load state. The presenter is built with the code from the fragment arguments. It then calls
 * showShop, showUrls and showReport; showUrls configures the WebView, and showReport stores the
 * report and loads its URL. The error flag links the client callbacks: onPageStarted clears it, a
 * failed host lookup sets it, and onPageFinished reads it to decide whether the page is shown.
 * Retry actions reload whatever report is stored at that moment.
 */
package gb.cydatra.pro.ui.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import app.di.ClientComponent

import extensions.gone
import extensions.visible

import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentReportBinding
import gb.cydatra.pro.model.database.dbo.Report
import gb.cydatra.pro.model.database.dbo.Shop
import gb.cydatra.pro.model.repository.ConfigRepository
import gb.cydatra.pro.presentation.presenter.ReportPresenter
import gb.cydatra.pro.utils.WebViewBridge

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import view.ReportView

import app.home.viewstate.MainView
import app.webview2.AppWebViewClient

class ReportFragment : BaseFragment(), ReportView {

    /**
     * Filled only when an HTTP auth challenge arrives, and then read for the login and password.
     */
    var configRepository: ConfigRepository? = null

    @InjectPresenter
    lateinit var presenter: ReportPresenter

    private lateinit var clientComponent: ClientComponent
    private var report: Report? = null
    private val binding by viewBinding(FragmentReportBinding::bind)
    /**
     * Set by a failed host lookup and reset at the start of each page load, so a successful retry
     * shows the page again.
     */
    private var error = false
    private var shop: Shop? = null

    private val urls = mutableListOf<String>()

    /**
     * This reads clientComponent, so injectDependencies must run before Moxy creates the
     * presenter. If it has not, the lateinit access throws. The report code is passed to the
     * presenter as shopId.
     */
    @ProvidePresenter
    fun createPresenter(): ReportPresenter = clientComponent.reportPresenter.apply {
        shopId = reportCode
    }

    /**
     * Returns 0 when the fragment has no arguments, and also when the bundle lacks KEY_CODE.
     */
    private val reportCode: Int
        get() = if (arguments != null) requireArguments().getInt(KEY_CODE) else 0

    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    override fun getScreenTitle(): String? = when {
        // If showShop has not delivered a shop yet, the title is blank.
        isDialogMode && reportCode == -2 -> shop?.name ?: ""
        reportCode == -3 -> getString(R.string.buy_rules)
        else -> super.getScreenTitle()
    }

    override fun showRetry() {
        binding.progressBar.gone()
        binding.webview.gone()
        // The retry does nothing if no report has arrived yet.
        binding.placeholder.showRetry { loadReportUrl(report) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding.webview) {
        clearCache(true)
        webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
        addJavascriptInterface(WebViewBridge(requireActivity()), "AndroidFunctions")
        // While a page loads, only the progress bar is visible. The WebView is shown again only if
        // onPageFinished sees no host-lookup error.
        webViewClient = object : AppWebViewClient(urls, activity as? MainView) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                error = false
                binding.webview.gone()
                binding.progressBar.visible()
                binding.placeholder.hide()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.gone()
                binding.webview.visibility = if (!error) View.VISIBLE else View.GONE
            }

            // -2: host lookup failed, offer a retry
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (error?.errorCode == -2) {
                    binding.webview.gone()
                    binding.placeholder.showErrorWithRetry { loadReportUrl(report) }
                    this@ReportFragment.error = true
                } else {
                    super.onReceivedError(view, request, error)
                }
            }

            // This is the older overload without a request object. It is handled the same way, so
            // errors are covered on platforms before API 23.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                if (errorCode == -2) {
                    binding.webview.gone()
                    binding.placeholder.showErrorWithRetry { loadReportUrl(report) }
                    this@ReportFragment.error = true
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                configRepository = clientComponent.configRepository
                val reportHost = report?.url?.let { Uri.parse(it).host }
                if (reportHost == null || !reportHost.equals(host, ignoreCase = true)) {
                    handler?.cancel()
                } else if (handler != null) {
                    handler.proceed(configRepository?.getLogin(), configRepository?.getPassword())
                }
            }
        }
        binding.webview.webChromeClient = WebChromeClient()
    }

    override fun showShop(shop: Shop?) {
        this.shop = shop
    }

    /**
     * Each call appends to the list and rebuilds the WebView clients, so repeated calls keep any
     * duplicate URLs.
     */
    override fun showUrls(urls: List<String>) {
        this@ReportFragment.urls.addAll(urls)
        setupWebView()
    }

    override fun showReport(report: Report) {
        // The report is stored before loading so that the retry actions can reload it.
        this.report = report
        getScreenTitle()?.let { (activity as? MainView)?.showTitle(it) }
        loadReportUrl(report)
    }

    private fun loadReportUrl(report: Report?) {
        report?.run {
            binding.webview.loadUrl(url)
        }
    }

    companion object {
        private const val KEY_CODE = "report_code"

        @JvmStatic
        fun newInstance(code: Int) = ReportFragment().also {
            it.arguments = Bundle().apply {
                putInt(KEY_CODE, code)
            }
        }
    }
}
