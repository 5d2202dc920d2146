/*
 * Assembles the domain view of a product from its stored row with tag, plus its optional brand,
 * country and manufacturer rows.
 */
package app.catalog.mapper

import gb.cydatra.pro.data.source.database.pojo.ProductWithDetails
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails as ProductWithDetailsDomain

/**
 * bonusPromotionCode comes from the first linked promo entry flagged as a bonus promotion. With no
 * such entry, or an empty list, it is null.
 */
fun ProductWithDetails.toDomain(): ProductWithDetailsDomain {
    return ProductWithDetailsDomain(
        product = productWithTag.toDomain(),
        brand = brand?.let { with(BrandMapper) { it.toBrand() } },
        country = country?.let { with(CountryMapper) { it.toDomain() } },
        manufacturer = manufacturer?.toDomain(),
        bonusPromotionCode = promoProducts
            .find { it.isBonusPromotion }
            ?.promotionCode
    )
}
