/*
 * Builds a domain UnloadedProduct from one unshipped order item and an optional matching Product,
 * replacing missing text with empty strings, numbers with zero and the bonus flag with false.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.OrderUnshippedItemsListResponse
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.domain.model.orders.UnloadedProduct

fun toUnloadedProduct(
    item: OrderUnshippedItemsListResponse.Item,
    product: Product?,
): UnloadedProduct {
    // uniqueId appends the bonus flag to the article, so "A1" becomes "A1false" or "A1true", and
    // the same article bought normally and for bonuses gets two distinct ids.
    return UnloadedProduct(
        shippingDate = item.shippingDate.orEmpty(),
        article = item.article.orEmpty(),
        uniqueId = item.article.orEmpty() + (item.forBonuses ?: false),
        nomenclature = item.nomenclature.orEmpty(),
        unit = item.unit.orEmpty(),
        price = item.price ?: 0f,
        countOrder = item.countOrder ?: 0f,
        cost = item.cost ?: 0f,
        bonusesCost = item.bonusesCost ?: 0,
        forBonuses = item.forBonuses ?: false,
        photo = item.photo.orEmpty(),
        product = product,
    )
}
