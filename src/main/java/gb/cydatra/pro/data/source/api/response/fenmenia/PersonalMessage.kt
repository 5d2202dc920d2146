/*
 * Gson model for one message entry, listed inside each table of GetFenmeNiaResponse.
 */
package gb.cydatra.pro.data.source.api.response.fenmenia

import com.google.gson.annotations.SerializedName

/**
 * Keys are Cyrillic and must match the server exactly; the date and number fields stay raw
 * strings.
 */
data class PersonalMessage(
        @SerializedName("Ссылка") val id: String?,
        @SerializedName("Дата") val date: String?,
        @SerializedName("Иконка") val iconUrl: String?,
        @SerializedName("Всплывающее") val isPopup: Boolean?,
        @SerializedName("КраткоеОписание") val shortDescription: String?,
        @SerializedName("УРЛ") val contentUrl: String?,
        @SerializedName("НеПрочитано") val isUnread: Boolean?,
        @SerializedName("Заголовок") val title: String?,
        @SerializedName("Номер") val number: String?
)
