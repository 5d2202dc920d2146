/*
 * Gson body carrying an optional article and a nullable keyword; Gson reads these private fields
 * by reflection, so they are still serialized.
 */
package gb.cydatra.pro.data.source.api.request

import com.google.gson.annotations.SerializedName

data class ProductFeedsRequest
    (
    @SerializedName("Артикул")
    private val article: String?= null,
    @SerializedName("КлючевоеСлово")
    private val place: String?

)
