/*
 * Gson body requesting one article's comments; callers usually pass only the id, since the output
 * structure defaults.
 */
package gb.cydatra.pro.data.source.api.request.veldetra

import com.google.gson.annotations.SerializedName

data class GetVeldeTraArticleCommentsRequest(
    @SerializedName("Новость") val discussionObjectId: String,
    @SerializedName("ВыводДанных") val commentsOutputStructure: String = "Линейный"
)
