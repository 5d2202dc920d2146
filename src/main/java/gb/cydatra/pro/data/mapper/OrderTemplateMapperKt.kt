/*
 * Maps order-template API responses to domain lists and turns product previews back into request
 * bodies. Both list paths drop null entries with mapNotNull and return an empty list when data or
 * its list is missing. Nested fields default to empty strings or orZero.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.request.dalterio.OrderTemplateProductRequest
import gb.cydatra.pro.data.source.api.response.dalterio.GetOrderTemplateProductsResponse
import gb.cydatra.pro.data.source.api.response.dalterio.GetDalteRioResponse
import gb.cydatra.pro.domain.model.dalterio.OrderTemplate
import gb.cydatra.pro.domain.model.dalterio.OrderTemplateProductPreview
import extensions.orZero

private fun mapProductList(list: List<GetOrderTemplateProductsResponse.Data.OrderTemplateProduct?>): List<OrderTemplateProductPreview> = list.mapNotNull { product ->
    product?.toProductPreview()
}

/**
 * info is passed through as it is, unlike the other fields, which get defaults. productImages is
 * copied into a list.
 */
private fun GetDalteRioResponse.Data.OrderTemplate.toOrderTemplate(): OrderTemplate = OrderTemplate(
    id = id.orEmpty(),
    name = name.orEmpty(),
    description = description.orEmpty(),
    updateDate = updateDate.orEmpty(),
    productImages = productImages?.toList().orEmpty(),
    productsAmount = productsAmount.orZero(),
    info = info,
)

private fun GetOrderTemplateProductsResponse.Data.OrderTemplateProduct.toProductPreview(): OrderTemplateProductPreview {
    return OrderTemplateProductPreview(
        article = this.article.orEmpty(),
        amount = this.amount.orZero(),
        image = this.image.orEmpty(),
        name = this.name.orEmpty(),
    )
}

/**
 * The result is empty both when data is null and when orderTemplateProducts is null.
 */
fun GetOrderTemplateProductsResponse.toProductPreviews(): List<OrderTemplateProductPreview> {
    return this.data?.orderTemplateProducts?.let { mapProductList(it) } ?: listOf()
}

fun GetDalteRioResponse.toDalteRio(): List<OrderTemplate> {
    return this.data?.dalteRio?.let { mapDalteRio(it) } ?: listOf()
}

private fun mapDalteRio(list: List<GetDalteRioResponse.Data.OrderTemplate?>): List<OrderTemplate> =
    list.mapNotNull { it?.toOrderTemplate() }

/**
 * Only article and amount go into the request; image and name are dropped.
 */
fun OrderTemplateProductPreview.toProductRequest(): OrderTemplateProductRequest =
    OrderTemplateProductRequest(
        article = this.article,
        amount = this.amount,
    )
