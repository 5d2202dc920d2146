/*
 * Gson model mapping the JSON keys name and value to two String properties.
 */
package gb.cydatra.pro.model.pojo

import com.google.gson.annotations.SerializedName

data class GoodInfoParam(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
