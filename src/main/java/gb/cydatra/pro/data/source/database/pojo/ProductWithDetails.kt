/*
 * Room relation result that pairs a product row, with its tag, to the brand, country and
 * manufacturer whose id matches the product's brandId, countryId and manufacturerId, and to all
 * promo rows whose productId equals its id.
 */
package gb.cydatra.pro.data.source.database.pojo

import androidx.room.Embedded
import androidx.room.Relation
import gb.cydatra.pro.data.source.database.entity.BrandEntity
import gb.cydatra.pro.data.source.database.entity.CountryEntity
import gb.cydatra.pro.data.source.database.entity.ManufacturerEntity
import gb.cydatra.pro.data.source.database.entity.PromoProductEntity

/**
 * When no row matches, that single relation is null; when no promo rows match, the list is empty.
 */
data class ProductWithDetails(
    @Embedded
    val productWithTag: ProductWithTag,
    @Relation(
        parentColumn = "brandId",
        entityColumn = "id"
    )
    val brand: BrandEntity?,
    @Relation(
        parentColumn = "countryId",
        entityColumn = "id"
    )
    val country: CountryEntity?,
    @Relation(
        parentColumn = "manufacturerId",
        entityColumn = "id"
    )
    val manufacturer: ManufacturerEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "productId"
    )
    val promoProducts: List<PromoProductEntity>
)
