/*
 * Gson fills this promotions reply from JSON: a nullable Data object that carries the BaseResponse
 * fields too.
 */
package gb.cydatra.pro.data.source.api.response

import com.google.gson.annotations.SerializedName

data class GetPromotionsForApp(
    @SerializedName("Data")
    val data: Data?,
):BaseResponse(){
    /**
     * Every field is nullable, because Gson leaves keys missing from the JSON as null.
     */
    data class Data(
        @SerializedName("Описание")
        val description: String?,
        @SerializedName("Заголовок")
        val title: String?,
        @SerializedName("Баннер")
        val banner: String?,
    )
}
