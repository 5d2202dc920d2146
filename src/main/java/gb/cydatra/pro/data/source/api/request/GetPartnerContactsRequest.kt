/*
 * Holds a partner code that Gson writes as one integer JSON field.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class GetPartnerContactsRequest(
    @SerializedName("КодПартнера") val partnerCode: Int
)
