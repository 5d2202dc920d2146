/*
 * Wraps a single GetBelviDorRequestsResponse.Item under "Data", so it decodes with the same keys
 * and status mapping.
 */
package gb.cydatra.pro.data.source.api.response.belvidor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

@Keep
data class SendBelviDorRequestResponse(
    @SerializedName("Data") val data: GetBelviDorRequestsResponse.Item?
) : BaseResponse()
