package app.catalog.mapper

import gb.cydatra.pro.data.source.database.pojo.ProductWithDetails
import gb.cydatra.pro.domain.model.catalog.ProductWithDetails as ProductWithDetailsDomain

/**
 * promotionCode comes from the first promo product marked as a bonus promotion. It is null when
 * there is none.
 */
fun ProductWithDetails.toDomain(): ProductWithDetailsDomain {
    return ProductWithDetailsDomain(
        product = productWithTag.toDomain(),
        brand = brand?.toExternal(),
        country = country?.toDomain(),
        manufacturer = manufacturer?.toDomain(),
        promotionCode = promoProducts
            .find { it.isBonusPromotion }
            ?.promotionCode
    )
}
