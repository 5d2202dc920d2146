package app.certificate

import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload

/** Builds the certificates screen's view model for the product that the payload names. */
fun interface ProductCertificatesViewModelFactory {
    fun create(payload: ProductCertificatesPayload): CertificateViewModel
}
