/*
 * Gson maps a promo's legal-details JSON, whose keys are mostly Russian, onto nullable strings, so
 * a missing key leaves its field null.
 */
package gb.cydatra.pro.data.source.api.response.promolegalinfo

import com.google.gson.annotations.SerializedName

data class PromoLegalInfoResponse(
    @SerializedName("Организация")
    val organizationName: String?,
    @SerializedName("ИНН")
    val inn: String?,
    @SerializedName("erid")
    val erid: String?,
    @SerializedName("Комментарий")
    val comment: String?,
)
