/*
 * Turns a category-to-article response into an entity for the given shop, storing a null code or
 * article as an empty string.
 */
package app.catalog.mapper

import gb.cydatra.pro.data.source.api.response.ProductCategoryResponse
import gb.cydatra.pro.data.source.database.entity.ProductCategoryEntity

fun ProductCategoryResponse.toEntity(
    shopId: String
): ProductCategoryEntity =
    ProductCategoryEntity(
        shopId = shopId,
        code = code ?: "",
        article = article ?: ""
    )
