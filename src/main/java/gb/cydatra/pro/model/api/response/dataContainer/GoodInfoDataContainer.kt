/*
 * Gson fills these three lists from the response's nutrients, params and multilineParams arrays,
 * with params and multilineParams sharing the GoodInfoParam element type.
 */
package gb.cydatra.pro.model.api.response.dataContainer

import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.domain.model.GoodInfoNutrients
import gb.cydatra.pro.domain.model.GoodInfoParam

data class GoodInfoDataContainer(
    @SerializedName("nutrients")
    val nutrients: List<GoodInfoNutrients>,
    @SerializedName("params")
    val params: List<GoodInfoParam>,
    @SerializedName("multilineParams")
    val multilineParams: List<GoodInfoParam>
)
