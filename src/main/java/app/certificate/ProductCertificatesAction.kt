/*
 * User actions from the certificates screen; a click carries the certificate that was tapped.
 */
package app.certificate

import app.mvi.UiAction
import gb.cydatra.pro.domain.model.goods.ProductCertificate

sealed class ProductCertificatesAction : UiAction {

    data class OnCertificateClick(val certificate: ProductCertificate) : ProductCertificatesAction()
}
