/*
 * Requests one page of order history; page size defaults to ten and both date bounds default to
 * null.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class OrderHistoryRequest(
    @SerializedName("НомерСтраницы") val page: Int,
    @SerializedName("КоличествоЗаказовНаСтранице") val orderCount: Int = 10,
    @SerializedName("ДатаНачала") val startDate: String? = null,
    @SerializedName("ДатаОкончания") val endDate: String? = null,
)
