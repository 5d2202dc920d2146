/*
 * Wraps the cart sync result: the Data key fills a SyncCartDataContainer, and the shared fields
 * come from BaseResponse.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.api.response.dataContainer.SyncCartDataContainer

data class SyncCartResponse(
    @SerializedName("Data") val dataContainer: SyncCartDataContainer?
) : BaseResponse()
