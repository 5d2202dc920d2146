/*
 * Gson model of share data: a promo-link flag, the promo code and the share text, each nullable.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class ShareAppResponse(
    @SerializedName(value = "ГенерироватьСсылкуСПромокодом")
    val isWithPromo: Boolean?,
    @SerializedName(value = "Промокод")
    val promo: String?,
    @SerializedName(value = "Текст")
    val shareText: String?
): BaseResponse()
