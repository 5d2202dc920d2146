/*
 * Maps one story entry for Gson, binding Cyrillic JSON keys to nullable properties and nesting
 * promo legal data and a list of story pages.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.promolegalinfo.PromoLegalInfoResponse

data class StoryNewResponse(
    @SerializedName("Магазин") val shopId: String?,
    @SerializedName("История") val storyId: String?,
    @SerializedName("Порядок") val order: Int?,
    @SerializedName("ИсторияПросмотрена") var isViewed: Boolean?,
    @SerializedName("УРЛПревью") val previewUrl: String?,
    @SerializedName("УРЛПревьюБольшой") val largePreviewUrl: String?,
    @SerializedName("ИмяИстории") val name: String?,
    @SerializedName("ДатаОкончания") val endDate: String?,
    @SerializedName("ПоказыватьНаГлавной") val showOnMain: Boolean?,
    @SerializedName("ДанныеРекламногоСообщения") val promoLegalInfo: PromoLegalInfoResponse?,
    @SerializedName("СтраницыИстории") val storyPages: List<StoryPageResponse>?
)
