/*
 * Immutable value for a promo-code gift; its count is a Float, so fractional quantities fit.
 */
package gb.cydatra.pro.domain.model.cart

data class PromoCodeGift(
  val article: String,
  val count: Float,
  val unit: String,
  val imageUrl: String,
  val backgroundUrl: String,
  val title: String,
  val description: String,
)
