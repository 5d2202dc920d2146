/*
 * Collects a shipping date, a contract link, a payment type and optional bonus and promo values,
 * which Gson writes as one JSON order body.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class MakeOrderRequest(
    @SerializedName("ДатаОтгрузки") val shippingDate: String,
    @SerializedName("Договор") val contractLink: String,
    @SerializedName("ТипОплаты") val payment: String,
    @SerializedName("БонусовКСписанию") val bonusCount: Int?,
    @SerializedName("Промокод") val promoCodeId: String?
)
