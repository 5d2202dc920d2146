/*
 * Wraps the reply to a sent review: Gson maps its "Data" object into the container, or leaves it
 * null when absent.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.model.api.response.dataContainer.SendReviewResponseDataContainer

data class SendReviewResponse(
        @SerializedName("Data")
        val dataContainer: SendReviewResponseDataContainer?): BaseResponse() {
}
