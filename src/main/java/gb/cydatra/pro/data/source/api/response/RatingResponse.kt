/*
 * Gson model of a server reply carrying ratings data under "Data".
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class RatingResponse(
    /**
     * Данные по отзывам
     */
    @SerializedName("Data") val data: RatingsData,
): BaseResponse()
