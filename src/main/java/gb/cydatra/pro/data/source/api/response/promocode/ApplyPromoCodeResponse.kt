/*
 * Gson maps the result of applying a promo code onto nested data classes keyed by the JSON names
 * in SerializedName: the promo code id and type, then a cart. Every field is nullable, so a
 * missing key reads as null.
 */
package gb.cydatra.pro.data.source.api.response.promocode

import gb.cydatra.pro.data.source.api.response.BaseResponse
import gb.cydatra.pro.data.source.api.response.cart.GetCartResponse
import com.google.gson.annotations.SerializedName

data class ApplyPromoCodeResponse(
    @SerializedName("Промокод")
    val promoCodeId: String?,
    @SerializedName("ВидПромокода")
    val promoCodeType: String?,
    @SerializedName("Корзина")
    val cart: Cart?
) : BaseResponse() {

    /**
     * Cart goods reuse the cart product type from GetCartResponse, so both responses parse
     * products the same way.
     */
    data class Cart(
        @SerializedName("Товары")
        val goods: List<GetCartResponse.CartProduct>?,
        @SerializedName("Подарок")
        val gift: Gift?
    ) {

        /**
         * Count is a Float, so a gift quantity can be fractional alongside its unit.
         */
        data class Gift(
            @SerializedName("Артикул")
            val article: String?,
            @SerializedName("Количество")
            val count: Float?,
            @SerializedName("ЕдиницаИзмерения")
            val unit: String?,
            @SerializedName("УрлФото")
            val imageUrl: String?,
            @SerializedName("Подложка")
            val backgroundUrl: String?,
            @SerializedName("Заголовок")
            val title: String?,
            @SerializedName("Описание")
            val description: String?
        )
    }
}
