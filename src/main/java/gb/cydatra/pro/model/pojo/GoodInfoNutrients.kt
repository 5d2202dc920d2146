/*
 * Gson model mapping the JSON keys name, count and unit to three String properties.
 */
package gb.cydatra.pro.model.pojo

import com.google.gson.annotations.SerializedName

data class GoodInfoNutrients(
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("unit")
    val unit: String
)
