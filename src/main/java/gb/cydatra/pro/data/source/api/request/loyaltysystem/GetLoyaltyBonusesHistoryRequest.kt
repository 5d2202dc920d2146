/*
 * Gson paging request body; unlike GetBelviDorRequestsRequest, pageSize has no default and must
 * always be given.
 */
package gb.cydatra.pro.data.source.api.request.loyaltysystem

import com.google.gson.annotations.SerializedName

data class GetLoyaltyBonusesHistoryRequest(
    @SerializedName("НомерСтраницы") val pageNumber: Int,
    @SerializedName("РазмерСтраницы") val pageSize: Int
)
