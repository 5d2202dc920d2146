/*
 * Immutable record of one product's shop, prices, stock counts, flags, dates, ratings and optional
 * references, with value equality from the data class, so a changed product is made with copy().
 */
package gb.cydatra.pro.data.source.database.entity

import java.util.Date

/**
 * Manufacturer, brand and country appear both as nullable Int fields and as nullable String IDs;
 * only promotionDesc and showDiscountInRub have defaults, so callers may leave them out.
 */
data class ProductEntity(
    val id: String,
    val shopId: String,
    val name: String,
    val article: String,
    val imageUrl: String,
    val price: Double,
    val priceWithSale: Double,
    val sale: Double,
    val countInPlace: Float,
    val bonusPrice: Int,
    val unit: String,
    val weight: Double,
    val actionEndDate: Date?,
    val quantum: Float,
    val isBestseller: Boolean,
    val isNew: Boolean,
    val isFavorite: Boolean,

    val historyDate: Date?,
    val noveltyDate: Date?,
    val popularity: Int,
    val maxCount: Float,
    val rating: Float,
    val ratingsCount: Int,
    // optional IDs (can be null)
    val manufacturer: Int?,
    val brand: Int?,
    val country: Int?,

    val manufacturerId: String?,
    val brandId: String?,
    val countryId: String?,
    val tagId: String?,
    val isFrozen: Boolean,
    val expireInDays: Int,
    val promotionDesc: String? = null,
    val showDiscountInRub: Boolean = false,
)
