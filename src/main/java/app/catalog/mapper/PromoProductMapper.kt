/*
 * Maps a promotion entry to an entity whose productId is built like ProductEntity.id, so shop 7
 * with article "A12" links to product "7:A12". Null flags become false.
 */
package app.catalog.mapper

import amount.toIntOrZero
import gb.cydatra.pro.data.source.api.response.PromoProductResponse
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity

fun PromoProductResponse.toEntity(shopId: String): PromoProductEntity =
    PromoProductEntity(
        shopId = shopId,
        promotionCode = promotionCode.toIntOrZero(),
        productId = "$shopId:${article ?: ""}",
        article = article ?: "",
        isBonusPromotion = isBonusPromotion ?: false,
        rating = rating.toIntOrZero(),
        description = description ?: "",
        showDiscountInRub = showDiscountInRub ?: false
    )
