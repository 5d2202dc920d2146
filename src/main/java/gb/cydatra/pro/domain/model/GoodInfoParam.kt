/*
 * Maps a JSON name/value pair through Gson, keeping both as strings.
 */
package gb.cydatra.pro.domain.model

import com.google.gson.annotations.SerializedName

data class GoodInfoParam(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
