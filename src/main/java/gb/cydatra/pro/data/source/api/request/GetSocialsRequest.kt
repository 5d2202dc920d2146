/*
 * Wraps a partner code as the one integer JSON field Gson sends.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class GetSocialsRequest(
    @SerializedName("КодПартнера") val partnerCode: Int
)
