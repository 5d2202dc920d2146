/*
 * Bundles a product with its brand, country, manufacturer and bonus promotion code, each nullable.
 */
package gb.cydatra.pro.domain.model.catalog

import gb.cydatra.pro.domain.model.goods.Product

data class ProductWithDetails(
    val product: Product,
    val brand: Brand?,
    val country: Country?,
    val manufacturer: Manufacturer?,
    val bonusPromotionCode: Int?
)
