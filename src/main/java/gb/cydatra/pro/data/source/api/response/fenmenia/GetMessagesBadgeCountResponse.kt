/*
 * Gson model whose Data field maps to a single count, null when absent.
 */
package gb.cydatra.pro.data.source.api.response.fenmenia

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.data.source.api.response.BaseResponse

data class GetMessagesBadgeCountResponse(
        @SerializedName("Data") val count: Long?
) : BaseResponse()
