/*
 * Describes the JSON body that Gson maps a mark check result onto. It adds a nullable Data object,
 * read from the "Data" key, to what BaseResponse already carries.
 */
package gb.cydatra.pro.data.source.api.response.belvidor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import gb.cydatra.pro.data.source.api.response.BaseResponse

@Keep
data class CheckMarkResponse(
    @SerializedName("Data") val data: Data?
) : BaseResponse() {

    @Keep
    data class Data(
        @SerializedName("СтатусПроверки") val isValid: Boolean?,
        @SerializedName("Описание") val description: String?
    )
}
