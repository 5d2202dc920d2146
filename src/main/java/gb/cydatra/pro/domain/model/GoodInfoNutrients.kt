/*
 * Maps a JSON nutrient entry through Gson; count is kept as a String, not a number.
 */
package gb.cydatra.pro.domain.model

import com.google.gson.annotations.SerializedName

data class GoodInfoNutrients(
    @SerializedName("name")
    val name: String,
    @SerializedName("count")
    val count: String,
    @SerializedName("unit")
    val unit: String
)
