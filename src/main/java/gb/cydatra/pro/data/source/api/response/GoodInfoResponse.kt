/*
 * Maps a product-info response with Gson: a list under "Data", where each entry holds nutrients,
 * parameter lists and photo strings.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

import gb.cydatra.pro.domain.model.GoodInfoNutrients
import gb.cydatra.pro.domain.model.GoodInfoParam

data class GoodInfoResponse(
    @SerializedName("Data")
    val dataContainer: List<Data>?
) : BaseResponse() {

    /**
     * Nutrient and parameter entries deserialize directly into domain model classes, so changing
     * those classes changes what this response accepts.
     */
    data class Data(
        @SerializedName("nutrients")
        val nutrients: List<GoodInfoNutrients>?,

        @SerializedName("params")
        val params: List<GoodInfoParam>?,

        @SerializedName("multilineParams")
        val multilineParams: List<GoodInfoParam>?,

        @SerializedName("photo")
        val photos: List<String>?
    )
}
