/*
 * Gson body identifying which survey to fetch by its id.
 */
package gb.cydatra.pro.data.source.api.request.survey

import com.google.gson.annotations.SerializedName

data class GetSurveyRequest(
    @SerializedName("Опрос")
    val id: String
)
