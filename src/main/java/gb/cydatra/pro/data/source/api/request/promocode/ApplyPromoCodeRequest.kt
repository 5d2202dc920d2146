/*
 * Gson-serialized request body pairing a promo code with how many bonuses to withdraw.
 */
package gb.cydatra.pro.data.source.api.request.promocode

import com.google.gson.annotations.SerializedName

data class ApplyPromoCodeRequest(
    @SerializedName("Промокод")
    val promoCode: String,
    @SerializedName("КоличествоБонусовКСписанию")
    val withdrawBonuses: Int
)
