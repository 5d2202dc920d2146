/*
 * Immutable record of one product under an integer promotion code for a shop, with its article,
 * rating, description and two boolean flags.
 */
package gb.cydatra.pro.data.source.database.entity

data class PromoProductEntity(
    val shopId: String,
    val promotionCode: Int,
    val productId: String,
    val article: String,
    val isBonusPromotion: Boolean,
    val rating: Int,
    val description: String,
    val showDiscountInRub: Boolean)
