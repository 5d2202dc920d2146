/*
 * Promo code result whose message, gift and updated cart may each be null.
 */
package gb.cydatra.pro.domain.model.cart

data class PromoCodeApply(
    val id: String,
    val message: String?,
    val gift: PromoCodeGift?,
    val cartModel: CartModel?
)
