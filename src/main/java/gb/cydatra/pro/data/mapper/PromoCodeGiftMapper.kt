/*
 * Maps a gift from an applied promo code's cart to the domain PromoCodeGift, using empty strings
 * for missing text and 0f for a missing count.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.promocode.ApplyPromoCodeResponse
import gb.cydatra.pro.domain.model.cart.PromoCodeGift

fun ApplyPromoCodeResponse.Cart.Gift.toPromoCodeGift(): PromoCodeGift {
    return PromoCodeGift(
        article = article ?: "",
        count = count ?: 0f,
        unit = unit ?: "",
        imageUrl = imageUrl ?: "",
        backgroundUrl = backgroundUrl ?: "",
        title = title ?: "",
        description = description ?: ""
    )
}
