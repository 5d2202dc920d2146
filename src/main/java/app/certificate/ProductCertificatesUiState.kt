package app.certificate

import app.mvi.UiState
import gb.cydatra.pro.domain.model.goods.ProductCertificate

/** The product's certificates that the screen lists. */
data class ProductCertificatesUiState(
    val certificates: List<ProductCertificate>,
) : UiState
