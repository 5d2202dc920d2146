/*
 * Holds one story entry for a shop, with its order, preview, name, end date and pages, every field
 * nullable.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class StoryNewResponse(
    @SerializedName("Магазин") val shopId: String?,
    @SerializedName("История") val storyId: String?,
    @SerializedName("Порядок") val order: Int?,
    @SerializedName("ИсторияПросмотрена") var isViewed: Boolean?,
    @SerializedName("УРЛПревью") val previewUrl: String?,
    @SerializedName("ИмяИстории") val name: String?,
    @SerializedName("ДатаОкончания") val endDate: String?,
    @SerializedName("СтраницыИстории") val storyPages: List<StoryPageResponse>?,
)
