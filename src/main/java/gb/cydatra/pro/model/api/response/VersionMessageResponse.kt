/*
 * Gson builds this reply from two keys: a message text and a NeedUpdate payload for cache clearing
 * settings.
 */
package gb.cydatra.pro.model.api.response

import gb.cydatra.pro.data.source.api.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class VersionMessageResponse (@SerializedName("Текст") val text: String,
                              @SerializedName("НастройкиОчисткиКэша") val cacheClearingSettings: NeedUpdate) : BaseResponse()
