/*
 * Here Data is a JSON array, parsed into a nullable SettingsInfo list.
 */
package gb.cydatra.pro.model.api.response

import com.google.gson.annotations.SerializedName

data class GetShopsForRatingsOrderTypeResponse(
    @SerializedName("Data") val list: List<SettingsInfo>?
): BaseResponse()
