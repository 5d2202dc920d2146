/*
 * Bundles a product card with its optional country, brand, manufacturer and bonus promotion code,
 * each null when absent.
 */
package gb.cydatra.pro.ui.model.product

import gb.cydatra.pro.domain.model.catalog.Brand
import gb.cydatra.pro.domain.model.catalog.Country
import gb.cydatra.pro.domain.model.catalog.Manufacturer
import gb.cydatra.pro.ui.model.ProductCard

data class ProductExtended(
    val productCard: ProductCard,
    val country: Country?,
    val brand: Brand?,
    val manufacturer: Manufacturer?,
    val bonusPromotionCode: Int?
) {
    companion object {
        /**
         * Sample instance built on ProductCard.testItem with fixed catalog entries and no bonus
         * code.
         */
        val testItem = ProductExtended(
            productCard = ProductCard.testItem,
            country = Country(1, "Россия"),
            brand = Brand(1, "Телятино"),
            manufacturer = Manufacturer(1, "ВЛАДИМИРСКИЙ СТАНДАРТ ЗАМ"),
            bonusPromotionCode = null
        )
    }
}
