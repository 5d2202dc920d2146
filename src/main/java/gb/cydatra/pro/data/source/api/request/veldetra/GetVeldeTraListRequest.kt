/*
 * Gson paging body: callers give the page number, and page size defaults to ten.
 */
package gb.cydatra.pro.data.source.api.request.veldetra

import com.google.gson.annotations.SerializedName

data class GetVeldeTraListRequest(
    @SerializedName("НомерСтраницы") val pageNumber: Int,
    @SerializedName("РазмерСтраницы") val pageSize: Int = 10
)
