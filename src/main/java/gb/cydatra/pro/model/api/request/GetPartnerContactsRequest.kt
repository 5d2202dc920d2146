/*
 * Gson request body that sends an integer partner code under the annotated key.
 */
package gb.cydatra.pro.model.api.request

import com.google.gson.annotations.SerializedName

data class GetPartnerContactsRequest(
        @SerializedName("КодПартнера")
        val partnerCode: Int
)
