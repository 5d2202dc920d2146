/*
 * Holds app-share settings: a promo-link flag, a promo code and share text, each nullable.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class ShareAppResponse(
    @SerializedName("ГенерироватьСсылкуСПромокодом") val isWithPromo: Boolean?,
    @SerializedName("Промокод") val promo: String?,
    @SerializedName("Текст") val shareText: String?): BaseResponse()
