/*
 * Maps the product certificates response to a list of domain certificates.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.product.GetProductCertificatesResponse
import gb.cydatra.pro.domain.model.goods.ProductCertificate

/**
 * A null data list gives an empty list, and a missing type or url list becomes empty.
 */
fun GetProductCertificatesResponse.toProductCertificates(): List<ProductCertificate> {
    return data?.map { it.toProductCertificate() } ?: emptyList()
}

fun GetProductCertificatesResponse.Certificate.toProductCertificate() = ProductCertificate(
    type = type ?: "",
    urls = urls ?: emptyList()
)
