/*
 * Gson paging request body: pageSize defaults to 10, so callers may supply only pageNumber.
 */
package gb.cydatra.pro.data.source.api.request.belvidor

import com.google.gson.annotations.SerializedName

data class GetBelviDorRequestsRequest(
    @SerializedName(value = "НомерСтраницы") val pageNumber: Int,
    @SerializedName(value = "КоличествоНаСтранице") val pageSize: Int = 10
)
