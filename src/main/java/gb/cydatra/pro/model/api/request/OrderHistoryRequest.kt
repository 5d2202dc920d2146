/*
 * Request body asking for one page of order history, with optional start and end date bounds.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class OrderHistoryRequest(@SerializedName("НомерСтраницы") val page: Int,
                               @SerializedName("КоличествоЗаказовНаСтранице") val orderCount: Int = 10,
                               @SerializedName("ДатаНачала") val startDate: String? = null,
                               @SerializedName("ДатаОкончания") val endDate: String? = null)
