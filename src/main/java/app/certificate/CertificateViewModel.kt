/*
 * Holds the state and actions for a screen that lists product certificates. The initial state is
 * built once from the payload's certificates. A click action records the chosen certificate, asks
 * the screen to open a gallery when the certificate has URLs, and reports an analytics event. App
 * events are observed from construction onward, and a GalleryShare event reports a share for the
 * certificate clicked last. currentCertificate is the only state that the click path and the share
 * path share.
 */
package app.certificate

import androidx.lifecycle.viewModelScope
import app.events.tracking.AppEventsSource
import app.mvi.BaseViewModel
import app.order.PartnerNameProvider
import gb.cydatra.pro.domain.model.AppEvent
import gb.cydatra.pro.domain.model.PhotoWithPreview
import gb.cydatra.pro.domain.model.goods.ProductCertificate
import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.ErrorLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CertificateViewModel(
    private val getPartnerNameUseCase: PartnerNameProvider,
    private val getAppEventsFlowUseCase: AppEventsSource,
    private val payload: ProductCertificatesPayload
) : BaseViewModel<ProductCertificatesUiState, ProductCertificatesUiEvent, ProductCertificatesAction>() {

    /**
     * Written only by showCertificate and never cleared, so a share is always attributed to the
     * most recent click. While it is null, share events report nothing.
     */
    private var currentCertificate: ProductCertificate? = null
    /**
     * Built once at construction and handed out by createInitialState.
     */
    private val uiState = ProductCertificatesUiState(payload.certificates)

    init {
        // Starting here ties the subscription's lifetime to viewModelScope, so share events are
        // caught for as long as the model lives.
        observeAppEvents()
    }

    override fun onError(ex: Throwable) {
        ErrorLogger.logError(ex)
    }

    override fun onAction(uiAction: ProductCertificatesAction) {
        when (uiAction) {
            is ProductCertificatesAction.OnCertificateClick -> showCertificate(uiAction.certificate)
        }
    }

    override fun createInitialState(): ProductCertificatesUiState {
        return uiState
    }

    private fun showCertificate(certificate: ProductCertificate) {
        currentCertificate = certificate
        // Each URL serves as both the full photo and its preview, so two URLs give two gallery
        // items, each showing the same image twice.
        val photos = certificate.urls.map { PhotoWithPreview(photo = it, preview = it) }
        // A certificate without URLs opens no gallery, but it still becomes currentCertificate and
        // is still reported below.
        if (photos.isNotEmpty()) {
            addUiEvent(ProductCertificatesUiEvent.OpenGallery(photos))
        }
        AppMetricaReporter.reportEventWithValues(
            AnalyticsEvent.CERTIFICATE_ITEM_CLICK,
            getPartnerNameUseCase.partnerName,
            certificate.type,
            payload.article
        )
    }

    private fun shareCertificate() {
        // Does nothing if no certificate has been clicked yet.
        currentCertificate?.let {
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.CERTIFICATE_SHARE,
                getPartnerNameUseCase.partnerName,
                it.type,
                payload.article
            )
        }
    }

    private fun observeAppEvents() {
        getAppEventsFlowUseCase.appEvents
            .onEach { event: AppEvent ->
                when (event) {
                    // All other app events are ignored.
                    AppEvent.GalleryShare -> shareCertificate()
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }
}
